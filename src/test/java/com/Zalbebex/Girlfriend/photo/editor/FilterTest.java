/*
 * Checks image filters on small synthetic bitmaps. It covers FilterFileAsset1's blur and clone
 * helpers and two CGE filter configs run through CGEImageHandler. Results are compared pixel by
 * pixel against the known input.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.wysaid.nativePort.CGEImageHandler;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    // 200x200, black on the left half, white on the right.
    private static Bitmap edge() {
        // The edge lies between x = 99 and x = 100.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 100; x++) {
                b.setPixel(x, y, Color.BLACK);
            }
        }
        return b;
    }

    private static Bitmap filter(Bitmap in, String config) {
        // Each call uses a fresh handler: it loads the bitmap, applies the config string, runs the
        // filter and returns the result.
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(in);
        handler.setFilterWithConfig(config);
        handler.processFilters();
        return handler.getResultBitmap();
    }

    // Pixels of row 100 that differ from the input.
    private static int changed(Bitmap in, Bitmap out) {
        // Row 100 crosses the edge, and a blur only alters pixels near it, so this count measures
        // how far the blur spreads.
        int n = 0;
        for (int x = 0; x < 200; x++) {
            if (in.getPixel(x, 100) != out.getPixel(x, 100)) n++;
        }
        return n;
    }

    @Test
    public void blurGrowsWithIntensityAndLeavesInput() {
        Bitmap in = edge();
        Bitmap none = FilterFileAsset1.getBlurImageFromBitmap(in, 0);
        Bitmap weak = FilterFileAsset1.getBlurImageFromBitmap(in, 10);
        Bitmap strong = FilterFileAsset1.getBlurImageFromBitmap(in, 60);
        assertEquals(200, strong.getWidth());
        assertEquals(200, strong.getHeight());
        // Intensity 0 leaves the row untouched; 60 must change more pixels than 10.
        assertEquals(0, changed(in, none));
        assertTrue(changed(in, weak) > 0);
        assertTrue(changed(in, strong) > changed(in, weak));
        // The input keeps its edge pixel, so the blur writes into a new bitmap.
        assertEquals(Color.BLACK, in.getPixel(99, 100));
    }

    @Test
    public void sketchIsLightOnFlatAreasDarkOnEdgesAndSaturationZeroIsGrey() {
        Bitmap sketch = filter(edge(), "@style sketch 0.8");
        // x = 20 and x = 180 lie far from the edge; x = 99 lies on it.
        int flatBlack = sketch.getPixel(20, 100), flatWhite = sketch.getPixel(180, 100), edge = sketch.getPixel(99, 100);
        assertTrue(Color.red(flatBlack) > 180 && Color.red(flatWhite) > 180);
        assertTrue(Color.red(edge) < 60);
        // Equal red and blue at the edge show the sketch is grey there.
        assertEquals(Color.red(edge), Color.blue(edge));

        Bitmap colour = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        colour.eraseColor(0xFF3366CC);
        // Saturation 0 must give equal channels; saturation 1 must return the input colour
        // exactly.
        int grey = filter(colour, "@adjust saturation 0").getPixel(1, 1);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        assertEquals(0xFF3366CC, filter(colour, "@adjust saturation 1").getPixel(1, 1));
    }

    @Test
    public void cloneBitmapIsIndependent() {
        Bitmap original = edge();
        Bitmap copy = FilterFileAsset1.cloneBitmap(original);
        // Writing to the copy must leave the original unchanged.
        copy.setPixel(10, 10, Color.RED);
        assertEquals(Color.BLACK, original.getPixel(10, 10));
        assertEquals(Color.RED, copy.getPixel(10, 10));
    }
}
