package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;

/**
 * SquareAdapter's shapes from the assets' frame folder, in item_splash1 rows.
 */
public class SplashSquareAdapter extends SquareAdapter {

    public SplashSquareAdapter(Context context, SplashChangeListener splashChangeListener, boolean isSplash) {
        super(context, splashChangeListener, isSplash);
        folder = "frame";
        itemLayout = R.layout.item_splash1;
    }
}
