package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What the device and the user do around the app in the tests: grants, the media store, time. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Lets ms of the app's time pass on the main thread, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main thread while background work (threads, AsyncTask, Glide) finishes; 20 s at most. */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Asserts that the next screen started from `from` is `expected`, and opens it. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Taps a tool's button on Mainact (through the 600 ms loading dialog where it has one), then
     * the gallery's first folder and its first photo, and opens the tool.
     */
    public static <T extends Activity> T openTool(int button, Class<T> tool) {
        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        main.findViewById(button).performClick();
        idle(700);
        GalleryActivity gallery = startNext(main, GalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null);
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(0, null, grid).performClick();
        waitUntil(gallery::isFinishing);
        T activity = startNext(gallery, tool);
        idle(100);
        return activity;
    }

    /** The images saved in DCIM/<photodir>, newest first. */
    public static File[] savedImages() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppUtility.photodir).listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
