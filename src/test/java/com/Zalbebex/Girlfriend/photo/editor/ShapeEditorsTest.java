/*
 * Robolectric tests of three shape editors (a shape blur, a colour splash and a sketch), each run
 * on a striped 200x160 photo that setUp writes to emulated storage. Every test checks three
 * things: on screen the shape's middle shows the original and its outside the effect; choosing the
 * second shape changes the screen; and the saved image keeps the original inside the shape and the
 * effect outside. The photo field is the reference for all comparisons, and the stripes make
 * neighbouring pixels differ so each effect visibly changes them.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeEditorsTest {
    // The middle of a stripe at the picture's centre (inside the shape) and near its corner (outside).
    private static final int[][] POINTS = {{99, 80}, {15, 10}};
    private Bitmap photo;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.registerMediaStore();
        AppTestSupport.grantPermissions();
        photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        int[] colours = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00};
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 160; y++) {
                // Stripes 6 pixels wide cycle red, green, blue and yellow by x / 6 % 4: x 99 gives
                // 16 % 4 = 0, red, and x 15 gives 2, blue.
                photo.setPixel(x, y, colours[x / 6 % 4]);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "Photos/stripes.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shapeBlur() {
        Shapeblur editor = AppTestSupport.openTool(R.id.blur, Shapeblur.class);
        SquareView view = editor.findViewById(R.id.splash_view);
        checkScreen(editor, R.id.image_view_background, picture(view));
        changeShape(editor, R.id.recycler_view_splash);

        Bitmap before = picture(view);
        ((SeekBar) editor.findViewById(R.id.seekbar_brush)).setProgress(100);
        // The condition compares references, so it waits for a new Bitmap object to be set, not
        // for changed pixels.
        AppTestSupport.waitUntil(() -> picture(view) != before);
        assertEquals("100", ((TextView) editor.findViewById(R.id.textViewValue)).getText().toString());
        // The shown bitmap must equal FilterFileAsset1.getBlurImageFromBitmap at 100 exactly, so
        // the bar's value reaches the blur unchanged.
        assertTrue(FilterFileAsset1.getBlurImageFromBitmap(photo, 100).sameAs(picture(view)));
        assertFalse(picture(view).sameAs(before));

        editor.findViewById(R.id.image_view_save).performClick();
        AppTestSupport.idle(700);
        checkSaved(picture(view));
        AppTestSupport.startNext(editor, share.class);
    }

    @Test
    public void colourSplash() {
        SplashEffect editor = AppTestSupport.openTool(R.id.splash, SplashEffect.class);
        Bitmap grey = picture(editor.findViewById(R.id.imageViewBackground));
        int c = grey.getPixel(15, 10);
        // Grey means equal red, green and blue; (15,10) lies in a blue stripe outside the shape,
        // so only a greyscaled pixel passes.
        assertTrue(((c >> 16) & 0xff) == (c & 0xff) && ((c >> 8) & 0xff) == (c & 0xff));
        saveAndShare(editor, grey);
    }

    @Test
    public void sketch() {
        SketchSquare editor = AppTestSupport.openTool(R.id.sketch, SketchSquare.class);
        Bitmap sketch = picture(editor.findViewById(R.id.imageViewBackground));
        assertTrue(SketchSquare.getSketchImageFromBitmap(photo, 0.8f).sameAs(sketch));
        saveAndShare(editor, sketch);
    }

    private void saveAndShare(Activity editor, Bitmap effect) {
        // Order matters: the screen is checked with the first shape, then the second is chosen,
        // and the save must follow that second shape.
        checkScreen(editor, R.id.imageViewBackground, effect);
        changeShape(editor, R.id.recyclerViewSplashSquare);
        editor.findViewById(R.id.imageViewSaveSplash).performClick();
        checkSaved(effect);
        AppTestSupport.startNext(editor, share.class);
    }

    private static Bitmap picture(ImageView view) {
        // Fails with ClassCastException unless the drawable is a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap screen(Activity editor) {
        View frame = editor.findViewById(R.id.frame_layout);
        // The frame must already be laid out, as createBitmap rejects a zero width or height;
        // drawing it captures what is shown.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** On screen the shape shows the original over its middle and the effect outside it. */
    private void checkScreen(Activity editor, int background, Bitmap effect) {
        ImageView image = editor.findViewById(background);
        Bitmap screen = screen(editor);
        Bitmap[] expected = {photo, effect};
        for (int i = 0; i < 2; i++) {
            // Adding 0.5 maps the pixel's centre through the image matrix into view coordinates,
            // which are read as frame coordinates, so the image view is taken to sit at the
            // frame's top left; e.g. a scale of 2 maps (99.5, 80.5) to (199, 161).
            float[] p = {POINTS[i][0] + 0.5f, POINTS[i][1] + 0.5f};
            image.getImageMatrix().mapPoints(p);
            assertClose(expected[i].getPixel(POINTS[i][0], POINTS[i][1]), screen.getPixel((int) p[0], (int) p[1]));
            // Each point must also differ by over 60 in some channel between photo and effect, so
            // the check can tell the two apart.
            assertTrue(distance(photo.getPixel(POINTS[i][0], POINTS[i][1]), effect.getPixel(POINTS[i][0], POINTS[i][1])) > 60);
        }
    }

    private static void changeShape(Activity editor, int list) {
        Bitmap before = screen(editor);
        RecyclerView shapes = editor.findViewById(list);
        // The round image inside the second item is clicked, not the item itself.
        shapes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.round_image_view_splash_item).performClick();
        assertFalse(screen(editor).sameAs(before));
    }

    private void checkSaved(Bitmap effect) {
        File[] saved = AppTestSupport.savedImages();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // A width of 200 lets saved pixels be compared at photo coordinates with no scaling;
        // (69,50) lies in a yellow stripe, as 69 / 6 % 4 = 3.
        assertEquals(photo.getWidth(), image.getWidth());
        // The centre, and a point near the corner of shape 2 (a square), hold the original.
        assertEquals(photo.getPixel(99, 80), image.getPixel(99, 80));
        assertEquals(photo.getPixel(69, 50), image.getPixel(69, 50));
        assertTrue(distance(photo.getPixel(69, 50), effect.getPixel(69, 50)) > 60);
        assertEquals(effect.getPixel(15, 10), image.getPixel(15, 10));
    }

    private static int distance(int a, int b) {
        // Largest difference over the blue, green and red bytes, with alpha left out; e.g.
        // 0xffff0000 against 0xffffff00 gives 255, from green.
        int d = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            d = Math.max(d, Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)));
        }
        return d;
    }

    private static void assertClose(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), distance(expected, actual) <= 24);
    }
}
