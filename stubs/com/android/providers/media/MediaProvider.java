/*
 * Stand-in for the device's MediaStore provider (authority "media"), which Robolectric does not
 * have. The tests and the start register it. It keeps no database: insert creates a real file
 * under the emulated external storage, and query lists the image files found there.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private final List<File> inserted = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Creates RELATIVE_PATH/DISPLAY_NAME, with the MIME type's extension added as the device does. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        String name = new File(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getName();
        String extension = values.getAsString(MediaStore.MediaColumns.MIME_TYPE).replace("image/", "").replace("jpeg", "jpg");
        if (!name.endsWith("." + extension)) {
            name = name + "." + extension;
        }
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        inserted.add(file);
        return ContentUris.withAppendedId(uri, inserted.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > inserted.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(inserted.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    /** One row per image file under the external storage, newest first; _data is its path. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, its arguments and sortOrder are ignored and every image file is returned,
        // unlike the real MediaStore provider, which filters and sorts by them.
        List<File> images = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), images);
        // Robolectric keeps the public folders (DCIM, Pictures) apart from the storage root.
        if (!Environment.getExternalStoragePublicDirectory("").equals(Environment.getExternalStorageDirectory())) {
            collect(Environment.getExternalStoragePublicDirectory(""), images);
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < images.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                if (projection[c].equals(MediaStore.MediaColumns.DATA)) {
                    row[c] = images.get(i).getAbsolutePath();
                } else if (projection[c].equals(MediaStore.MediaColumns._ID)) {
                    row[c] = i + 1;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, images);
            } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)")) {
                images.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub; the real provider returns the MIME type of a media item.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted and 0 is returned, unlike the real provider, which removes matching
        // items.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
