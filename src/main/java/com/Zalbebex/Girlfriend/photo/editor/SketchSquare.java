/*
 * Builds a sketch-filtered copy of the shared bitmap in Const.bitmap. It shows that copy behind a
 * splash view holding the original plus a sticker made from a mask and a frame image. A horizontal
 * list, whose adapter calls back into onSelected, adds more stickers. The save button asks the
 * splash view for its composite against the sketch, stores it in Const.finalimg, writes it with
 * imgsave and opens the share screen. The save step and the share screen meet only through the
 * static Const.finalimg.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Acts as its own SplashChangeListener, so a sticker picked in the adapter's list reaches
 * onSelected and is added to the splash view.
 */
public class SketchSquare extends AppCompatActivity implements SplashSquareAdapter.SplashChangeListener  {
    private static final String TAG = "SketchSquareFragment";
    /**
     * The original image; the local named bitmap in onCreate shadows this field, which is why
     * this.bitmap is used there.
     */
    public Bitmap bitmap;
    public SplashSquareView splashView;
    public TextView textViewTitle;
    private Bitmap savedBitmap;
    /**
     * Set to true in onCreate before either check, so both isSplashView branches there run; the
     * flag is also handed to the adapter.
     */
    public boolean isSplashView;
    private ImageView image_view_background;
    private AdRequest adRequest;
   private InterstitialAd mInterstitialAd;
    private CountDownTimer countDownTimer;
    private long timerMilliseconds1 = 1000;
    public RecyclerView recycler_view_splash;
    private SplashSticker splashSticker;
    /**
     * The filtered copy, shown as the background and passed to splashView.getBitmap when saving.
     */
    private Bitmap sketchBitmap;
    private ViewGroup viewGroup;
    private FrameLayout frame_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch_square);

       Bitmap bitmap = Const.bitmap;

        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(bitmap);
        // The sketch is appended only in this branch, so the list has two entries when the flag is
        // set and one otherwise; sketchBitmap below reads the second entry.
        if (Const.isSplashSquared) {
            // With intensity 0.8f the filter config becomes "@style sketch 0.8".
            bitmaps.add(SketchSquare.getSketchImageFromBitmap(bitmap, 0.8f));
        }
        this.bitmap = bitmaps.get(0);
       sketchBitmap = bitmaps.get(1);
        isSplashView = true;
        image_view_background = findViewById(R.id.imageViewBackground);
        splashView = findViewById(R.id.splashView);
        frame_layout = findViewById(R.id.frame_layout);
        // The sketch goes to the background view and the original, just below, to the splash view.
        image_view_background.setImageBitmap(sketchBitmap);
        textViewTitle = findViewById(R.id.textViewTitle);
        if (isSplashView) {
            splashView.setImageBitmap(this.bitmap);
            textViewTitle.setText("SKETCH SQ");
        }

        recycler_view_splash = findViewById(R.id.recyclerViewSplashSquare);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_view_splash.setLayoutManager(layoutManager);
        recycler_view_splash.setHasFixedSize(true);
        // Receives this activity in both of its first two arguments; because the activity
        // implements SplashChangeListener, the adapter can call onSelected.
        SplashSquareAdapter adapter = new SplashSquareAdapter(this, this, isSplashView);
        recycler_view_splash.setAdapter(adapter);
        if (isSplashView) {
            // Mask and frame images are read from assets through Shapeblur and added at once, so
            // the screen opens with one sticker before any pick in the list.
            splashSticker = new SplashSticker(Shapeblur.loadBitmapFromAssets(this, "frame/image_mask_1.webp"), Shapeblur.loadBitmapFromAssets(this, "frame/image_frame_1.webp"));
            splashView.addSticker(splashSticker);
        }
        splashView.refreshDrawableState();
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        textViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title sets splash mode 0, shows the list again and calls invalidate
                // so the change is drawn on the next frame.
                splashView.setCurrentSplashMode(0);
                recycler_view_splash.setVisibility(View.VISIBLE);
                splashView.refreshDrawableState();
                splashView.invalidate();
            }
        });
        findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgsave reads the composite from Const.finalimg, so this assignment must come
                // first; its return value is not checked, so the share screen opens whatever the
                // save outcome.
                Const.finalimg = splashView.getBitmap(sketchBitmap);
                imgsave();
                Intent intent = new Intent(SketchSquare.this, share.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call creates its own shared GL context and makes it current on the calling thread
     * before the CGE handler loads the bitmap, applies the style config and processes it.
     * Concatenating with "" turns intensity into a String through Float.toString, which
     * MessageFormat inserts as is instead of formatting a number for the locale.
     */
    public static Bitmap getSketchImageFromBitmap(Bitmap mBitmap, float intensity) {
        SharedContext sharedContext = SharedContext.create();
        sharedContext.makeCurrent();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(mBitmap);
        handler.setFilterWithConfig(MessageFormat.format("@style sketch {0}", "" + intensity));
        handler.processFilters();
        Bitmap bitmap = handler.getResultBitmap();
        // The handler and then the context are released only after getResultBitmap, so the
        // result is read while the context is still live.
        handler.release();
        sharedContext.release();
        return bitmap;
    }

    @Override
    public void onSelected(SplashSticker sticker) {
        // Forwards each sticker picked in the list straight to the splash view.
        splashView.addSticker(sticker);
    }
    /**
     * Saves Const.finalimg as PNG. On Android 10 and later it goes through MediaStore into
     * DCIM/AppUtility.photodir. On older versions it writes a file under external storage in
     * AppUtility.photodir and scans it. Only the older path returns a path, once the file is
     * written. The Android 10 path and a failed mkdirs both return null. The toast shows only
     * once the PNG is written.
     */
    public String  imgsave() {
        // VERSION_CODES.Q is API 29; from there the image is stored through MediaStore with
        // RELATIVE_PATH, so no file path is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedBitmap =  Const.finalimg;
            ContentResolver resolver = getContentResolver();
            ContentValues cv = new ContentValues();
            // The timestamp has second resolution and the name carries no extension; MIME_TYPE
            // below gives MediaStore the type.
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator+AppUtility.photodir);
            // insert creates the media row and returns its content Uri, openOutputStream writes
            // into it, and try-with-resources closes the stream on every exit.
            try (OutputStream stream = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv))) {
                // compress returns false when it cannot encode; turning that into an IOException
                // skips the toast. PNG is lossless, so the quality value 100 has no effect.
                if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("PNG not written");
                }
                stream.flush();
                Toast toast = Toast.makeText(SketchSquare.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // Create imageDir
            File dir = new
                    File(Environment.getExternalStorageDirectory().getAbsolutePath(),AppUtility.photodir);

            // Goes on if the folder exists or can be created; otherwise control falls through to
            // the logged failure and null.
            if (dir.exists() || dir.mkdirs()) {
                // Same timestamp pattern as the MediaStore branch, with a .png extension added.
                File file = new File(dir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                Log.e("PATH", file.getAbsolutePath());
                savedBitmap =  Const.finalimg;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // Use the compress method on the BitMap object to write image to the OutputStream
                    if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        throw new IOException("PNG not written");
                    }
                    fos.flush();

                    Toast toast = Toast.makeText(SketchSquare.this, "Saved Successfully..", Toast.LENGTH_SHORT);

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                    return null;
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                    return null;
                }
                // The file was written directly to disk, so it is scanned to make it appear in the
                // media store.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            // Called once scanning finishes; it only logs the scanned path and the
                            // Uri it was given.
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
                // Returned right after the scan is requested, without waiting for it to finish.
                return file.getAbsolutePath();
            }
        }

        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

}
