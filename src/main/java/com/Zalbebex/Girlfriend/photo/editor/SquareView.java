package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its picture outside the sticker's shape only, so the view beneath shows through the shape.
 * In mode 0 a drag moves the shape.
 */
public class SquareView extends AppCompatImageView {
    protected Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private SplashSticker sticker;
    private int currentSplashMode;
    private float lastX, lastY;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void addSticker(SplashSticker sticker) {
        this.sticker = sticker;
        if (getWidth() > 0) {
            sticker.place(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setCurrentSplashMode(int mode) {
        currentSplashMode = mode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sticker != null) {
            sticker.place(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null || currentSplashMode != 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            sticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker == null) {
            super.onDraw(canvas);
            return;
        }
        int count = canvas.saveLayer(null, null);
        super.onDraw(canvas);
        drawShape(canvas, sticker.matrix, count);
    }

    /**
     * What the screen shows, at the background's size: the background, this view's picture (of the
     * same size) masked by the shape, and the frame. The shape is mapped from view to bitmap
     * coordinates through the image's fit matrix.
     */
    public Bitmap getBitmap(Bitmap background) {
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, paint);
        Matrix matrix = new Matrix();
        getImageMatrix().invert(matrix);
        matrix.postScale((float) width / getDrawable().getIntrinsicWidth(), (float) height / getDrawable().getIntrinsicHeight());
        matrix.preConcat(sticker.matrix);
        int count = canvas.saveLayer(null, null);
        canvas.drawBitmap(((BitmapDrawable) getDrawable()).getBitmap(), null, new Rect(0, 0, width, height), paint);
        drawShape(canvas, matrix, count);
        return result;
    }

    /**
     * Masks the layer opened at count with the shape, closes it and draws the frame on top.
     */
    private void drawShape(Canvas canvas, Matrix matrix, int count) {
        canvas.saveLayer(null, maskPaint);
        canvas.drawBitmap(sticker.mask, matrix, paint);
        canvas.restoreToCount(count);
        Matrix frameMatrix = new Matrix(matrix);
        frameMatrix.preScale((float) sticker.mask.getWidth() / sticker.frame.getWidth(), (float) sticker.mask.getHeight() / sticker.frame.getHeight());
        canvas.drawBitmap(sticker.frame, frameMatrix, paint);
    }
}
