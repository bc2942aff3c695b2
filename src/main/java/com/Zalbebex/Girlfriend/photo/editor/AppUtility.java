/*
 * Saves a bitmap as a timestamped PNG in the photodir folder and tells the user with a toast. From
 * Android Q the image goes in through MediaStore under DCIM; before Q it is written straight to a
 * file under the external storage root. The bitmap is written through one OutputStream on either
 * path, and any IOException is logged rather than thrown, so callers go on even when nothing was
 * saved.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The folder every screen saves into (under DCIM from Android Q, under the external storage root
 * before it) and the save that the editors share.
 */
public class AppUtility {
    /**
     * Public and static, so every screen shares one folder name; both the MediaStore relative path
     * and the pre-Q directory are built from it.
     */
    public static String photodir = "Photo Editor";

    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    /**
     * Writes the bitmap as PNG named IMG_ plus a timestamp into photodir, as the editors' imgsave
     * does.
     */
    public void saveImage(Bitmap bitmap) {
        // The timestamp only goes down to the second, so two saves in the same second get the same
        // name; on the file path the later one replaces the earlier.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + photodir);
                // insert creates the gallery entry first, and the PNG bytes are then written
                // through the stream opened on its Uri.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                out = resolver.openOutputStream(imageUri);
            } else {
                // mkdirs also succeeds quietly when the folder already exists; its result is not
                // checked.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), photodir);
                dir.mkdirs();
                out = new FileOutputStream(new File(dir, name + ".png"));
            }
            // try-with-resources closes the stream on both paths, including when compress fails.
            try (out) {
                // A false return from compress is turned into an IOException, so the catch logs it
                // and the success toast is skipped.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG not written");
                }
                out.flush();
            }
            // Reached only after the PNG has been written and the stream closed.
            Toast toast = Toast.makeText(context, "Saved Successfully..", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }
}
