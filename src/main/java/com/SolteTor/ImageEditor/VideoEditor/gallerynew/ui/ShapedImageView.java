/*
 * Draws its image clipped to a rectangle whose rounded corners are 8 dp, converted to pixels for
 * the screen density. The clip path is rebuilt on each draw from the current width and height, so
 * it follows any resize.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rounded rectangle.
 */
public class ShapedImageView extends ImageView {
    private static final float CORNER_RADIUS_DP = 8f;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a density-2 screen the radius is 8 × 2 = 16 pixels.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself come out inside the rounded shape.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
