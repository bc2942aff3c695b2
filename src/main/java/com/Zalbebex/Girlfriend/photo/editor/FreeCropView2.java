/*
 * A custom view that lets the user trace a freehand outline over a bitmap, then pinch to zoom it.
 * While `drawing` is true, move events add points to the static `points` list. The loop closes
 * when the finger comes back near the first point, or when it lifts away from it after more than
 * 12 points. After that, events go only to the scale detector, which changes `scale`. Each redraw
 * paints a transparency background, the image and a curve smoothed through the points. Both
 * `image` and `points` are static, so other classes can read the traced outline.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FreeCropView2  extends View implements View.OnTouchListener  {
    Context context;
    int imageWidth;
    int imageHeight;
    int screenWidth;
    int screenHeight;
    int leftMargin;
    int topMargin;
    Paint paint = new Paint();
    Path path;
    ViewGroup.LayoutParams layoutParams;
    private Bitmap clippedBitmap1;
    static Bitmap image;
    int minDistance = 2;

    boolean finished = false;
    boolean hasStart = false;
    boolean drawing = true;
    public static List<Point> points;

    Point startPoint = null;
    Point endPoint = null;
    private float scale = 1.f;
    Matrix matrix = new Matrix();
    private Bitmap clippedBitmap;
    private ScaleGestureDetector scaleDetector;
    private Paint strokePaint;


    @SuppressLint("WrongCall")
    public FreeCropView2(Context context, Bitmap drawable) {
        super(context);
        image = drawable;
        imageWidth = drawable.getWidth();
        imageHeight = image.getHeight();
        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The margin is the leftover screen space when the image fits. With a 1080 px screen and
        // an 800 px image it is 280; a wider image leaves it at 0.
        if(imageWidth <= screenWidth){
            leftMargin = screenWidth-imageWidth;
        }
        if(imageHeight <= screenHeight){
            topMargin = screenHeight - imageHeight;
        }

        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 10 px on and 20 px off, starting 5 px into the pattern.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 5));
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.WHITE);
        // A software layer is needed so the shadow set below is drawn under the path and bitmap,
        // not only under text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
        strokePaint.setShadowLayer(5.5f,6.0f,6.0f, 0x80000000);
        layoutParams = new ViewGroup.LayoutParams(image.getWidth(),image.getHeight());
        points = new ArrayList<>();
        hasStart = false;
        this.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Point point = new Point();

        // Scale changes only after tracing ends, so points are gathered at scale 1 and view
        // coordinates equal image coordinates.
        point.x = (int) event.getX();
        point.y = (int) event.getY();


        // Once the outline is closed, every event goes to the scale detector, so it sees the
        // fingers go down and up, not only their moves.
        if (!drawing) {
            scaleDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (drawing) {
                if (hasStart) {
                    // Coming back near the start closes the loop by appending startPoint. After
                    // that, events go to the scale detector.
                    if (isNear(startPoint, point)) {
                        points.add(startPoint);
                        drawing = false;
                        closeShape();
                    } else if(point.x <= imageWidth && point.y <= imageHeight){
                        points.add(point);
                    }
                } else {
                    if(point.x <= imageWidth && point.y <= imageHeight) {
                        points.add(point);
                    }
                }
                // The first move event becomes `startPoint` even when it lay outside the image and
                // was not added.
                if (!hasStart) {
                    startPoint = point;
                    hasStart = true;
                }
            }
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            endPoint = point;
            // Lifting with 13 or more points away from the start closes the loop. Lifting near the
            // start, or with 12 points or fewer, leaves `drawing` on so the trace can go on.
            if (drawing && points.size() > 12 && !isNear(startPoint, endPoint)) {
                drawing = false;
                points.add(startPoint);
                closeShape();
            }
        }

        return true;
    }

    // true when p1 lies within 3px of p2 and enough points have been traced
    private boolean isNear(Point p1, Point p2) {
        // With integer coordinates the strict bounds mean each axis may differ by at most 2 px.
        // The 10-point minimum stops the loop closing right at the start.
        return p2.x - 3 < p1.x && p1.x < p2.x + 3 && p2.y - 3 < p1.y && p1.y < p2.y + 3
                && points.size() >= 10;
    }

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(Canvas canvas) {
        clippedBitmap1 = image;
        // The background resource is decoded again on every draw.
        Bitmap transPNG = BitmapFactory.decodeResource(getResources(),R.drawable.bg_transparent_dark);
        int t_width = transPNG.getWidth();
        int t_height = transPNG.getHeight();
        Log.d("matrix: "+matrix,"matrix: "+matrix);

        // The pinch scale, from the top left corner where the image is drawn.
        canvas.scale(scale, scale);
        canvas.drawBitmap(transPNG,0,0,null);

        canvas.drawBitmap(image,0,0,strokePaint);
        boolean isFirst = true;
        path = new Path();

        // Walks the points two at a time. With five points: index 0 moves to p0, index 2 draws a
        // quadratic curve with p2 as control to p3, and index 4 draws a line to p4. Odd-indexed
        // points that are never reached as `next` are skipped.
        for (int i = 0; i < points.size(); i = i + 2) {
            Point point = points.get(i);
            if (isFirst) {
                isFirst = false;
                path.moveTo(point.x, point.y);
            } else if (i < points.size() - 1) {
                Point next = points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else {
                endPoint = points.get(i);
                path.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(path,strokePaint);

        Log.d("path: "+path,"path: "+path);
    }

    public void resetPath() {
        if (path != null) {
            path.reset();
        }
        this.path = null;
        points.clear();
        invalidate();
    }
    /**
     * Always returns true; the callers in this view ignore the result.
     */
    public static boolean closeShape() {
        return true;
    }
    public boolean getBooleanValue() {
        return finished;
    }
    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The scale is multiplied by each gesture's factor and clamped to 0.05–5. For example,
            // 4 × 1.5 = 6 becomes 5.
            scale *= scaleGestureDetector.getScaleFactor();
            scale = Math.max(0.05f, Math.min(scale, 5f));
            invalidate();

            return true;

        }

    }



}
