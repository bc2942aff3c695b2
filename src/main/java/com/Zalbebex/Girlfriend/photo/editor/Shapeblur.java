/*
 * Lets the user blur a photo behind a shaped sticker and save the result. onCreate takes the
 * shared Const.bitmap as the sharp background, builds a blurred copy for the SquareView and places
 * a mask-and-frame SplashSticker on it, while the horizontal SquareAdapter list reports picks back
 * through onSelected. Moving the seek bar reblurs the original on a background task and swaps the
 * view's image. Saving renders the view into Const.finalimg and writes it as a PNG through
 * imgsave. After a short delay it shows an interstitial ad, if one is loaded, before opening the
 * share screen.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

public class Shapeblur extends AppCompatActivity implements SquareAdapter.SplashChangeListener {
    private static final String TAG = "SplashFragment";
    public boolean isSplashView;
    /**
     * The unblurred source; every seek bar blur starts again from this bitmap, so changing the
     * strength never compounds earlier blurs.
     */
    public Bitmap bitmap;
    /**
     * Filled asynchronously by initInterstitialAd and set to null when a load fails; the save flow
     * checks it for null before showing.
     */
    private InterstitialAd mInterstitialAd;
    public SquareView splashView;
    public RecyclerView recyclerViewBlur;
    private Bitmap savedBitmap;
    private ImageView imageViewBackground;
    private FrameLayout frameLayout;
    private SplashSticker splashSticker;
    private ViewGroup viewGroup;
    public TextView textViewTitle;
    private SeekBar seekbar_brush;
    /**
     * Holds the blur made in onCreate; seek bar results go straight to the view and never update
     * this field.
     */
    private Bitmap blurBitmap;
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds between tapping save and trying to show the ad, while the loading
     * dialog is up.
     */
    private long timerMilliseconds1 = 600;
    TextView textViewValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapeblur);
        Bitmap sourceBitmap = Const.bitmap;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(sourceBitmap);
        // The blurred copy is added only when Const.isSplashSquared is set; the get(1) below reads
        // that second entry.
        if (Const.isSplashSquared) {

            bitmaps.add(getBlurImageFromBitmap(sourceBitmap));
        }
        bitmap = bitmaps.get(0);
        blurBitmap = bitmaps.get(1);

        isSplashView = true;
        initInterstitialAd();

        imageViewBackground = findViewById(R.id.image_view_background);
        splashView = findViewById(R.id.splash_view);
        frameLayout = findViewById(R.id.frame_layout);
        textViewValue = findViewById(R.id.textViewValue);
        imageViewBackground.setImageBitmap(bitmap);
        textViewTitle = findViewById(R.id.textViewTitle);
        if (isSplashView) {
            splashView.setImageBitmap(blurBitmap);
        }

        recyclerViewBlur = findViewById(R.id.recycler_view_splash);
        recyclerViewBlur.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBlur.setHasFixedSize(true);
        SquareAdapter splashAdapter = new SquareAdapter(this, this, isSplashView);
        recyclerViewBlur.setAdapter(splashAdapter);

        if (isSplashView) {
            // Mask and frame come from the app's assets; loadBitmapFromAssets yields null for
            // either one that can't be read.
            Bitmap maskBitmap = loadBitmapFromAssets(this, "blur/image_mask_1.webp");
            Bitmap frameBitmap = loadBitmapFromAssets(this, "blur/image_frame_1.webp");
            splashSticker = new SplashSticker(maskBitmap, frameBitmap);
            splashView.addSticker(splashSticker);
        }

        seekbar_brush = findViewById(R.id.seekbar_brush);
        seekbar_brush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change queues a task with the progress
                // as its intensity, for example 40 becomes 40.0f. AsyncTask.execute runs tasks one
                // at a time in submission order, so the last image applied matches the last
                // position.
                new LoadBlurBitmap(progress).execute();
                textViewValue.setText(String.valueOf(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        splashView.refreshDrawableState();
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        textViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches the view back to mode 0 and shows the picker list again; invalidate
                // forces a redraw in that mode.
                splashView.setCurrentSplashMode(0);
                recyclerViewBlur.setVisibility(View.VISIBLE);
                splashView.refreshDrawableState();
                splashView.invalidate();

            }
        });

        findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Const.finalimg must be set before imgsave runs, because imgsave reads the image
                // to write from it.
                Const.finalimg = splashView.getBitmap(bitmap);
                imgsave();

                // A title-less dialog on a transparent background that outside touches can't
                // dismiss; it stays up until the ad or share step cancels it.
                final Dialog addialog = new Dialog(Shapeblur.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);

                // Cancelling the earlier timer stops a repeated tap from firing two ad-or-share
                // steps.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // Ticks every 50 ms are ignored; only onFinish acts, 600 ms after the tap.
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // With an ad loaded, the share screen opens only after the ad is
                        // dismissed.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Shapeblur.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    startActivity(new Intent(Shapeblur.this, share.class));
                                    addialog.cancel();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    addialog.cancel();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // An interstitial can be shown only once, so a replacement
                                    // starts loading as soon as this one appears.
                                    initInterstitialAd();
                                }
                            });
                        } else {
                            // No ad ready: go straight to sharing and try loading one for the next
                            // save.
                            startActivity(new Intent(Shapeblur.this, share.class));
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                };
                countDownTimer.start();
                addialog.show();
            }
        });

        findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initInterstitialAd() {
        // The ad unit id comes from string resources; the callback runs later, so mInterstitialAd
        // may still be null on an early save.
        InterstitialAd.load(Shapeblur.this, getResources().getString(R.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Any failure, such as a missing asset, is caught and returns null instead of throwing;
     * decodeStream also gives null for undecodable data.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onSelected(SplashSticker sticker) {
        // SquareAdapter callback: the picked sticker is added to the view.
        splashView.addSticker(sticker);
    }

    class LoadBlurBitmap extends AsyncTask<Void, Bitmap, Bitmap> {
        private float intensity;

        public LoadBlurBitmap(float intensity) {
            this.intensity = intensity;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Runs off the main thread and reads the activity's bitmap field, blurring it at the
            // seek bar strength through FilterFileAsset1.
            return FilterFileAsset1.getBlurImageFromBitmap(bitmap, intensity);
        }

        @Override
        public void onPostExecute(Bitmap blurBitmap) {
            // Runs on the main thread; the parameter shadows the activity's blurBitmap field, so
            // only the view receives the new image.
            splashView.setImageBitmap(blurBitmap);
        }
    }

    /**
     * On Q and later the image goes through MediaStore and the method falls through to return
     * null. Only the older path returns a file path, once the file is written. The toast shows
     * only once the PNG is written.
     */
    public String imgsave() {
        // On Android 10 and later the PNG goes through MediaStore into DCIM under
        // AppUtility.photodir, so no file path exists to return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedBitmap = Const.finalimg;
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + AppUtility.photodir);

            // insert creates the media entry, and openOutputStream on its Uri receives the PNG
            // bytes.
            final Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream out = resolver.openOutputStream(imageUri)) {
                // compress returns false when encoding fails; turning that into an IOException
                // skips the toast. PNG is lossless, so the quality value 100 is ignored.
                if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG not written");
                }
                out.flush();

                Toast toast = Toast.makeText(this,
                        "Saved Successfully..", Toast.LENGTH_SHORT);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Before Android 10 the file is written directly under the external storage root in
            // AppUtility.photodir.
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppUtility.photodir);
            if (!mediaStorageDir.exists()) {
                // When the folder is missing and can't be created, nothing is saved and null is
                // returned.
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("MyCameraApp", "failed to create directory");
                    return null;
                }
            }


            // On this path, a save within the same second reopens and truncates the same file.
            File file = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            Log.e("PATH", file.getAbsolutePath());
            savedBitmap = Const.finalimg;
            //Save bitmap to file here
            try (OutputStream fOut = new FileOutputStream(file)) {
                if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                    throw new IOException("PNG not written");
                }
                fOut.flush();

                Toast toast = Toast.makeText(this,
                        "Saved Successfully..", Toast.LENGTH_SHORT);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


            } catch (FileNotFoundException e) {
                // A failed write returns null with no toast and no media scan.
                Log.e("GREC", e.getMessage(), e);
                return null;

            } catch (IOException e) {
                Log.e("GREC", e.getMessage(), e);
                return null;

            }

            // Scanning registers the new file so gallery apps can see it.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });

            return file.getAbsolutePath();
        }
        // Only the Android 10 branch gets here, after success or failure alike.
        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    public static Bitmap getBlurImageFromBitmap(Bitmap image) {
        // The image filters run on a GL context, so one is created and made current on the calling
        // thread before the handler is built; onCreate calls this on the main thread.
        SharedContext sharedContext = SharedContext.create();
        sharedContext.makeCurrent();
        CGEImageHandler imageHandler = new CGEImageHandler();
        imageHandler.initWithBitmap(image);
        // A fixed blur setting, independent of the seek bar, which uses FilterFileAsset1 instead.
        imageHandler.setFilterWithConfig("@blur lerp 0.6");
        imageHandler.processFilters();

        // The result is fetched before the handler and then the context are released, since
        // release frees what produced it.
        Bitmap blurRet = imageHandler.getResultBitmap();

        imageHandler.release();
        sharedContext.release();

        return blurRet;
    }

}
