/*
 * Robolectric tests of the launch path: the splash screen's bar and percentage text and its
 * hand-off to the intro slide, the intro's Next button opening the home screen through a loading
 * dialog, and the application's ad call when no ad has loaded. Each asserted delay is a window
 * between two AppTestSupport.idle steps, checked on each side.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashFillsBarThenOpensIntro() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        final ProgressBar bar = splash.findViewById(R.id.pBar);
        TextView loadtext = splash.findViewById(R.id.loadtext);
        AppTestSupport.waitUntil(() -> bar.getProgress() >= 10);
        // Matches a whole number from 1 up with no leading zero, followed by a percent sign, e.g.
        // "10%" but not "0%" or "05%".
        assertTrue(loadtext.getText().toString().matches("[1-9]\\d*%"));
        // No activity starts within 2900 of the bar reaching 10, and the splash is finishing 200
        // later, which pins the hand-off inside that window.
        AppTestSupport.idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppTestSupport.idle(200);
        assertTrue(splash.isFinishing());
        // The splash's own bar is still read after it finishes and must reach exactly 100%.
        AppTestSupport.startNext(splash, Slideview1.class);
        AppTestSupport.waitUntil(() -> bar.getProgress() == 100);
        assertEquals("100%", loadtext.getText().toString());
    }

    @Test
    public void nextShowsLoadingThenOpensHome() {
        Slideview1 slide = Robolectric.buildActivity(Slideview1.class).setup().get();
        assertEquals(1003, shadowOf(slide).getLastRequestedPermission().requestCode);
        // getNextStartedActivity removes what it returns, so this drains any start made during
        // creation before the click.
        shadowOf(slide).getNextStartedActivity();
        slide.findViewById(R.id.next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Home must start between 300 and 700 after the click, and the dialog must be closed by
        // then.
        AppTestSupport.idle(300);
        assertNull(shadowOf(slide).getNextStartedActivity());
        AppTestSupport.idle(400);
        assertEquals(Mainact.class.getName(), shadowOf(slide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slide.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noAdLoadedCallsListenerOnce() {
        Slideview1 slide = Robolectric.buildActivity(Slideview1.class).setup().get();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppTestSupport.idle(100);
        // A one-element array lets the lambda count, as captured locals must be effectively final;
        // the callback must run once during the call and not again within 1000 more.
        final int[] calls = {0};
        app.showAdIfAvailable(slide, () -> calls[0]++);
        assertEquals(1, calls[0]);
        AppTestSupport.idle(1000);
        assertEquals(1, calls[0]);
    }
}
