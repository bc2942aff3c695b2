package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

/**
 * A SquareView whose picture shows inside the shape only.
 */
public class SplashSquareView extends SquareView {

    public SplashSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
}
