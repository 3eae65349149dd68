/*
 * Draws the horizontal bar between a range bar's two thumbs at a y fixed at construction, with a
 * color and anti-aliased paint also set once. Its thickness is not fixed: it is taken from the
 * left thumb on every draw.
 */
package com.SolteTor.ImageEditor.VideoEditor.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

class ConnectingLine {

    private final Paint mPaint;
    private final float mY;
    private final float mConnectingLineWeight;

    ConnectingLine(Context context, float y, float connectingLineWeight,
                   int connectingLineColor) {
        final Resources resources = context.getResources();
        // Convert the connecting line weight from dp to px.
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                connectingLineWeight,
                resources.getDisplayMetrics());
        // Paint the line using the desired color.
        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setAntiAlias(true);

        mY = y;
    }


    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        // Stroke width follows the left thumb bitmap's height, read on each draw, so the bar stays
        // as thick as the current thumb image.
        mPaint.setStrokeWidth(leftThumb.getHeightBitmap());
        // The line spans the two thumbs' centre x values at the stored y.
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);
    }
}
