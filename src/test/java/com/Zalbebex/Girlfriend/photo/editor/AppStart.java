/*
 * Screens are reached strictly in order: each one is found through the intent its predecessor
 * started. If a step starts nothing in the time allowed, getNextStartedActivity returns null and
 * open throws. Before each capture, the main looper is advanced so delayed work can fall due.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under its host (`mvn test -Pstart`, not part of the tests): launches the
 * manifest's launcher activity as a user would, lets the app's own timers run, taps Next, and
 * writes a PNG of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs before any activity starts, so the first screens find a media provider and held
        // permissions.
        AppTestSupport.registerMediaStore();
        AppTestSupport.grantPermissions();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = open(launch);
        // The real sleep lets wall-clock time pass for code that reads it; idle advances only the
        // main looper's clock.
        Thread.sleep(1000);
        AppTestSupport.idle(1000);
        save(screen);
        // Gives the launcher's delayed start of the next screen time to fall due.
        AppTestSupport.idle(2000);
        screen = open(shadowOf(screen).getNextStartedActivity());
        save(screen);
        // The second screen must have a view with id next.
        screen.findViewById(R.id.next).performClick();
        AppTestSupport.idle(700);
        screen = open(shadowOf(screen).getNextStartedActivity());
        AppTestSupport.idle(100);
        save(screen);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The started intent must be explicit, since the activity class is loaded from its
        // component name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and making it visible, so its
        // views are laid out before save draws them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must have been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by activity class, so a screen reached twice keeps only its last
        // capture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
