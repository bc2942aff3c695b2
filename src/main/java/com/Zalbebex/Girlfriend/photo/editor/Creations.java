/*
 * Shows the images saved in the app's photo folder as a single horizontal row, newest first. After
 * a five-second delay it lists the folder, turns each file into a `Movie5` entry, builds the
 * adapter and wires up taps. A tap decodes that file into `Const.finalimg` and then opens `share`.
 * The class also has helpers that request garbage collection and delete the cache directory
 * recursively.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Creations extends Fragment {

    private RecyclerView recyclerView;
    private photoadaptor myPhotoAdapter;
    private List<Object> movies;
    private List<Object> frames = new ArrayList<>();
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    private File[] listFile;
    private TextView nocre;
    private File mediaStorageDir;

    AppUtility appUtility;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
         super.onViewCreated(view, savedInstanceState);
        nocre=view.findViewById(R.id.nocre);
        recyclerView = view.findViewById(R.id.recycler_view);
        // `movies` is recreated on every view creation, so returning to this fragment starts from
        // an empty list.
        appUtility = new AppUtility(getActivity());

        movies = new ArrayList<>();


        // A `Handler` built with no arguments posts to the current thread's looper, here the main
        // thread. The folder listing and the adapter setup run on the UI thread 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();

                // From Android Q the folder is looked up under the public DCIM directory. On older
                // versions it sits directly under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DCIM)+ File.separator + AppUtility.photodir);

                } else {

                    mediaStorageDir = new File(root, AppUtility.photodir);
                }

                // `listFiles` gives null when the folder is missing or unreadable, which shows the
                // "no creations" text. An existing but empty folder gives an empty array, which
                // hides that text and shows an empty list.
                listFile = mediaStorageDir.listFiles();
                if (listFile!=null){
                    nocre.setVisibility(View.GONE);
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];

                    Log.d("this.listFile.length "+ listFile.length,"i: "+listFile.length);

                    // newest files first
                    Arrays.sort(listFile, new Comparator<File>()
                    {
                        // Sorts by modification time, newest first: a file stamped 2000 against
                        // one stamped 1000 returns -1, so the 2000 file goes first. Equal times
                        // return 0, and the object sort is stable, so such files keep their
                        // listing order.
                        public int compare(File o1, File o2) {

                            if (o1.lastModified() > o2.lastModified()) {
                                return -1;
                            } else if (o1.lastModified() < o2.lastModified()) {
                                return +1;
                            } else {
                                return 0;
                            }
                        }

                    });

                    // Sorting comes first so the Movie5 indices and FilePathStrings follow
                    // newest-first order. setframes needs movies filled before it builds the
                    // adapter.
                    loadImages();
                    setframes();

                }
                else {
                    nocre.setVisibility(View.VISIBLE);
                } }
        }, 5000);
    }

    /**
     * Fills three parallel collections with the same index `i`. The `Movie5` id,
     * `FilePathStrings[i]` and `FileNameStrings[i]` all describe the same sorted file.
     */
    private void loadImages() {
        for (int i = 0; i < listFile.length; i++) {
            Log.d("FilePathStrings[i]: "+i,"i: "+i);
            Log.i("Pre sorted", "File last modified @ : "+ new Date(listFile[i].lastModified()).toString());
            Movie5 m = new Movie5(i, listFile[i].getName(),listFile[i].getAbsolutePath());
            movies.add(m);

            FilePathStrings[i] = listFile[i].getAbsolutePath();
            FileNameStrings[i] = listFile[i].getName();
        }
    }
    private void setframes() {
        // One span with horizontal orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager= new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Clearing the item animator turns off add and change animations for the grid.
        recyclerView.setItemAnimator(null);
        System.out.println("frames" + frames.size());
        myPhotoAdapter = new photoadaptor(getActivity(), movies);
        recyclerView.setAdapter(myPhotoAdapter);
        framesclick();
    }
    private void framesclick(){

        myPhotoAdapter.setOnItemClickListener(new photoadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String path, int pos) {
                Log.d("Sticker catagiry: "+path,"Sticker catagiry:"+path);
                // The bitmap goes into the static field before the activity starts, because that
                // field is the only handoff; nothing is put in the intent.
                Const.finalimg = getBitmap(path);

                Intent intent = new Intent(getActivity(), share.class);
                startActivity(intent);
            }
        });
    }




    /**
     * Decodes the whole file at full size as ARGB_8888, four bytes per pixel: a 4000×3000 photo
     * takes 48,000,000 bytes. Any exception is printed and the method returns null, as it also
     * does when the decoder cannot read the file.
     */
    public Bitmap getBitmap(String path) {

        Bitmap bitmap=null;
        try {
            File f= new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }


    /**
     * These calls only ask the runtime to finalize and collect; they do not guarantee that memory
     * is freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Exceptions are swallowed, so callers get no sign of failure.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Works depth-first: children are deleted before their directory, because `File.delete` fails
     * on a non-empty directory. It stops and returns false at the first child that cannot be
     * deleted. A null path or a path that is neither file nor directory also returns false.
     */
    public boolean deleteDir(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

}
