/*
 * Lets the user choose a photo in one of three ways: from the device gallery grouped by folder,
 * from a camera shot, or from one of three placeholder images. The chosen image ends up in
 * Const.bitmap. On each start, setImagesOnAdapater scans the media store on a worker thread and
 * posts back to the handler, which attaches the folder grid on the main thread. Tapping a folder
 * moves to file mode through setFilesFromFolder, and setGallery or back returns to folders. Every
 * pick then reads Const.fun: values 1 to 4 reset it and open an editor screen, and any other value
 * sets an OK result carrying a "MESSAGE" extra of "done". A camera shot is written to the URI
 * prepared in getPickImageChooserIntent and decoded by getBitmap, which downsamples and applies
 * the Exif rotation.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.Zalbebex.Girlfriend.photo.editor.galleryutils.GalleryModel;
import com.Zalbebex.Girlfriend.photo.editor.galleryutils.Helper;
import com.Zalbebex.Girlfriend.photo.editor.galleryutils.MyImageAdapter;
import com.Zalbebex.Girlfriend.photo.editor.galleryutils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends AppCompatActivity {

    /**
     * Request code for the capture intent; onActivityResult decodes a photo only when the returned
     * code matches it and the result is RESULT_OK.
     */
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Shown while the gallery scan runs. The handler and onDestroy each dismiss it and then set it
     * to null, so whichever comes second skips the dismiss.
     */
    public ProgressDialog pd;

    public GridView gridView;

    public MyImageAdapter imageAdapter;

    private Uri imguri;

    /**
     * Static views: main1 holds the gallery grid, and main2 is the fallback shown when permission
     * is missing or the scan found no folders.
     */
    public static LinearLayout main1, main2;

    /**
     * Title text: "Gallery" in folder mode, or the folder's name after setFilesFromFolder.
     */
    public static TextView gname;

    /**
     * Folders that contain images, filled by the worker in setImagesOnAdapater; setGallery and
     * setFilesFromFolder read it, so they depend on that scan having finished.
     */
    public ArrayList<GalleryModel> galleryModels;

    private final int STORAGE_PERMISSION_REQUEST = 1003;

    private ImageLoader imageLoader;

    private Uri imageUri;

    /**
     * Created with the activity, so it is bound to the main looper, and the scan worker posts here
     * instead of touching views itself. The progress dialog is dismissed first. Message 1 means
     * the scan is done: an empty folder list switches to the fallback view, and otherwise the grid
     * gets the adapter the worker built. Message 0 starts a fresh scan.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            if (GalleryActivity.this.pd != null) {
                GalleryActivity.this.pd.dismiss();
                GalleryActivity.this.pd = null;
            }
            int what = message.what;
            if (what == 0) {
                GalleryActivity.this.setImagesOnAdapater();
            } else if (what == 1) {
                if (GalleryActivity.this.galleryModels.size() == 0) {
                    main2.setVisibility(View.VISIBLE);
                    main1.setVisibility(View.GONE);
                } else {
                    GalleryActivity.this.gridView.setAdapter(GalleryActivity.this.imageAdapter);
                }
            }
        }
    };

    /**
     * Set to the current instance in onCreate, so code elsewhere can reach this screen through a
     * static reference.
     */
    public static AppCompatActivity multiPhotoActivity;


    private LinearLayout llShowButtons;

    /**
     * Helper.MODE_FOLDER shows one cell per folder, and Helper.MODE_FILES shows the images of a
     * single folder; back and setGallery read it to decide whether to leave or step back to
     * folders.
     */
    private int mode = Helper.MODE_FOLDER;

    private ImageView img, img1, img2;

    /**
     * Permission requests are asynchronous, so the visibility chosen below reflects the permission
     * state at launch, not the user's answer to the request made just above.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);

        this.llShowButtons = findViewById(R.id.llShowButtons);
        this.llShowButtons.setVisibility(View.VISIBLE);
        // The global ImageLoader instance needs this init call before it can load anything; it
        // uses the library's default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        multiPhotoActivity = this;
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }

        main1 = findViewById(R.id.main);
        main2 = findViewById(R.id.main1);

        img = findViewById(R.id.img);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);

        gname = findViewById(R.id.gname);

        if (checkStoragePermission()) {
            main1.setVisibility(View.VISIBLE);
            main2.setVisibility(View.GONE);
        } else {
            main2.setVisibility(View.VISIBLE);
            main1.setVisibility(View.GONE);
        }

        // getPickImageChooserIntent returns null when the picture folder cannot be created, and in
        // that case no camera is launched.
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getPickImageChooserIntent();
                if (intent != null) {
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each placeholder loads the bundled dummy drawable in place of a user photo and then
        // routes it like any other pick. Const.fun 1 opens Mirror, 2 Shapeblur, 3 SplashEffect and
        // 4 SketchSquare, each branch resetting it to 0 first so the next visit starts clean; any
        // other value returns an OK result to the caller.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy);
                if (Const.fun == 1) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Mirror.class);
                    startActivity(intent);
                } else if (Const.fun == 2) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Shapeblur.class);
                    startActivity(intent);
                } else if (Const.fun == 3) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SplashEffect.class);
                    startActivity(intent);
                } else if (Const.fun == 4) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SketchSquare.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, CamActivity1.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(GalleryActivity.this, Portriatbg.class);
                    intent1.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent1);

                    Intent intent2 = new Intent(GalleryActivity.this, Portraitframes.class);
                    intent2.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent2);

                    Intent intent3 = new Intent(GalleryActivity.this, landframes.class);
                    intent3.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent3);

                    Intent intent4 = new Intent(GalleryActivity.this, landView.class);
                    intent4.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent4);

                }
                // finish runs in every branch, so this screen also leaves the back stack after an
                // editor is opened.
                finish();
            }
        });

        // Same routing as the first placeholder, with the same dummy drawable.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy);
                if (Const.fun == 1) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Mirror.class);
                    startActivity(intent);
                } else if (Const.fun == 2) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Shapeblur.class);
                    startActivity(intent);
                } else if (Const.fun == 3) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SplashEffect.class);
                    startActivity(intent);
                } else if (Const.fun == 4) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SketchSquare.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, CamActivity1.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(GalleryActivity.this, Portriatbg.class);
                    intent1.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent1);

                    Intent intent2 = new Intent(GalleryActivity.this, Portraitframes.class);
                    intent2.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent2);

                    Intent intent3 = new Intent(GalleryActivity.this, landframes.class);
                    intent3.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent3);

                    Intent intent4 = new Intent(GalleryActivity.this, landView.class);
                    intent4.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent4);

                }
                finish();
            }
        });

        // Same routing as the first placeholder, with the same dummy drawable.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy);
                if (Const.fun == 1) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Mirror.class);
                    startActivity(intent);
                } else if (Const.fun == 2) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Shapeblur.class);
                    startActivity(intent);
                } else if (Const.fun == 3) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SplashEffect.class);
                    startActivity(intent);
                } else if (Const.fun == 4) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SketchSquare.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, CamActivity1.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(GalleryActivity.this, Portriatbg.class);
                    intent1.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent1);

                    Intent intent2 = new Intent(GalleryActivity.this, Portraitframes.class);
                    intent2.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent2);

                    Intent intent3 = new Intent(GalleryActivity.this, landframes.class);
                    intent3.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent3);

                    Intent intent4 = new Intent(GalleryActivity.this, landView.class);
                    intent4.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent4);

                }
                finish();
            }
        });

    }

    /**
     * From API 33 the storage permission is split into per-media permissions, so images, video and
     * audio are requested; older releases ask for read and write external storage. Both branches
     * share STORAGE_PERMISSION_REQUEST.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            }, STORAGE_PERMISSION_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    STORAGE_PERMISSION_REQUEST);
        }
    }

    /**
     * True only when every permission listed for the running API level is granted, camera
     * included; a single denial yields false, and onCreate then shows the fallback view.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For API level 33 and above
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            // For API level 32 and below
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Builds a camera capture intent whose output is profile_img.jpg inside Pictures/IMG_FOLDER.
     * The same file name is used on every shot, so a new photo replaces the previous one. Returns
     * null when the folder is missing and mkdirs fails; an exception from that check is only
     * logged, and the intent is still built.
     */
    public Intent getPickImageChooserIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_FOLDER");
        try {
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A file-scheme URI below API 24, which getBitmap relies on there to read Exif by path.
        // From API 24 a file URI may not leave the app, so the camera gets a FileProvider URI.
        File file = new File(folder.getPath() + File.separator + "profile_img.jpg");
        imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.Zalbebex.Girlfriend.photo.editor.provider", file) : Uri.fromFile(file);

        // With EXTRA_OUTPUT the camera writes the full image to this URI rather than returning it
        // in the result intent, which is why onActivityResult reads imageUri back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        return intent;
    }

    /**
     * Shows a dialog and runs the media query on a worker thread, keeping the main thread free.
     * The worker builds both the folder list and the adapter, then sends message 1 so the handler
     * attaches the adapter on the main thread. Because onStart calls this, every return to the
     * screen rescans.
     */
    public void setImagesOnAdapater() {

        this.pd = ProgressDialog.show(this, "Loading Gallery", "Get Images ... ...");
        new Thread(new Runnable() {
            public void run() {
                // The projection is the file path and the row id, newest taken first.
                galleryModels = Utils.getAllDirectoriesWithImages(managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC"));
                // A null file list together with the folder list puts the adapter in folder form.
                imageAdapter = new MyImageAdapter(GalleryActivity.this, null, galleryModels);
                GalleryActivity.this.handler.sendEmptyMessage(1);
            }
        }).start();

    }

    /**
     * Stops the adapter's image loading once the screen is out of view; any exception is logged so
     * that super.onStop still runs.
     */
    public void onStop() {
        try {
            if (this.imageAdapter != null) {
                this.imageAdapter.stopImageLoader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Takes a View so it can serve as a click handler; it just returns to folder mode.
     */
    public void btnCancelSelectedImages(View view) {
        setGallery();
    }


    /**
     * The adapter is rebuilt only when leaving file mode, and in folder mode only the title is
     * reset.
     */
    public void setGallery() {
        if (this.mode == Helper.MODE_FILES) {
            this.llShowButtons.setVisibility(View.VISIBLE);
            this.mode = Helper.MODE_FOLDER;
            this.imageAdapter = new MyImageAdapter(this, null, this.galleryModels);
            ((GridView) findViewById(R.id.gridview)).setAdapter(this.imageAdapter);
        }
        gname.setText("Gallery");
    }

    /**
     * position indexes galleryModels, so the scan must be done and the index in range. The
     * folder's list is copied before sorting, which leaves the model's order untouched. Reverse
     * string order puts "IMG_2.jpg" ahead of "IMG_10.jpg", because '2' sorts after '1'.
     */
    public void setFilesFromFolder(int position) {
        this.llShowButtons.setVisibility(View.VISIBLE);
        this.mode = Helper.MODE_FILES;
        GridView gridView = findViewById(R.id.gridview);
        ArrayList<String> arrayList = new ArrayList<>(this.galleryModels.get(position).folderImages);
        Collections.sort(arrayList, Collections.reverseOrder());
        this.imageAdapter = new MyImageAdapter(this, arrayList, null);
        gridView.setAdapter(this.imageAdapter);
        gname.setText(galleryModels.get(position).folderName);
    }

    /**
     * In file mode, back goes to the folder list rather than leaving, and a later pick still
     * opens the chosen tool. Leaving clears Const.fun so a later pick returns a result instead of
     * opening an editor.
     */
    @Override
    public void onBackPressed() {
        if (this.mode == Helper.MODE_FILES) {
            setGallery();
        } else {
            Const.fun = 0;
            super.onBackPressed();
        }
    }

    /**
     * The grid is looked up only once, and the scan is started on every start, before
     * super.onStart.
     */
    @Override
    public void onStart() {
        if (this.gridView == null) {
            this.gridView = findViewById(R.id.gridview);
        }
        setImagesOnAdapater();
        super.onStart();
    }

    /**
     * Dismissing here keeps the dialog from outliving the activity's window while a scan is still
     * running.
     */
    public void onDestroy() {
        if (this.pd != null) {
            this.pd.dismiss();
            this.pd = null;
        }
        super.onDestroy();
    }

    public void onGalleryPhotoClicked(Uri uri) {
        Glide.with(this).asBitmap().load("file://" + uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Same Const.fun routing as the placeholders and the camera path, ending with
                // finish.
                Const.bitmap = resource;
                if (Const.fun == 1) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Mirror.class);
                    startActivity(intent);
                } else if (Const.fun == 2) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, Shapeblur.class);
                    startActivity(intent);
                } else if (Const.fun == 3) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SplashEffect.class);
                    startActivity(intent);
                } else if (Const.fun == 4) {
                    Const.fun = 0;
                    Intent intent = new Intent(GalleryActivity.this, SketchSquare.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GalleryActivity.this, CamActivity1.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(GalleryActivity.this, Portriatbg.class);
                    intent1.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent1);

                    Intent intent2 = new Intent(GalleryActivity.this, Portraitframes.class);
                    intent2.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent2);

                    Intent intent3 = new Intent(GalleryActivity.this, landframes.class);
                    intent3.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent3);

                    Intent intent4 = new Intent(GalleryActivity.this, landView.class);
                    intent4.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent4);
                }
                finish();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        mode = Helper.MODE_FOLDER;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // imageUri is the URI set when the capture intent was built, and the camera writes the
        // photo there.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Kept in Const.imguri so other screens can reach the captured file as well as its
            // bitmap.
            Const.imguri = imageUri;
            Const.bitmap = getBitmap(Const.imguri);

            // getBitmap returns null when reading fails, and then there is no routing or finish,
            // so the user stays on this screen.
            if (Const.bitmap != null) {

                if (Const.fun == 1) {
                    Const.fun = 0;
                    Intent intent1 = new Intent(this, Mirror.class);
                    startActivity(intent1);
                } else if (Const.fun == 2) {
                    Const.fun = 0;
                    Intent intent2 = new Intent(this, Shapeblur.class);
                    startActivity(intent2);
                } else if (Const.fun == 3) {
                    Const.fun = 0;
                    Intent intent3 = new Intent(this, SplashEffect.class);
                    startActivity(intent3);
                } else if (Const.fun == 4) {
                    Const.fun = 0;
                    Intent intent4 = new Intent(this, SketchSquare.class);
                    startActivity(intent4);
                } else {
                    Intent intent = new Intent(this, CamActivity1.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(this, Portriatbg.class);
                    intent1.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent1);

                    Intent intent2 = new Intent(this, Portraitframes.class);
                    intent2.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent2);

                    Intent intent3 = new Intent(this, landframes.class);
                    intent3.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent3);

                    Intent intent4 = new Intent(this, landView.class);
                    intent4.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, intent4);
                }
                finish();

            }
        }

    }

    /**
     * Opens the URI three times: once for the Exif orientation, once to read only the image size,
     * and once to decode the pixels. Each stream is closed before the next one opens. An
     * IOException at any step closes the open stream and returns null.
     */
    private Bitmap getBitmap(Uri uri) {
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
            ExifInterface exif;
            // Above API 23 the Exif data is read from the stream; below that it is read from the
            // URI's file path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                exif = new ExifInterface(input);
            } else {
                exif = new ExifInterface(uri.getPath());
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // The Exif reader may have consumed the stream, so the bounds are read from a new one.
            input.close();
            input = getContentResolver().openInputStream(uri);
            // inJustDecodeBounds fills outWidth and outHeight without allocating any pixels.
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            input.close();

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            input = getContentResolver().openInputStream(uri);
            Bitmap resultBitmap = null;
            int        sampleSize                 = 1;
            // grow the sample size until the decoded image stays under about two million pixels
            while (onlyBoundsOptions.outWidth * onlyBoundsOptions.outHeight * (1.0d / Math.pow(sampleSize, 2.0d)) > 2000000) {
                sampleSize++;
            }
            // The loop ends at the first size whose estimate is at or below the limit, and
            // stepping back one keeps the last size still above it. For a 4000x3000 photo the loop
            // ends at 3 (12M/9 is about 1.33M), and decoding uses 2, giving 2000x1500.
            if (sampleSize > 1) {
                sampleSize--;
                // use the new sampleSize here
                bitmapOptions.inSampleSize = sampleSize;
                resultBitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
                double     d                 = (double) resultBitmap.getWidth() / resultBitmap.getHeight();
                Math.sqrt(2000000.0d / d);
            } else {
                // An image already within the limit, such as 1600x1200 at 1.92M pixels, is decoded
                // at full size.
                resultBitmap = BitmapFactory.decodeStream(input);
            }
            input.close();

            // The Exif rotation is applied whether or not the image was downsampled.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    resultBitmap = rotateImage(resultBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    resultBitmap = rotateImage(resultBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    resultBitmap = rotateImage(resultBitmap, 270);
                    break;
                default:
                    System.gc();
                    break;
            }
            return resultBitmap;

        } catch (IOException e) {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            return null;
        }

    }

    /**
     * Returns a copy rotated by angle degrees with filtering; for 90 and 270 the width and height
     * swap. The source is recycled, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap retImg = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return retImg;
    }
}
