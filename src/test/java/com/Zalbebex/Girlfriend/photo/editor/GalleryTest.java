/*
 * Drives GalleryActivity as opened from Mainact's blur button. It covers the folder list, a
 * folder's contents, back and Folders navigation, picking a photo and the camera path. The camera
 * path includes Exif rotation and downscaling. It also covers the empty state with its sample and
 * Utils on a null cursor. Test images are PNGs written under external storage and found through
 * the registered media store; each one's width identifies it.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.Zalbebex.Girlfriend.photo.editor.galleryutils.GalleryModel;
import com.Zalbebex.Girlfriend.photo.editor.galleryutils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Before
    public void setUp() {
        AppTestSupport.registerMediaStore();
        AppTestSupport.grantPermissions();
    }

    /** FileProvider keeps its roots in a static cache, which outlives each test's folders. */
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void blurPicksFromFoldersAndOpensShapeblur() throws Exception {
        File alpha = new File(Environment.getExternalStorageDirectory(), "Alpha");
        for (String name : new String[]{"b", "c", "a"}) {
            // b, c, a are written in that order, with widths 41, 42 and 40 (40 plus the letter's
            // offset from a).
            write(new File(alpha, name + ".png"), 40 + name.charAt(0) - 'a');
        }
        // A second folder holding one 70-wide image.
        write(new File(Environment.getExternalStorageDirectory(), "Beta/x.png"), 70);
        GalleryActivity gallery = openGallery();
        GridView grid = waitForGrid(gallery);
        TextView title = gallery.findViewById(R.id.gname);
        // Two folders give two grid items.
        assertEquals(2, grid.getAdapter().getCount());

        tapFolder(grid, "Alpha");
        assertEquals("Alpha", title.getText().toString());
        // Inside Alpha the grid must list c, b, a.
        assertEquals(Arrays.asList(new File(alpha, "c.png").getPath(), new File(alpha, "b.png").getPath(),
                new File(alpha, "a.png").getPath()), Arrays.asList(item(grid, 0), item(grid, 1), item(grid, 2)));
        ArrayList<View> folders = new ArrayList<>();
        // The Folders button is found by its text.
        gallery.findViewById(R.id.llShowButtons).findViewsWithText(folders, "Folders", View.FIND_VIEWS_WITH_TEXT);
        folders.get(0).performClick();
        // Folders returns to the folder list: the title reads Gallery again and the items are
        // GalleryModel.
        assertEquals("Gallery", title.getText().toString());
        assertTrue(grid.getAdapter().getItem(0) instanceof GalleryModel);

        tapFolder(grid, "Beta");
        // Back from inside a folder shows the folder list again instead of closing the gallery.
        gallery.findViewById(R.id.back).performClick();
        assertEquals("Gallery", title.getText().toString());
        assertTrue(grid.getAdapter().getItem(0) instanceof GalleryModel);
        assertFalse(gallery.isFinishing());

        tapFolder(grid, "Alpha");
        tap(grid, 0);
        AppTestSupport.waitUntil(gallery::isFinishing);
        // Item 0 of Alpha is c.png, 42 wide, so this width confirms that file was the one loaded.
        assertEquals(42, Const.bitmap.getWidth());
        // Picking from the blur tool's gallery leads to Shapeblur.
        AppTestSupport.startNext(gallery, Shapeblur.class);
    }

    @Test
    public void cameraPhotoIsTurnedUprightAndOpensShapeblur() throws Exception {
        // The photo is written 80 × 30 with Exif rotate 90, so upright it must be 30 wide and 80
        // high.
        GalleryActivity gallery = capture(80, 30);
        assertEquals(30, Const.bitmap.getWidth());
        assertEquals(80, Const.bitmap.getHeight());
        assertTrue(gallery.isFinishing());
        AppTestSupport.startNext(gallery, Shapeblur.class);
    }

    @Test
    public void cameraPhotoOverEightMegapixelsIsDecodedAtHalfSize() throws Exception {
        // 3000 × 3000 = 9,000,000 pixels, over eight million, so each side is halved to 1500; a
        // square stays square after the 90° turn.
        capture(3000, 3000);
        assertEquals(1500, Const.bitmap.getWidth());
    }

    @Test
    public void cameraDoesNothingWhenItsFolderCannotBeMade() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_FOLDER");
        // A link to a missing target occupies the folder's path, so the folder cannot be made
        // there.
        Files.createSymbolicLink(folder.toPath(), Paths.get("missing"));
        GalleryActivity gallery = openGallery();
        gallery.findViewById(R.id.camera).performClick();
        // The camera must not be started.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    /**
     * Taps the camera in the blur tool's gallery, lays a JPEG taken in portrait (Exif rotated 90)
     * where the camera is told to write, and returns the camera's result. As on a device, the
     * public Pictures folder lies in the external storage, and an app that targets API 24 or
     * newer dies when it hands a file URI to another app.
     */
    private static GalleryActivity capture(int width, int height) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The cache is cleared, then the provider is created from its manifest entry, so its roots
        // are read against the storage directory just set.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider("com.Zalbebex.Girlfriend.photo.editor.provider", 0));
        // The StrictMode call is not public API, so it is reached by reflection.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        GalleryActivity gallery = openGallery();
        gallery.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        File photo = new File(gallery.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is added after compression, and saveAttributes rewrites the file
        // with it.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The copy goes through the content resolver to the URI the gallery chose, as a camera app
        // would write it.
        try (OutputStream out = gallery.getContentResolver().openOutputStream(output)) {
            Files.copy(photo.toPath(), out);
        }
        // No data comes back, so the gallery must read the photo from the output it chose.
        shadowOf(gallery).receiveResult(capture.intent, Activity.RESULT_OK, null);
        return gallery;
    }

    private static GalleryActivity openGallery() {
        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        main.findViewById(R.id.blur).performClick();
        return AppTestSupport.startNext(main, GalleryActivity.class);
    }

    @Test
    public void noImagesShowsEmptyViewAndSampleReturnsResult() {
        Const.fun = 0;
        // A plain Activity starts the gallery for result with request code 7, so the gallery's
        // result code can be checked.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        editor.startActivityForResult(new Intent(editor, GalleryActivity.class), 7);
        GalleryActivity gallery = AppTestSupport.startNext(editor, GalleryActivity.class);
        View empty = gallery.findViewById(R.id.main1);
        // With no images in the media store, the empty view must appear while the grid container
        // is hidden.
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gallery.findViewById(R.id.main).getVisibility());
        ArrayList<View> text = new ArrayList<>();
        empty.findViewsWithText(text, "No images", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());

        gallery.findViewById(R.id.img).performClick();
        // The sample picture is 300 wide.
        assertEquals(300, Const.bitmap.getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void noCursorGivesNoFolders() {
        // A null cursor yields an empty list rather than an error.
        assertTrue(Utils.getAllDirectoriesWithImages(null).isEmpty());
    }

    private static GridView waitForGrid(GalleryActivity gallery) {
        GridView grid = gallery.findViewById(R.id.gridview);
        AppTestSupport.waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    private static void tapFolder(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches by folder name only; throws AssertionError when no folder has that name.
            if (((GalleryModel) grid.getAdapter().getItem(i)).folderName.equals(name)) {
                tap(grid, i);
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    private static void tap(GridView grid, int position) {
        // A fresh row built with no view to reuse is clicked, so the click handler must sit on the
        // row view itself.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    private static String item(GridView grid, int position) {
        // Inside a folder, each grid item is the image's path as a String.
        return (String) grid.getAdapter().getItem(position);
    }

    private static void write(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        // Only the width varies between files; the colour and the height of 30 stay fixed.
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
