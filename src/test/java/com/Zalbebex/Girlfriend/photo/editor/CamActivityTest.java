/*
 * Checks the editor end to end. Each test opens CamActivity1 from a Mainact list and loads the
 * gallery's sample photo. It then saves, and samples pixels of the written file against Const's
 * background, frame and photo bitmaps. openWithPhoto passes the gallery's result back by hand.
 * save expects one image in DCIM and the share screen next.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CamActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.registerMediaStore();
        AppTestSupport.grantPermissions();
        // Const.Adcount is static, so it is set to the same value before every test.
        Const.Adcount = 0;
    }

    /** Mainact list tap → editor; Photo → gallery sample → the editor shows it. */
    private CamActivity1 openWithPhoto(int list) {
        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        // Lets the lists lay out so a view holder exists at position 0;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        AppTestSupport.idle(100);
        RecyclerView rv = main.findViewById(list);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        CamActivity1 cam = AppTestSupport.startNext(main, CamActivity1.class);
        cam.findViewById(R.id.changepic).performClick();
        // The request is kept so the gallery's answer can be delivered to the editor through
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(cam).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        // The gallery is built from the same intent the editor sent.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup().get();
        gallery.findViewById(R.id.img).performClick();
        assertTrue(gallery.isFinishing());
        // Hands the gallery's result code and data to the editor's onActivityResult, as the system
        // would.
        shadowOf(cam).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        AppTestSupport.idle(100);
        // The editor's ImageView must now show Const.bitmap, the picture the gallery left there.
        assertEquals(Const.bitmap, ((BitmapDrawable) ((ImageView) cam.findViewById(R.id.image)).getDrawable()).getBitmap());
        return cam;
    }

    private Bitmap save(CamActivity1 cam) {
        cam.findViewById(R.id.save).performClick();
        // Newest first; exactly one file means this save wrote one image into a folder that was
        // empty before.
        File[] saved = AppTestSupport.savedImages();
        assertEquals(1, saved.length);
        AppTestSupport.startNext(cam, share.class);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    /**
     * Allows up to 7 per channel for rounding in scaling and drawing. For example, #FF808080
     * against #FF868080 passes (difference 6), and against #FF888080 fails (difference 8).
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(String.format("expected #%08x, got #%08x", expected, actual),
                Math.abs(Color.alpha(expected) - Color.alpha(actual)) < 8
                        && Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /**
     * For a 300 × 200 photo this samples (150, 100).
     */
    private static int photoCentre() {
        return Const.bitmap.getPixel(Const.bitmap.getWidth() / 2, Const.bitmap.getHeight() / 2);
    }

    @Test
    public void backgroundWithPhotoIsSavedAndShared() {
        CamActivity1 cam = openWithPhoto(R.id.rpb);
        FrameLayout canvas = cam.findViewById(R.id.framelayout);
        Bitmap out = save(cam);
        // The saved image is the editor's canvas at its on-screen width.
        assertEquals(canvas.getWidth(), out.getWidth());
        // The corner shows the background, and the middle shows the photo drawn over it.
        assertNear(Const.background_view.getPixel(0, 0), out.getPixel(0, 0));
        assertNear(photoCentre(), out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void frameLiesOverPhoto() {
        CamActivity1 cam = openWithPhoto(R.id.rpf);
        Bitmap out = save(cam);
        // Both sampled points lie on the top edge, where the frame covers the photo.
        assertNear(Const.frame.getPixel(0, 0), out.getPixel(1, 1));
        assertNear(Const.frame.getPixel(0, 0), out.getPixel(out.getWidth() / 2, 1));
        assertNear(photoCentre(), out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Meta state 0. Coordinates are in the view's own space, and dispatchTouchEvent routes the
        // event through the view's touch handling.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void cutLeavesOnlyTheLoop() {
        CamActivity1 cam = openWithPhoto(R.id.rpb);
        int inside = photoCentre();
        // Cut must show the crop holder with a FreeCropView2 as its first child.
        cam.findViewById(R.id.cut).performClick();
        FrameLayout holder = cam.findViewById(R.id.relAllDraw);
        assertEquals(View.VISIBLE, holder.getVisibility());
        View crop = holder.getChildAt(0);
        assertTrue(crop instanceof FreeCropView2);
        // Lets the crop view lay out before touches reach it.
        AppTestSupport.idle(100);
        // a square loop round the middle third of the photo, in the photo's coordinates
        int w = FreeCropView2.image.getWidth(), h = FreeCropView2.image.getHeight();
        // For a 300 × 300 photo: l = t = 100, r = b = 200.
        int l = w / 3, t = h / 3, r = 2 * w / 3, b = 2 * h / 3;
        touch(crop, MotionEvent.ACTION_DOWN, l, t);
        for (int x = l; x < r; x += 5) touch(crop, MotionEvent.ACTION_MOVE, x, t);
        for (int y = t; y < b; y += 5) touch(crop, MotionEvent.ACTION_MOVE, r, y);
        for (int x = r; x > l; x -= 5) touch(crop, MotionEvent.ACTION_MOVE, x, b);
        // The last leg stops just short of the start, and the lift lands 5 px below it, so the
        // path closes near where it began.
        for (int y = b; y > t + 5; y -= 5) touch(crop, MotionEvent.ACTION_MOVE, l, y);
        touch(crop, MotionEvent.ACTION_UP, l, t + 5);
        cam.findViewById(R.id.done).performClick();
        // Done must remove the crop view.
        assertEquals(0, holder.getChildCount());

        ImageView image = cam.findViewById(R.id.image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Points outside the loop must be fully transparent; for 300 × 300 these are (50, 50) and
        // (250, 250).
        assertEquals(0, Color.alpha(shown.getPixel(l / 2, t / 2)));
        assertEquals(0, Color.alpha(shown.getPixel((r + w) / 2, (b + h) / 2)));
        assertNear(inside, shown.getPixel(w / 2, h / 2));

        // A point left of the loop, given in photo coordinates, is mapped through the ImageView
        // matrix into view coordinates, where the saved picture is sampled.
        float[] outside = {l / 2f, h / 2f};
        image.getImageMatrix().mapPoints(outside);
        Bitmap out = save(cam);
        // There the cut-away part lets the background show through.
        assertNear(Const.background_view.getPixel(0, 0), out.getPixel((int) outside[0], (int) outside[1]));
        assertNear(inside, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }
}
