/*
 * Backs the gallery grid in one of two modes fixed at construction. A non-null folders list shows
 * one cell per folder, with its first image and its name; otherwise files are shown one per cell
 * without a name. Tapping a folder asks GalleryActivity to switch to that folder's files, and
 * tapping a file hands its path to GalleryActivity as a Uri. Thumbnails load through the shared
 * ImageLoader instance.
 */
package com.Zalbebex.Girlfriend.photo.editor.galleryutils;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zalbebex.Girlfriend.photo.editor.GalleryActivity;
import com.Zalbebex.Girlfriend.photo.editor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** Shows folders when given folders, otherwise the files of one folder. */
public class MyImageAdapter extends BaseAdapter {
    private GalleryActivity activity;
    private ArrayList<String> files;
    private ArrayList<GalleryModel> folders;

    public MyImageAdapter(GalleryActivity activity, ArrayList<String> files, ArrayList<GalleryModel> folders) {
        this.activity = activity;
        this.files = files;
        this.folders = folders;
    }

    public int getCount() {
        // folders decides the mode throughout, so files may be null whenever folders is given.
        return folders != null ? folders.size() : files.size();
    }

    public Object getItem(int position) {
        return folders != null ? folders.get(position) : files.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        // Recycled cells are reused and only their contents are reset below.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.gallery, parent, false);
        }
        ImageView image = view.findViewById(R.id.image);
        TextView txtFolderName = view.findViewById(R.id.txtFolderName);
        final String path;
        if (folders != null) {
            GalleryModel model = folders.get(position);
            // A folder's first image is its thumbnail, so each folder needs at least one image, or
            // get(0) throws.
            path = model.folderImages.get(0);
            txtFolderName.setVisibility(View.VISIBLE);
            txtFolderName.setText(model.folderName);
        } else {
            path = files.get(position);
            txtFolderName.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage("file://" + path, image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folders != null) {
                    activity.setFilesFromFolder(position);
                } else {
                    activity.onGalleryPhotoClicked(Uri.parse(path));
                }
            }
        });
        return view;
    }

    /**
     * Stops the shared loader, which affects every user of ImageLoader.getInstance(), not only
     * this grid.
     */
    public void stopImageLoader() {
        ImageLoader.getInstance().stop();
    }
}
