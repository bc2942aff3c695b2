/*
 * Shows one source image in a mirror editor and saves the composed result for sharing. onCreate
 * loads the image from Const.bitmap into six ImageViews inside drag layouts that are linked to
 * each other. Choosing an entry in the horizontal MirrorAdapter list calls onMirrorSelected, which
 * sets the frame background and shows one of the two square layouts. Tapping save draws the
 * wrapper view into a bitmap. SaveRatioView copies that bitmap off the UI thread, puts the copy in
 * Const.finalimg, writes it to the gallery with imgsave and then opens the share screen.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Zalbebex.Girlfriend.photo.editor.mirror.Mirror3D_2Layer;
import com.Zalbebex.Girlfriend.photo.editor.mirror.Mirror3D_4Layer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Mirror extends AppCompatActivity implements MirrorAdapter.Mirror3Listener
{

    private static final String TAG = "MirrorFragment";

    /**
     * bitmap holds the same shared Bitmap object that is set into every ImageView.
     */
    private Bitmap bitmap , blurBitmap;
    public RecyclerView recyclerViewMirror;
    public FrameLayout frame , frame_layout_wrapper;

    /**
     * Set by imgsave to Const.finalimg just before it is compressed, on both the MediaStore branch
     * and the file branch.
     */
    private Bitmap savedBitmap;

    private SquareLayout squareLayout3D_1, squareLayout3D_3;
    Mirror3D_2Layer dragLayout3D_1 , dragLayout3D_2;


    ImageView imageView3D_1,imageView3D_2;

    Mirror3D_4Layer dragLayout3D_3 , dragLayout3D_4, dragLayout3D_5, dragLayout3D_6;

    ImageView imageView3D_3, imageView3D_4, imageView3D_5, imageView3D_6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);


        // The source image comes from shared static state in Const rather than from the Intent, so
        // Const.bitmap has to be filled before this activity opens.
        bitmap = Const.bitmap;

        blurBitmap = FilterFileAsset1.getBlurImageFromBitmap(Const.bitmap , 5.0f);


        frame_layout_wrapper = findViewById(R.id.frameLayoutWrapper);
        frame = findViewById(R.id.frameLayout3D_1);

        findViewById(R.id.imageViewCloseMirror).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mirror.this.finish();
            }
        });

        findViewById(R.id.imageViewSaveMirror).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is drawn on the UI thread at click time. It holds whichever square
                // layout and frame background are showing now. Only the copy step runs in the
                // background task.
                new SaveRatioView().execute(getBitmapFromView(frame_layout_wrapper));


            }
        });

        recyclerViewMirror = findViewById(R.id.recyclerViewMirror);
        // Horizontal, not reversed, so the first adapter item sits at the left edge.
        recyclerViewMirror.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The activity is passed both as context and as the Mirror3Listener, so a tap on an item
        // comes back to onMirrorSelected.
        MirrorAdapter adapter = new MirrorAdapter(this, this);
        recyclerViewMirror.setAdapter(adapter);
        recyclerViewMirror.setVisibility(View.VISIBLE);


        // Initialize Mirror 1 Part
        squareLayout3D_1 = findViewById(R.id.squareLayout3d_1);
        // The starting visibility matches the first label group in onMirrorSelected:
        // squareLayout3D_1 is shown and squareLayout3D_3 is hidden.
        squareLayout3D_1.setVisibility(View.VISIBLE);

        // Initialize Mirror 3 Part
        squareLayout3D_3 = findViewById(R.id.squareLayout3d_3);
        squareLayout3D_3.setVisibility(View.GONE);

        frame.setVisibility(View.VISIBLE);

        dragLayout3D_1 = findViewById(R.id.drag3D_1);
        dragLayout3D_2 = findViewById(R.id.drag3D_2);

        // Each two-layer drag layout is handed the other one as its partner before any transform
        // is applied.
        dragLayout3D_1.init(this, dragLayout3D_2);
        dragLayout3D_2.init(this, dragLayout3D_1);

        // Called only after both init calls, so each layout already has its partner when its scale
        // and translation are first applied.
        dragLayout3D_1.applyScaleAndTranslation();
        dragLayout3D_2.applyScaleAndTranslation();

        imageView3D_1 = findViewById(R.id.imageView3D_1);
        imageView3D_1.setImageBitmap(bitmap);
        // With adjustViewBounds on, the ImageView resizes itself to keep the bitmap's aspect
        // ratio.
        imageView3D_1.setAdjustViewBounds(true);

        imageView3D_2 = findViewById(R.id.imageView3D_2);
        imageView3D_2.setImageBitmap(bitmap);
        imageView3D_2.setAdjustViewBounds(true);

        dragLayout3D_3 = findViewById(R.id.drag3D_3);
        dragLayout3D_4 = findViewById(R.id.drag3D_4);
        dragLayout3D_5 = findViewById(R.id.drag3D_5);
        dragLayout3D_6 = findViewById(R.id.drag3D_6);


        // Each four-layer layout gets the other three in rotating order, starting from its next
        // neighbour. For example, 3D_3 gets 4, 5, 6, and 3D_4 gets 5, 6, 3.
        dragLayout3D_3.init(this, dragLayout3D_4, dragLayout3D_5, dragLayout3D_6);
        dragLayout3D_4.init(this, dragLayout3D_5, dragLayout3D_6, dragLayout3D_3);
        dragLayout3D_5.init(this, dragLayout3D_6, dragLayout3D_3, dragLayout3D_4);
        dragLayout3D_6.init(this, dragLayout3D_3, dragLayout3D_4, dragLayout3D_5);

        // As with the pair above, transforms are applied only after all four layouts are linked.
        dragLayout3D_3.applyScaleAndTranslation();
        dragLayout3D_4.applyScaleAndTranslation();
        dragLayout3D_5.applyScaleAndTranslation();
        dragLayout3D_6.applyScaleAndTranslation();

        imageView3D_3 = findViewById(R.id.imageView3D_3);
        imageView3D_3.setImageBitmap(bitmap);
        imageView3D_3.setAdjustViewBounds(true);

        imageView3D_4 = findViewById(R.id.imageView3D_4);
        imageView3D_4.setImageBitmap(bitmap);
        imageView3D_4.setAdjustViewBounds(true);

        imageView3D_5 = findViewById(R.id.imageView3D_5);
        imageView3D_5.setImageBitmap(bitmap);
        imageView3D_5.setAdjustViewBounds(true);

        imageView3D_6 = findViewById(R.id.imageView3D_6);
        imageView3D_6.setImageBitmap(bitmap);
        imageView3D_6.setAdjustViewBounds(true);

    }

    @Override
    public void onMirrorSelected(int position, MirrorAdapter.SquareView data) {

        // data.mirror is used as a drawable resource id for the frame background. This runs for
        // every selection, whatever its label.
        frame.setBackgroundResource(data.mirror);
        frame.setVisibility(View.VISIBLE);

        // Labels 3D-1 to 3D-12 show squareLayout3D_1, and 3D-13 to 3D-15 show squareLayout3D_3.
        // For example, "3D-14" hides layout 1 and shows layout 3. Any other label changes only the
        // background and leaves both layouts as they were.
        if (data.text.equals("3D-1") || data.text.equals("3D-2") || data.text.equals("3D-3") || data.text.equals("3D-4") || data.text.equals("3D-5")
                || data.text.equals("3D-6") || data.text.equals("3D-7") || data.text.equals("3D-8") || data.text.equals("3D-9") ||
                data.text.equals("3D-10") || data.text.equals("3D-11") || data.text.equals("3D-12")) {
            squareLayout3D_1.setVisibility(View.VISIBLE);
            squareLayout3D_3.setVisibility(View.GONE);
        }
        else if (data.text.equals("3D-13") || data.text.equals("3D-14") || data.text.equals("3D-15"))
        {
            squareLayout3D_1.setVisibility(View.GONE);
            squareLayout3D_3.setVisibility(View.VISIBLE);
        }

        // Invalidating the wrapper makes it redraw, so a later snapshot includes the new
        // background and layout.
        frame_layout_wrapper.invalidate();
    }

    /**
     * The view must already be laid out, because a width or height of zero makes createBitmap
     * throw. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1080 view takes about 4.7 MB.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Takes the snapshot bitmap as input. Progress is never published, and the result is the copy
     * handed to onPostExecute.
     */
    class SaveRatioView extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        public void onPreExecute() {
        }

        public Bitmap doInBackground(Bitmap... bitmap) {
            // The copy has to be made before recycle, because a recycled bitmap can no longer be
            // read.
            Bitmap cloneBitmap = FilterFileAsset1.cloneBitmap(bitmap[0]);
            bitmap[0].recycle();
            // This only clears the varargs slot; the copy returned below is the only bitmap still
            // in use.
            bitmap[0] = null;
            return cloneBitmap;
        }

        /**
         * Runs on the UI thread, so imgsave's PNG write and toast also run there.
         */
        public void onPostExecute(Bitmap bitmap) {

            // This must be set before imgsave, which reads Const.finalimg. The share screen can
            // read it too.
            Const.finalimg = bitmap;
            imgsave();

            // The share screen opens whatever imgsave returned, including null.
            Intent i = new Intent(Mirror.this, share.class);
            startActivity(i);
        }
    }

    /**
     * Writes Const.finalimg as PNG to the gallery, on the calling thread. It returns a path only
     * on the pre-Q branch when the folder exists or is created and the file is written. The
     * MediaStore branch always ends at return null. The toast shows only once the PNG is written.
     */
    public String imgsave() {
        // API 29 and above go through MediaStore. Older versions write a file directly under
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedBitmap = Const.finalimg;

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The name is "IMG_" plus a timestamp down to the second, with no extension. The PNG
            // type comes from MIME_TYPE.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // MediaStore places the entry under DCIM in the AppUtility.photodir folder.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + AppUtility.photodir);

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // try-with-resources closes the stream on success and on any exception.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // PNG is lossless, so the quality of 100 is ignored. A false return is turned into
                // an IOException so that the success toast is skipped.
                if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("PNG not written");
                }
                fos.flush();
                Toast toast = Toast.makeText(Mirror.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER, 0, 0);
                toast.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The pre-Q folder is AppUtility.photodir at the root of external storage, not under
            // DCIM.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppUtility.photodir);
            // save image into gallery
            if (file.exists() || file.mkdirs()) {
                // Names go down to the second, so two saves within the same second produce the
                // same path. FileOutputStream then overwrites the earlier file.
                File photo = new File(file.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                Log.e("PATH", photo.getAbsolutePath());

                savedBitmap = Const.finalimg;
                try (FileOutputStream fos = new FileOutputStream(photo)) {
                    // Use the compress method on the BitMap object to write image to the OutputStream
                    if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        throw new IOException("PNG not written");
                    }
                    fos.flush();
                    Toast toast = Toast.makeText(Mirror.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (FileNotFoundException exception) {
                    Log.e("GREC", exception.getMessage(), exception);
                    // On a write failure, null is returned before the media scan, so no
                    // half-written file is indexed.
                    return null;
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                    return null;
                }

                // This makes the gallery index the file.
                MediaScannerConnection.scanFile(Mirror.this, new String[]{photo.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            // This runs later, once scanning finishes, after imgsave has already
                            // returned. It only logs the path and the content Uri.
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });

                return photo.getAbsolutePath();
            }
        }
        // Reached by the MediaStore branch and by the file branch when the folder neither exists
        // nor can be created.
        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }




}
