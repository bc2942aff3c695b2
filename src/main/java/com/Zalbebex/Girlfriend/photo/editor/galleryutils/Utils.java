/*
 * Groups the image paths read from a media-store cursor into one GalleryModel per parent folder,
 * with each folder's paths kept in cursor order.
 */
package com.Zalbebex.Girlfriend.photo.editor.galleryutils;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Utils {

    /**
     * One model per folder, in the order the cursor first names it. The cursor is left open: the
     * activity manages it.
     */
    public static ArrayList<GalleryModel> getAllDirectoriesWithImages(Cursor cursor) {
        // Keyed by the full parent path, so two folders that share a name in different places stay
        // apart; insertion order sets the order of the returned list.
        LinkedHashMap<String, GalleryModel> folders = new LinkedHashMap<>();
        // A null or empty cursor gives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                String path = cursor.getString(data);
                File folder = new File(path).getParentFile();
                // For example, /x/Alpha/a.png and /x/Alpha/b.png give one model named Alpha
                // holding both paths.
                GalleryModel model = folders.get(folder.getPath());
                if (model == null) {
                    model = new GalleryModel();
                    model.folderName = folder.getName();
                    folders.put(folder.getPath(), model);
                }
                model.folderImages.add(path);
            } while (cursor.moveToNext());
        }
        return new ArrayList<>(folders.values());
    }
}
