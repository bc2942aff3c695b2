/*
 * Holds process-wide mutable state that screens share: working bitmaps and URIs, screen sizes,
 * counters, tab positions and flags. Every field is static and the class is never instantiated
 * here, so other classes read and write the fields directly and a value set on one screen is what
 * the next screen sees. Only `mBitmap` also has a getter and setter.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;

public class Const {
    /**
     * These three are declared without a value, so they stay null until some other code assigns
     * them.
     */
    public static String ACCESS_KEY;
    public static String SECRET_KEY;
    public static String API_KEY;
    public static boolean screen = true;

    public static int Screenwidth, Screenheight;
    public static String[] arrPath;
    public static String[] list;
    public static int listitems=0;
    public static boolean stop=true;
    public static String ALLSUIT_FACE = "allsuit face";
    /**
     * Bitmaps held in static fields stay reachable for the whole process until they are
     * overwritten or set to null. `finalimg` is how `Creations` hands the decoded image to the
     * share screen.
     */
    public static Bitmap bitmap, stickerbmp,old_bitmap, finalimg, bmp_view, crobmp_view,editbitmap;
    public static Bitmap background_view;
    public static Bitmap erasebmp;
    public static Bitmap stibmp,cropimg;
    public static Uri nuri,imguri;
    public static Drawable dr;
    public static int navtrack=0, tutval=0, bgnav=0, landval=0;
    public static int change =0,tabval=0,bgfrval=0,bgval=0,stickval=0;
    public static int val=0;
    /**
     * The colour defaults to black until a screen changes it.
     */
    public static int tcolor= Color.BLACK;
    public static int textval=0;
    public static int penval=0,blurval=0,echoval=0,inclick =0;
    public static boolean bgtouch=false;
    /**
     * This list is created once per process and kept across screens, so entries pile up unless
     * someone clears it.
     */
    public static ArrayList<Bitmap> bitmapArray = new ArrayList<>();

    protected static Bitmap frame;
    public static int videonav=0;
    public static ArrayList<String> listString = new ArrayList<String>();

    public static int Adcount =0,Adcountdisplay = 4,fun=0,effect=0;
    public static int imgcount = 5,imgcount1 = 2,imgcount2 = 1, stcount1 = 2, stcount = 5, photobg=0,textsticker=0;
    public static int webcount = 0,webcount1 = 0,webstcount = 0,webstcount1 = 0,sti;
    public static int newmenu = 0;
    public static int morecount;

    public  static  boolean viewstop=true;
    public static int tab=0,r,tabBgonline=0,sticker=0,bgsticker=0,position=1,bgonline=0;
    public static int tab1position=0,tab2position=0,tab3position=0,tab4position=0,tab5position=0,tab6position=0;
    public static int imgsts=0,tabsts=0,getpicsts=0;
    public static int mVexbglist[];
    public static int mVexstickerlist[],mVexstNumlist[];
    public static int mVexNumlist[];
    public static String filterid;
    public static int tabscreen,okval=0,taxtval=0 ;
    public static int cropres=0;
    public static  Bitmap mBitmap;
    public static int tabscreenofline,bgs=0,bgsval=0;
    public static String bglist[];
    public static int ownbackground=0;
    public static int onlineimg=0;
    public static int bglock=0,stlock=0,favval=0;
    public static int cutok=0,cutrotate=0,nav=0;
    /**
     * Unlike `listString`, this list is not created here and is null until assigned.
     */
    public static ArrayList<String> selectedItems ;
    public static boolean isSplashSquared = true;
    public static int bgcatid;
    public static int cutrtval=0;

    /**
     * `mBitmap` is also public, so this getter and direct field access read the same value.
     */
    public static Bitmap getBitmap() {
        return mBitmap;
    }

    public static void setBitmap(Bitmap mBitmap) {
        Const.mBitmap = mBitmap;
    }


}
