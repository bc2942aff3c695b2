/*
 * Checks the creations page and the share screen. Saved images appear newest first once the page's
 * delayed load runs, and tapping one opens share with that picture. Share sends a PNG through a
 * chooser, and back clears to Mainact. noFolderShowsNoCreationsYet saves nothing first.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsShareTest {

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        AppTestSupport.registerMediaStore();
    }

    private static Bitmap solid(int color) {
        // Every pixel has one known colour, so any sampled point identifies the image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Finds the Creations fragment among Mainact's attached fragments; throws AssertionError when
     * none is attached.
     */
    private static View creationsPage(Mainact main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Creations) {
                return f.getView();
            }
        }
        throw new AssertionError("no Creations page");
    }

    private static int thumbColor(RecyclerView list, int pos) {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null; (5, 5) lies
        // inside the 40 × 30 image.
        ImageView img = list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.img);
        return ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void j11_creationsShowSavedImagesNewestFirstAndTapOpensShare() throws Exception {
        new AppUtility(RuntimeEnvironment.getApplication()).saveImage(solid(Color.RED));
        // The sleep gives the two files different modification times even where the file system
        // keeps whole seconds.
        Thread.sleep(1100);
        new AppUtility(RuntimeEnvironment.getApplication()).saveImage(solid(Color.BLUE));
        File[] saved = AppTestSupport.savedImages();
        assertEquals(2, saved.length);
        // saved[0] is the blue file; moving the red one 5 s further back makes the order certain.
        saved[1].setLastModified(saved[0].lastModified() - 5000);

        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        final RecyclerView list = creationsPage(main).findViewById(R.id.recycler_view);
        // Still no adapter at 4.9 s, but one by 5.1 s: the page fills its list after a main-looper
        // delay between those times.
        AppTestSupport.idle(4900);
        assertEquals(null, list.getAdapter());
        AppTestSupport.idle(200);
        assertEquals(2, list.getAdapter().getItemCount());
        // Waits for Glide's background loads to put bitmaps into both rows.
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img)).getDrawable() != null
                && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img)).getDrawable() != null);
        // Newest first: blue, then red.
        assertEquals(Color.BLUE, thumbColor(list, 0));
        assertEquals(Color.RED, thumbColor(list, 1));

        // Row 1 is the red image; the share screen is started from Mainact.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        share screen = AppTestSupport.startNext(main, share.class);
        // Const.finalimg must hold the tapped file's picture.
        assertEquals(Color.RED, Const.finalimg.getPixel(0, 0));
        ImageView shown = screen.findViewById(R.id.image);
        assertEquals(Const.finalimg, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void j12_shareSendsThePngThroughAChooserAndHomeClearsToMainact() throws Exception {
        // Set before the screen is built, because onCreate reads it.
        Const.finalimg = solid(Color.GREEN);
        share screen = Robolectric.buildActivity(share.class).setup().get();

        screen.findViewById(R.id.btn_share_photo).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI served by the FileProvider, not a file URI.
        assertEquals("content", stream.getScheme());
        InputStream in = screen.getContentResolver().openInputStream(stream);
        Bitmap back = BitmapFactory.decodeStream(in);
        in.close();
        // Reading back through the resolver proves the provider serves the written file; PNG is
        // lossless, so sameAs must match exactly.
        assertTrue(back.sameAs(Const.finalimg));

        screen.findViewById(R.id.back).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mainact.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noFolderShowsNoCreationsYet() {
        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        // Waits past the page's delayed load; no image was saved, so the empty message must show.
        AppTestSupport.idle(5100);
        TextView nocre = creationsPage(main).findViewById(R.id.nocre);
        assertEquals(View.VISIBLE, nocre.getVisibility());
        assertEquals("No creations yet", nocre.getText().toString());
    }
}
