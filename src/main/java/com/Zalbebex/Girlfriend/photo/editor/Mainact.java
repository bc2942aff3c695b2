/*
 * Runs the start screen of a photo editor. It fills four horizontal picture lists from fixed
 * drawable arrays, hosts a one-page pager, and sends taps on to CamActivity1 or GalleryActivity
 * after setting static fields on Const. onCreate wires things in a set order: the lists are
 * filled, the adapters are built on them, and offlinebg_gallery1 to 4 attach the adapters and
 * register their tap handlers. Interstitial ads are loaded into mInterstitialAd by
 * initInterstitialAd and shown after a shared 600 ms CountDownTimer, on every mirror or sketch tap
 * and on picture taps whose running Const.Adcount meets the display rule. Each ad path ends by
 * opening its target, whether the ad is dismissed, fails to show or was never loaded.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class Mainact extends AppCompatActivity {
    /**
     * Backing lists for the four adapters, filled by loadImages1 to loadImages4 with newMovie
     * entries; onCreate fills them before handing them to the adapters.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private List<Object> mRecyclerViewItems3 = new ArrayList<>();
    private List<Object> mRecyclerViewItems4 = new ArrayList<>();
    /**
     * Adapter n wraps list n, but which RecyclerView shows which adapter is set in
     * offlinebg_gallery1 to 4, not by matching numbers: rlb shows bg_ofline2, rlf shows
     * bg_ofline4, rpb shows bg_ofline1 and rpf shows bg_ofline3.
     */
    private bgs_port1 bg_ofline1;
    private bgs_port2 bg_ofline2;
    private bgs_port3 bg_ofline3;
    private bgs_port4 bg_ofline4;
    private RecyclerView rlb;
    private RecyclerView rlf;
    private RecyclerView rpb;
    private RecyclerView rpf;
    private LinearLayout menu;
    private LinearLayout mirror;
    private LinearLayout sketch;
    private LinearLayout blur;
    private LinearLayout splash;
    private RecyclerView gal;
    /**
     * One timer is shared by every ad-gated tap, the tool buttons and the four lists alike; each
     * new tap cancels the pending one first, so only the latest tap's onFinish runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds before an ad is shown or the target opened. With the 50 ms tick
     * interval the timer ticks about 12 times, and because onTick does nothing it acts only as a
     * pause while the loading dialog is up.
     */
    private long timerMilliseconds1 = 600;
    /**
     * Holds at most one loaded interstitial: null until a load succeeds and set back to null when
     * a load fails. Whether it is null at the end of the delay decides if a gated tap shows an ad
     * or opens its target at once.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    String status;
    private ViewPager viewPager3;


    /**
     * Each array has 20 entries, and the array order is the order shown in its list.
     */
    int[] drawableIds4={
            R.drawable.f31,
            R.drawable.f32,
            R.drawable.f33,
            R.drawable.f34,
            R.drawable.f35,
            R.drawable.f36,
            R.drawable.f37,
            R.drawable.f38,
            R.drawable.f39,
            R.drawable.f40,
            R.drawable.f41,
            R.drawable.f42,
            R.drawable.f43,
            R.drawable.f44,
            R.drawable.f45,
            R.drawable.f46,
            R.drawable.f47,
            R.drawable.f48,
            R.drawable.f49,
            R.drawable.f50
    };

    /**
     * Feeds mRecyclerViewItems2 and so bg_ofline2; taps on it decode the picked drawable into
     * Const.background_view.
     */
    int[] drawableIds2={
            R.drawable.walls101,
            R.drawable.walls102,
            R.drawable.walls103,
            R.drawable.walls104,
            R.drawable.walls105,
            R.drawable.walls106,
            R.drawable.walls107,
            R.drawable.walls108,
            R.drawable.walls109,
            R.drawable.walls110,
            R.drawable.walls111,
            R.drawable.walls112,
            R.drawable.walls113,
            R.drawable.walls114,
            R.drawable.walls115,
            R.drawable.walls116,
            R.drawable.walls117,
            R.drawable.walls118,
            R.drawable.walls119,
            R.drawable.walls120
    };

    /**
     * Feeds mRecyclerViewItems1 and so bg_ofline1; taps on it decode the picked drawable into
     * Const.background_view.
     */
    int[] drawableIds1={
            R.drawable.walls71,
            R.drawable.walls72,
            R.drawable.walls73,
            R.drawable.walls74,
            R.drawable.walls75,
            R.drawable.walls76,
            R.drawable.walls77,
            R.drawable.walls78,
            R.drawable.walls79,
            R.drawable.walls80,
            R.drawable.walls81,
            R.drawable.walls82,
            R.drawable.walls83,
            R.drawable.walls84,
            R.drawable.walls85,
            R.drawable.walls86,
            R.drawable.walls87,
            R.drawable.walls88,
            R.drawable.walls89,
            R.drawable.walls90,
    };

    /**
     * Feeds mRecyclerViewItems3 and so bg_ofline3; taps on it, like taps on the drawableIds4 list,
     * decode the picked drawable into Const.frame.
     */
    int[] drawableIds3={
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
            R.drawable.f11,
            R.drawable.f12,
            R.drawable.f13,
            R.drawable.f14,
            R.drawable.f15,
            R.drawable.f16,
            R.drawable.f17,
            R.drawable.f18,
            R.drawable.f19,
            R.drawable.f20


    };

    // Storage Permissions variables
    private final int STORAGE_PERMISSION_REQUEST = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainact);
        // Both sizes are taken from the screen width, so the stored size is square: a screen 1080
        // px wide gives 1080 by 1080 whatever its height.
        DisplayMetrics displaymetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics1);
        MyApplication.VIDEO_HEIGHT = displaymetrics1.widthPixels;
        MyApplication.VIDEO_WIDTH = displaymetrics1.widthPixels;
        // The request is sent only when at least one permission for this API level is missing.
        // requestPermissions is asynchronous, so onCreate goes on at once without waiting for the
        // user's answer.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }
        // Empties the shared static list each time this screen is created, so entries left by an
        // earlier visit do not carry over.
        Const.listString.clear();
        adView=findViewById(R.id.adView);
        // The banner request is fired and not awaited; the rest of the setup goes on at once.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Starts the first interstitial load early so that one may be ready by the time a gated
        // tap's 600 ms delay ends.
        initInterstitialAd();
        // Stores actslide = 1 in MySharedPref. apply() updates memory at once and writes to disk
        // in the background, so it does not block onCreate.
        SharedPreferences spf = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        SharedPreferences.Editor ed = spf.edit();
        ed.putInt("actslide", 1);
        ed.apply();
        viewPager3 = findViewById(R.id.pager3);
        mirror = findViewById(R.id.mirror);
        blur = findViewById(R.id.blur);
        splash = findViewById(R.id.splash);
        sketch = findViewById(R.id.sketch);
        // The second argument is the page count, so the pager shows exactly one Creations page.
        ViewPagerAdapter1 adapter1 = new ViewPagerAdapter1(getSupportFragmentManager(),
                1);
        viewPager3.setAdapter(adapter1);
        menu = findViewById(R.id.menu);
        // A fresh PopupMenu anchored to the menu view is built on every tap, so no popup state is
        // kept between taps.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(Mainact.this, menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.activity_main_drawer, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.nav_menu1:
                                // Shares a plain-text store link built from this app's package
                                // name, through a chooser so the user picks the receiving app.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                                startActivity(Intent.createChooser(sendIntent, "Choose"));
                                break;

                            case R.id.nav_menu2:
                                // The market scheme needs a store app to handle it; when no
                                // activity can, ActivityNotFoundException sends the same developer
                                // search to the web page instead.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_account_link))));
                                } catch (ActivityNotFoundException unused) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.developer_account_link))));
                                }
                                break;

                            case R.id.nav_menu4:
                                try {
                                    // Any failure to open the policy URL, including having no
                                    // browser, is caught and dropped, so the tap simply does
                                    // nothing.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));
                                } catch (Exception e) {
                                }
                                break;

                            case R.id.nav_menu5:
                                // Same fallback pattern as the developer search: the store details
                                // page for this package, or the web page when no app handles the
                                // market scheme.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Mainact.this.getPackageName()));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException unused2) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Mainact.this.getPackageName())));
                                }

                                break;

                            default:
                                break;
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });
        rlb = findViewById(R.id.rlb);
        rlf = findViewById(R.id.rlf);
        rpb = findViewById(R.id.rpb);
        rpf = findViewById(R.id.rpf);
        // Each list scrolls sideways. It is not reversed.
        rlb.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlf.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rpf.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rpb.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The lists must be filled before the adapters are built on them. The adapters must exist
        // before offlinebg_gallery1 to 4 run, since initEvent1 to 4 call setOnItemClickListener on
        // the bg_ofline fields and would throw on null.
        loadImages1();
        loadImages2();
        loadImages3();
        loadImages4();
        bg_ofline1 = new bgs_port1(Mainact.this,mRecyclerViewItems1);
        bg_ofline2 = new bgs_port2(Mainact.this,mRecyclerViewItems2);
        bg_ofline3 = new bgs_port3(Mainact.this,mRecyclerViewItems3);
        bg_ofline4 = new bgs_port4(Mainact.this,mRecyclerViewItems4);
        offlinebg_gallery1();
        offlinebg_gallery2();
        offlinebg_gallery3();
        offlinebg_gallery4();
        mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Const.fun tells later screens which tool was picked: 1 mirror, 2 blur, 3 splash,
                // 4 sketch; a picture tapped in the lists sets it to 0.
                Const.fun=1;
                final Dialog addialog = new Dialog(Mainact.this);
                // The title feature has to be dropped before setContentView. The transparent
                // background lets the layout's own shape show through.
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Taps outside cannot close the dialog, but the back key still can, since the
                // dialog stays cancelable. Closing it that way does not stop the timer, which
                // still opens the gallery when it ends.
                addialog.setCanceledOnTouchOutside(false);
                // Cancels any timer left from an earlier tap, so two quick taps lead to a single
                // onFinish and one started screen.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    public void onTick(long millisUntilFinished)
                    {
                    }
                    public void onFinish()
                    {
                        // When no ad is loaded, because the first load has not finished or has
                        // failed, the gallery opens at once and a new load is started.
                        if(mInterstitialAd != null)
                        {
                            mInterstitialAd.show(Mainact.this);
                            // The callback is set just after show(). It opens the gallery and
                            // closes the loading dialog both when the ad is dismissed and when it
                            // fails to show.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                                    Mainact.this.startActivity(myIntent);
                                    addialog.cancel();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                                    Mainact.this.startActivity(myIntent);
                                    addialog.cancel();
                                }

                                // An interstitial is shown only once, so a new load starts as soon
                                // as this one is on screen; onAdLoaded then replaces
                                // mInterstitialAd.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    initInterstitialAd();
                                }


                            });
                        }
                        else
                        {
                            Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                            Mainact.this.startActivity(myIntent);
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                };
                countDownTimer.start();
                addialog.show();
            }
        });
        blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blur and splash skip the ad delay and open the gallery straight away, with only
                // Const.fun set.
                Const.fun=2;
                Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                Mainact.this.startActivity(myIntent);
            }
        });
        splash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.fun=3;
                Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                Mainact.this.startActivity(myIntent);
            }
        });
        sketch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sketch takes the same ad-then-gallery path as mirror and differs only in the
                // Const.fun value.
                Const.fun=4;
                final Dialog addialog = new Dialog(Mainact.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    public void onTick(long millisUntilFinished)
                    {
                    }
                    public void onFinish()
                    {
                        if(mInterstitialAd != null)
                        {
                            mInterstitialAd.show(Mainact.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                                    Mainact.this.startActivity(myIntent);
                                    addialog.cancel();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                                    Mainact.this.startActivity(myIntent);
                                    addialog.cancel();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    initInterstitialAd();
                                }


                            });
                        }
                        else
                        {
                            Intent myIntent = new Intent(Mainact.this, GalleryActivity.class);
                            Mainact.this.startActivity(myIntent);
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                };
                countDownTimer.start();
                addialog.show();
            }
        });
    }
    /**
     * The load is asynchronous: its result arrives later in one of the two callbacks, so when this
     * returns mInterstitialAd may still hold the previous ad or null. It is called from onCreate
     * and again after each ad is shown or found missing.
     */
    private void initInterstitialAd () {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Keeps the newest ad; a later successful load replaces an earlier one that was
                // never shown.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure makes the next gated tap skip the ad and open its
                // target directly.
                mInterstitialAd = null;
            }
        });

    }
    /**
     * Asks for the whole permission set at once under request code 1003. From API 33 the three
     * media permissions take the place of external storage read and write, and camera is asked for
     * on every version.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API level 33)
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
            }, STORAGE_PERMISSION_REQUEST);
        } else {
            // For Android 12 and below
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, STORAGE_PERMISSION_REQUEST);
        }
    }
    /**
     * Returns true only when every permission in the set for this API level is granted, so a
     * single denial is enough to return false and trigger the full request. The lists match those
     * in requestStoragePermission, so the check and the request cover the same permissions.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * Page source for viewPager3. Each requested page is a new Creations fragment, and this
     * state-saving adapter base destroys fragments that are no longer needed and keeps their saved
     * state.
     */
    public class ViewPagerAdapter1 extends FragmentStatePagerAdapter {
        int noOfItems;

        public ViewPagerAdapter1(FragmentManager fragmentManager, int noOfItems) {
            // Only the visible page is resumed.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }
        /**
         * The position is ignored: every page index gets a new Creations instance with no
         * arguments.
         */
        public Fragment getItem(int position) {
            return new Creations();
        }
        @Override
        public int getCount() {
            return this.noOfItems;
        }
        /**
         * Every page has the same title, whatever the position.
         */
        public CharSequence getPageTitle(int position) {
            return "Images";
        }
    }
    /**
     * Shows bg_ofline2 in rlb and registers its tap handler. Each of the four offlinebg_gallery
     * methods pairs one RecyclerView with one adapter and that adapter's initEvent.
     */
    private void offlinebg_gallery1() {
        rlb.setAdapter(bg_ofline2);
        initEvent2();

    }
    /**
     * rlf shows bg_ofline4, whose taps end in addBgItem4.
     */
    private void offlinebg_gallery2() {
        rlf.setAdapter(bg_ofline4);
        initEvent4();

    }
    /**
     * rpb shows bg_ofline1, whose taps end in addBgItem1.
     */
    private void offlinebg_gallery3() {
        rpb.setAdapter(bg_ofline1);
        initEvent1();

    }
    /**
     * rpf shows bg_ofline3, whose taps end in addBgItem3.
     */
    private void offlinebg_gallery4() {
        rpf.setAdapter(bg_ofline3);
        initEvent3();

    }
    /**
     * A tap on a bg_ofline1 item arrives with the tapped drawable id in resId. Every tap adds to
     * Const.Adcount, a static counter shared by all four lists.
     */
    private void initEvent1() {
        bg_ofline1.setOnItemClickListener(new bgs_port1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {
                Const.Adcount=Const.Adcount+1;
                // An ad is gated when the count reaches 2 and on every count that is a multiple of
                // Const.Adcountdisplay. If Adcountdisplay held 3, counts 2, 3, 6 and 9 bring up
                // the loading dialog, while 1, 4, 5, 7 and 8 go straight to addBgItem1.
                // Const.Adcountdisplay must not be 0, because % by zero throws
                // ArithmeticException.
                if(Const.Adcount == 2 || Const.Adcount%Const.Adcountdisplay == 0)
                {
                    final Dialog addialog = new Dialog(Mainact.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    // Same 600 ms delay as the tool buttons. resId is final so the timer and ad
                    // callbacks can still use it after this tap handler has returned.
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished)
                        {
                        }
                        public void onFinish()
                        {
                            if(mInterstitialAd != null)
                            {
                                mInterstitialAd.show(Mainact.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // In this branch the picked picture opens only after the
                                        // ad has gone, whether it was dismissed or failed to show.
                                        addBgItem1(resId);
                                        addialog.cancel();
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        addBgItem1(resId);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        initInterstitialAd();
                                    }


                                });
                            }
                            else
                            {
                                addBgItem1(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }
                    };
                    countDownTimer.start();
                    addialog.show();
                }
                else
                {
                    // Taps that are not gated open the editor at once, with no dialog or delay.
                    addBgItem1(resId);
                }
            }
        });
    }
    /**
     * Decodes the tapped drawable at full size into the static Const.background_view and then
     * starts CamActivity1, so the bitmap reaches the next screen through Const, not through the
     * Intent. bgnav 1 and val 0 mark a pick from bg_ofline1, and fun 0 clears any tool picked
     * earlier.
     */
    private void addBgItem1(final int resId)
    {
        Const.bgnav = 1;
        Const.val=0;
        Const.fun=0;
        Const.background_view=BitmapFactory.decodeResource(getResources(),  resId);
        Intent myIntent = new Intent(Mainact.this, CamActivity1.class);
        Mainact.this.startActivity(myIntent);
    }
    /**
     * Same as addBgItem1, except that val is 1, marking a pick from bg_ofline2.
     */
    private void addBgItem2(final int resId)
    {
        Const.bgnav = 1;
        Const.val=1;
        Const.fun=0;
        Const.background_view=BitmapFactory.decodeResource(getResources(),  resId);
        Intent myIntent = new Intent(Mainact.this, CamActivity1.class);
        Mainact.this.startActivity(myIntent);
    }
    /**
     * Frame variant: the bitmap goes to Const.frame instead of Const.background_view, with bgnav 0
     * and val 2 for bg_ofline3. Const.background_view keeps whatever an earlier pick left there.
     */
    private void addBgItem3(final int resId)
    {
        Const.bgnav = 0;
        Const.val=2;
        Const.fun=0;
        Const.frame=BitmapFactory.decodeResource(getResources(),  resId);
        Intent myIntent = new Intent(Mainact.this, CamActivity1.class);
        Mainact.this.startActivity(myIntent);
    }
    /**
     * Same as addBgItem3, except that val is 3, marking a pick from bg_ofline4.
     */
    private void addBgItem4(final int resId)
    {
        Const.bgnav = 0;
        Const.val=3;
        Const.fun=0;
        Const.frame=BitmapFactory.decodeResource(getResources(),  resId);
        Intent myIntent = new Intent(Mainact.this, CamActivity1.class);
        Mainact.this.startActivity(myIntent);
    }
    /**
     * Same tap counting and ad gate as initEvent1, ending in addBgItem2.
     */
    private void initEvent2(){
        bg_ofline2.setOnItemClickListener(new bgs_port2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {
                Const.Adcount=Const.Adcount+1;
                if(Const.Adcount == 2 || Const.Adcount%Const.Adcountdisplay == 0)
                {
                    final Dialog addialog = new Dialog(Mainact.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished)
                        {
                        }
                        public void onFinish()
                        {
                            if(mInterstitialAd != null)
                            {
                                mInterstitialAd.show(Mainact.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem2(resId);
                                        addialog.cancel();
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        addBgItem2(resId);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        initInterstitialAd();
                                    }


                                });
                            }
                            else
                            {
                                addBgItem2(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }
                    };
                    countDownTimer.start();
                    addialog.show();
                }
                else
                {
                    addBgItem2(resId);
                }
            }
        });
    }
    /**
     * Same tap counting and ad gate as initEvent1, ending in addBgItem3.
     */
    private void initEvent3(){
        bg_ofline3.setOnItemClickListener(new bgs_port3.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {
                Const.Adcount=Const.Adcount+1;
                if(Const.Adcount == 2 || Const.Adcount%Const.Adcountdisplay == 0)
                {
                    final Dialog addialog = new Dialog(Mainact.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished)
                        {
                        }
                        public void onFinish()
                        {
                            if(mInterstitialAd != null)
                            {
                                mInterstitialAd.show(Mainact.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem3(resId);
                                        addialog.cancel();
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        addBgItem3(resId);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        initInterstitialAd();
                                    }


                                });
                            }
                            else
                            {
                                addBgItem3(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }
                    };
                    countDownTimer.start();
                    addialog.show();
                }
                else
                {
                    addBgItem3(resId);
                }
            }
        });
    }
    /**
     * Same tap counting and ad gate as initEvent1, ending in addBgItem4.
     */
    private void initEvent4(){
        bg_ofline4.setOnItemClickListener(new bgs_port4.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {
                Const.Adcount=Const.Adcount+1;
                if(Const.Adcount == 2 || Const.Adcount%Const.Adcountdisplay == 0)
                {
                    final Dialog addialog = new Dialog(Mainact.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished)
                        {
                        }
                        public void onFinish()
                        {
                            if(mInterstitialAd != null)
                            {
                                mInterstitialAd.show(Mainact.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem4(resId);
                                        addialog.cancel();
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        addBgItem4(resId);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        initInterstitialAd();
                                    }


                                });
                            }
                            else
                            {
                                addBgItem4(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }
                    };
                    countDownTimer.start();
                    addialog.show();
                }
                else
                {
                    addBgItem4(resId);
                }
            }
        });
    }
    /**
     * Turns drawableIds1 into newMovie entries, one per id in array order; each entry gets its
     * index, the label "Bgs" and the drawable id passed twice.
     */
    private void loadImages1()
    {
        int k, i;
        i = 0;
        // The list is emptied only when it already holds at least as many items as the array, so a
        // second call replaces the 20 entries instead of doubling them. A list holding 1 to 19
        // items is appended to.
        if (this.mRecyclerViewItems1.size() >= this.drawableIds1.length)
            this.mRecyclerViewItems1.clear();
        while (i < this.drawableIds1.length) {
            k = drawableIds1[i];
            // Logs each index and drawable id at debug level, one line per entry.
            Log.d("contdada " + i, "k:asasas " + k);
            this.mRecyclerViewItems1.add(new newMovie(i, "Bgs", k ,k));
            i++;
        }
    }
    /**
     * Same as loadImages1, for drawableIds2 into mRecyclerViewItems2.
     */
    private void loadImages2()
    {
        int k, i;
        i = 0;
        if (this.mRecyclerViewItems2.size() >= this.drawableIds2.length)
            this.mRecyclerViewItems2.clear();
        while (i < this.drawableIds2.length) {
            k = drawableIds2[i];
            Log.d("contdada " + i, "k:asasas " + k);
            this.mRecyclerViewItems2.add(new newMovie(i, "Bgs", k ,k));
            i++;
        }
    }
    /**
     * Same as loadImages1, for drawableIds3 into mRecyclerViewItems3.
     */
    private void loadImages3()
    {
        int k, i;
        i = 0;
        if (this.mRecyclerViewItems3.size() >= this.drawableIds3.length)
            this.mRecyclerViewItems3.clear();
        while (i < this.drawableIds3.length) {
            k = drawableIds3[i];
            Log.d("contdada " + i, "k:asasas " + k);
            this.mRecyclerViewItems3.add(new newMovie(i, "Bgs", k ,k));
            i++;
        }
    }
    /**
     * Same as loadImages1, for drawableIds4 into mRecyclerViewItems4.
     */
    private void loadImages4()
    {
        int k, i;
        i = 0;
        if (this.mRecyclerViewItems4.size() >= this.drawableIds4.length)
            this.mRecyclerViewItems4.clear();
        while (i < this.drawableIds4.length) {
            k = drawableIds4[i];
            Log.d("contdada " + i, "k:asasas " + k);
            this.mRecyclerViewItems4.add(new newMovie(i, "Bgs", k ,k));
            i++;
        }
    }
    /**
     * Replaces the default back action with a confirmation dialog. super is not called, so
     * pressing back alone never closes this screen.
     */
    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.appclose);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Do you exit this app?");
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // The dialog is cancelable, so back or button1 just closes it and leaves the screen open.
        dialog.setCancelable(true);
        TextView textView2 = dialog.findViewById(R.id.button);
        // button1 only closes the dialog; the view found as button ends the app.
        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the task and removes it from recents, then kills this process. killProcess
                // on the app's own pid ends the process, so the steps after it run only if that
                // call returns.
                finishAndRemoveTask();
                finish();
                dialog.cancel();
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                dialog.cancel();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * Only forwards to super; no request code is handled here.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
