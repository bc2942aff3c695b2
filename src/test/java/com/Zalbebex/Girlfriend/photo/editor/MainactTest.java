/*
 * Robolectric tests of the home screen Mainact: its four picture lists, how a tap hands the chosen
 * picture to the CamActivity1 editor through static fields of Const, the loading dialog on a later
 * tap, the overflow menu's four intents and the exit dialog on back. Const fields are static and
 * outlive a test, so setUp resets Adcount before building the activity. After a tap the tests read
 * bgnav, val, background_view and frame to see what the editor was given.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainactTest {
    private Mainact act;

    @Before
    public void setUp() {
        Const.Adcount = 0;
        AppTestSupport.grantPermissions();
        act = Robolectric.buildActivity(Mainact.class).setup().get();
        AppTestSupport.idle(100);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
     * positions already on screen can be tapped.
     */
    private void tap(int list, int position) {
        RecyclerView rv = act.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void assertEditorOpened() {
        // getNextStartedActivity removes the intent it returns, so each check sees exactly one new
        // start.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(CamActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backgroundTapOpensEditorWithIt() {
        for (int id : new int[]{R.id.rpb, R.id.rpf, R.id.rlb, R.id.rlf}) {
            assertEquals(20, ((RecyclerView) act.findViewById(id)).getAdapter().getItemCount());
        }
        // Position 2 of rpb sets bgnav 1 and val 0, and Const.background_view must equal the
        // walls73 drawable pixel for pixel.
        tap(R.id.rpb, 2);
        assertEditorOpened();
        assertEquals(1, Const.bgnav);
        assertEquals(0, Const.val);
        assertTrue(BitmapFactory.decodeResource(act.getResources(), R.drawable.walls73).sameAs(Const.background_view));
    }

    @Test
    public void secondTapGoesThroughLoadingDialog() {
        tap(R.id.rpf, 2);
        assertEditorOpened();
        assertEquals(0, Const.bgnav);
        assertEquals(2, Const.val);
        assertTrue(BitmapFactory.decodeResource(act.getResources(), R.drawable.f3).sameAs(Const.frame));

        // The test's second tap shows the loading dialog instead of starting at once; the editor
        // opens between 500 and 700 later with the dialog closed, and rlf position 2 sets val 3
        // where rpf position 2 set val 2.
        tap(R.id.rlf, 2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        AppTestSupport.idle(500);
        assertNull(shadowOf(act).getNextStartedActivity());
        AppTestSupport.idle(200);
        assertEditorOpened();
        assertFalse(loading.isShowing());
        assertEquals(3, Const.val);
        assertTrue(BitmapFactory.decodeResource(act.getResources(), R.drawable.f33).sameAs(Const.frame));
    }

    private Intent pick(int item) {
        act.findViewById(R.id.menu).performClick();
        AppTestSupport.idle(100);
        // The menu is the latest PopupWindow the application shadow saw, and its content view must
        // be a ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, item, item);
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void menuItemsStartTheirIntents() {
        String store = "https://play.google.com/store/apps/details?id=" + act.getPackageName();
        Intent share = pick(0);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share is a chooser whose wrapped intent carries the store link as EXTRA_TEXT.
        assertEquals(store, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        String dev = act.getString(R.string.developer_account_link);
        assertEquals("market://search?q=pub:" + dev, pick(1).getDataString());
        assertEquals(act.getString(R.string.policy_url), pick(2).getDataString());
        assertEquals("market://details?id=" + act.getPackageName(), pick(3).getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + dev));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), pick(1).getDataString());
    }

    @Test
    public void backOpensExitDialogAndNoKeepsApp() {
        act.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you exit this app?", ((TextView) exit.findViewById(R.id.textView)).getText().toString());
        // button1 answers no: the dialog closes and the activity keeps running.
        exit.findViewById(R.id.button1).performClick();
        assertFalse(exit.isShowing());
        assertFalse(act.isFinishing());
    }
}
