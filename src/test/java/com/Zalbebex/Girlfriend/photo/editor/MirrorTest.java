/*
 * A Robolectric test of the mirror tool on a 60x40 four-colour photo written to emulated storage
 * before the tool opens. It drags one picture and checks that both pictures move, then saves and
 * checks that the image is mirrored left to right. It then switches to the layout at list position
 * 12 and checks that the new save is mirrored both ways. save goes through the share screen and
 * reads the file back, and assertNear compares colours with a tolerance so resampled pixels still
 * pass.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorTest {

    @Test
    public void mirrorsPickedPhotoDragsTogetherAndSaves() throws Exception {
        AppTestSupport.registerMediaStore();
        AppTestSupport.grantPermissions();
        writePhoto(new File(Environment.getExternalStorageDirectory(), "Photos/p.png"));

        Mirror mirror = AppTestSupport.openTool(R.id.mirror, Mirror.class);
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.squareLayout3d_1).getVisibility());
        assertEquals(View.GONE, mirror.findViewById(R.id.squareLayout3d_3).getVisibility());

        View drag1 = mirror.findViewById(R.id.drag3D_1);
        View picture1 = mirror.findViewById(R.id.imageView3D_1);
        View picture2 = mirror.findViewById(R.id.imageView3D_2);
        // A down at (50,100) and moves of (10,4) then (10,6) add up to (20,10); both pictures take
        // that translation, so dragging one moves both.
        touch(drag1, MotionEvent.ACTION_DOWN, 50, 100);
        touch(drag1, MotionEvent.ACTION_MOVE, 60, 104);
        touch(drag1, MotionEvent.ACTION_MOVE, 70, 110);
        touch(drag1, MotionEvent.ACTION_UP, 70, 110);
        assertEquals(20f, picture1.getTranslationX(), 0.01f);
        assertEquals(10f, picture1.getTranslationY(), 0.01f);
        assertEquals(20f, picture2.getTranslationX(), 0.01f);
        assertEquals(10f, picture2.getTranslationY(), 0.01f);

        Bitmap two = save(mirror);
        assertMirrored(two, false);
        // This save's w and h are reused for the four-way save, so both saves must have the same
        // size.
        int w = two.getWidth(), h = two.getHeight();
        // At one eighth and three eighths of the width, the left half must show red then blue, the
        // photo's top colours.
        assertNear(Color.RED, two.getPixel(w / 8, h * 7 / 16));
        assertNear(Color.BLUE, two.getPixel(w * 3 / 8, h * 7 / 16));

        RecyclerView list = mirror.findViewById(R.id.recyclerViewMirror);
        assertEquals(15, list.getAdapter().getItemCount());
        // Position 12 is scrolled to first so that its holder is laid out before it is fetched.
        list.scrollToPosition(12);
        AppTestSupport.idle(100);
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        AppTestSupport.idle(100);
        assertEquals(View.GONE, mirror.findViewById(R.id.squareLayout3d_1).getVisibility());
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.squareLayout3d_3).getVisibility());
        AppTestSupport.idle(1000);
        Bitmap four = save(mirror);
        assertMirrored(four, true);
        // On the left side, 4 above and 12 below a quarter of the height, red turns to green, the
        // photo's top and bottom colours.
        assertNear(Color.RED, four.getPixel(w / 8, h / 4 - 4));
        assertNear(Color.GREEN, four.getPixel(w / 8, h / 4 + 12));
    }

    private static Bitmap save(Mirror mirror) {
        mirror.findViewById(R.id.imageViewSaveMirror).performClick();
        // peekNextStartedActivity leaves the intent queued for startNext; once several files are
        // saved, saved[0] must be the newer one for the second check.
        AppTestSupport.waitUntil(() -> shadowOf(mirror).peekNextStartedActivity() != null);
        AppTestSupport.startNext(mirror, share.class);
        File[] saved = AppTestSupport.savedImages();
        assertTrue(saved.length > 0);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    private static void assertMirrored(Bitmap b, boolean fourWay) {
        int w = b.getWidth(), h = b.getHeight();
        // Every 7th pixel from 2 is compared with its mirror across the vertical centre line (for
        // width 100, x 2 pairs with 97) and, when fourWay, also across the horizontal one.
        for (int y = 2; y < h; y += 7) {
            for (int x = 2; x < w; x += 7) {
                assertNear(b.getPixel(x, y), b.getPixel(w - 1 - x, y));
                if (fourWay) {
                    assertNear(b.getPixel(x, y), b.getPixel(x, h - 1 - y));
                }
            }
        }
    }

    private static void assertNear(int expected, int actual) {
        // Sums the four channel differences and allows under 40, e.g. 0xffff0000 against
        // 0xfff00000 differs by 15 and passes.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) + Math.abs(Color.alpha(expected) - Color.alpha(actual));
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual), d < 40);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // obtain draws from a pool, hence recycle once the event is dispatched.
        event.recycle();
    }

    /** A 60x40 photo in four colours: red, blue on top; green, yellow below. */
    private static void writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colours[i]);
            // i % 2 picks the column and i / 2 the row, so i 1 fills x 30 to 60, y 0 to 20 with
            // blue, and i 2 fills the lower left with green.
            canvas.drawRect(i % 2 * 30, i / 2 * 20, i % 2 * 30 + 30, i / 2 * 20 + 20, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the colours exact; the quality argument is ignored for it.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
