/*
 * One draggable thumb of a range bar. It keeps a centre x that the caller moves through setX, a
 * fixed centre y, a pressed flag toggled by press and release, and a duration value that it prints
 * beside itself. It draws a resized bitmap pair when radius and both colors are all -1, and a
 * filled circle otherwise. isInTargetZone decides whether a touch hits it, while getHalfWidth,
 * getHalfHeight and getHeightBitmap expose its size to the code that lays out the thumbs and draws
 * the line between them.
 */
package com.SolteTor.ImageEditor.VideoEditor.joinandcut.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.SolteTor.ImageEditor.VideoEditor.ultil.BitmapUtil;
import com.SolteTor.ImageEditor.VideoEditor.ultil.UtilLibs;

class Thumb {

    // Private
    private static final String TAG = Thumb.class.getSimpleName();
    // Constants (Default Values)
    private static final int DEFAULT_THUMB_COLOR_NORMAL = 0xFF33B5E5;
    private static final int DEFAULT_THUMB_COLOR_PRESSED = 0xFF33B5E5;
    private static final float DEFAULT_THUMB_RADIUS_DP = 14f;
    // Touch target size limits.
    private static final float MINIMUM_TARGET_RADIUS_DP = 24f;
    // Member Variables
    private final float mHalfWidthNormal;
    /**
     * Half sizes are taken from the bitmaps at construction and are final, so they do not change
     * when setThumbImage swaps the bitmaps; they are computed even in circle mode.
     */
    private final float mHalfHeightNormal;
    private final float mHalfWidthPressed;
    private final float mHalfHeightPressed;
    /**
     * Half-size in px of the square touch box, never below 24dp.
     */
    private final float mTargetRadiusPx;
    private final float mY;
    /**
     * Pixel size from the height_skee_merge_video dimension, truncated to int; both thumb bitmaps
     * are resized with it and with half of it.
     */
    private int lineWeight;
    private Paint mPaintNormal;
    private Paint mPaintPressed;
    private Paint mPaintText;
    private float mX;
    private float mThumbRadiusPx;
    private int mThumbColorNormal;
    private int mThumbColorPressed;
    private boolean mIsPressed = false;
    private boolean isLeft = true;
    private Bitmap mImageNormal;
    private Bitmap mImagePressed;
    /**
     * True only when radius and both colors were all passed as -1; in that case the circle paints
     * stay null and draw uses the bitmaps.
     */
    private boolean mUseBitmap;
    private Resources res;

    Thumb(Context context, boolean pIsLeft, float y, int thumbColorNormal, int thumbColorPressed,
          float thumbRadiusDP, int pThumbImageNormal, int pThumbImagePressed) {
        res = context.getResources();

        isLeft = pIsLeft;
        lineWeight = (int) res.getDimension(R.dimen.height_skee_merge_video);

        // Both bitmaps are built in every mode, because the half sizes below and getHeightBitmap
        // read them even when circles are drawn.
        mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, pThumbImageNormal), lineWeight, lineWeight / 2);
        mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, pThumbImagePressed), lineWeight, lineWeight / 2);
        // -1 marks an argument as unset. -1 is also the int value of opaque white 0xFFFFFFFF, so a
        // white color argument is read as unset and replaced by the default.
        if (thumbRadiusDP == -1 && thumbColorNormal == -1 && thumbColorPressed == -1)
            mUseBitmap = true;
        else {

            mUseBitmap = false;
            // Convert parameters from dp to px.
            if (thumbRadiusDP == -1) {
                // An unset radius falls back to 14dp, converted to px with the screen density.
                this.mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_THUMB_RADIUS_DP, res.getDisplayMetrics());
            } else {
                this.mThumbRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        thumbRadiusDP, res.getDisplayMetrics());
            }
            if (thumbColorNormal == -1) {
                this.mThumbColorNormal = DEFAULT_THUMB_COLOR_NORMAL;
            } else {
                this.mThumbColorNormal = thumbColorNormal;
            }
            if (thumbColorPressed == -1) {
                this.mThumbColorPressed = DEFAULT_THUMB_COLOR_PRESSED;
            } else {
                this.mThumbColorPressed = thumbColorPressed;
            }
            this.mPaintNormal = new Paint();
            this.mPaintNormal.setColor(this.mThumbColorNormal);
            this.mPaintNormal.setAntiAlias(true);

            this.mPaintPressed = new Paint();
            this.mPaintPressed.setColor(this.mThumbColorPressed);
            this.mPaintPressed.setAntiAlias(true);

        }
        mHalfWidthNormal = this.mImageNormal.getWidth() / 2f;
        mHalfHeightNormal = this.mImageNormal.getHeight() / 2f;
        mHalfWidthPressed = this.mImagePressed.getWidth() / 2f;
        mHalfHeightPressed = this.mImagePressed.getHeight() / 2f;
        // The int cast truncates before the dp conversion: a 14dp radius gives max(24, 14) = 24dp,
        // a 30.7dp radius gives 30dp, and the all -1 bitmap case gives 24dp. At density 2 that is
        // 48px.
        mTargetRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (int) Math.max(MINIMUM_TARGET_RADIUS_DP, thumbRadiusDP),
                res.getDisplayMetrics());
        // Starts with the thumb's left edge at x = 0.
        this.mX = mHalfWidthNormal;
        this.mY = y;


        mPaintText = new Paint();
        mPaintText.setColor(Color.WHITE);
        mPaintText.setStyle(Paint.Style.FILL);
        // Text size 25 is in raw pixels, not scaled by density.
        mPaintText.setTextSize(25);
    }

    /**
     * Ids of the last images set through setThumbImage; both start at 0 rather than at the
     * constructor's ids.
     */
    private int thumbNormal;
    private int thumbPress;

    public void setThumbImage(int pThumbImageNormal, int pThumbImagePressed) {
        // Reloads only when the normal id changes, so a call that changes just the pressed id is
        // ignored. The first call with any non-zero normal id reloads, even if it names the
        // constructor's image.
        if (thumbNormal != pThumbImageNormal) {
            thumbNormal = pThumbImageNormal;
            thumbPress = pThumbImagePressed;

            mImageNormal = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbNormal), lineWeight, lineWeight / 2);
            mImagePressed = BitmapUtil.getResizedBitmap(BitmapFactory.decodeResource(res, thumbPress), lineWeight, lineWeight / 2);
        }


    }

    /**
     * Height of the normal bitmap, which ConnectingLine uses as its stroke width.
     */
    public int getHeightBitmap() {
        return mImageNormal.getHeight();
    }

    float getHalfWidth() {
        return mHalfWidthNormal;
    }

    float getHalfHeight() {
        return mHalfHeightNormal;
    }

    void setX(float x) {
        this.mX = x;
    }

    float getX() {
        return this.mX;
    }

    boolean isPressed() {
        return this.mIsPressed;
    }

    void press() {
        this.mIsPressed = true;
    }

    void release() {
        this.mIsPressed = false;
    }

    private int duration;

    /**
     * Stores the value times 100: 35 becomes 3500, which draw then formats with
     * UtilLibs.convertDurationMili. A product outside int range wraps around.
     */
    void setDuration(int pDuration) {
        duration = (pDuration * 100);
    }

    /**
     * The hit test is a square, not a circle: each axis distance must be within mTargetRadiusPx.
     * With a 48px target and the thumb at (100, 40), a touch at (140, 80) hits, while one at (150,
     * 40) misses.
     */
    boolean isInTargetZone(float x, float y) {
        if (Math.abs(x - this.mX) <= mTargetRadiusPx && Math.abs(y - this.mY) <= mTargetRadiusPx) {
            return true;
        }
        return false;
    }

    void draw(Canvas canvas) {
        if (mUseBitmap) {
            // The pressed state picks both the bitmap and the half sizes used to centre it on (mX,
            // mY).
            Bitmap image = mIsPressed ? mImagePressed : mImageNormal;
            if (mIsPressed) {
                final float topLeftThumbY = this.mY - this.mHalfHeightPressed;
                final float topLeftThumbX = this.mX - this.mHalfWidthPressed;
                // The label is accent-colored while pressed and white otherwise.
                mPaintText.setColor(res.getColor(R.color.colorAccent));
                canvas.drawBitmap(image, topLeftThumbX, topLeftThumbY, null);
                float x = topLeftThumbX;
                // The label starts at the bitmap's left edge, shifted a quarter width right for
                // the left thumb and half a width left for the right thumb. This uses integer
                // division, so a 45px wide image gives shifts of 11 and 22.
                if (isLeft)
                    x += image.getWidth() / 4;
                else
                    x -= image.getWidth() / 2;
                // The text baseline sits half the image height below the canvas top, not relative
                // to mY.
                canvas.drawText(UtilLibs.convertDurationMili(duration), x, image.getHeight() / 2, mPaintText);
            } else {
                final float topLeftThumbY = this.mY - this.mHalfHeightNormal;
                final float topLeftThumbX = this.mX - this.mHalfWidthNormal;
                mPaintText.setColor(Color.WHITE);
                canvas.drawBitmap(image, topLeftThumbX, topLeftThumbY, null);
                float x = topLeftThumbX;
                if (isLeft)
                    x += image.getWidth() / 4;
                else
                    x -= image.getWidth() / 2;

                canvas.drawText(UtilLibs.convertDurationMili(duration), x, image.getHeight() / 2, mPaintText);


            }
        } else {
            // Circle mode uses the radius and paints set in the constructor, and draws no duration
            // text.
            if (this.mIsPressed) {
                canvas.drawCircle(this.mX, this.mY, mThumbRadiusPx, mPaintPressed);
            } else {
                canvas.drawCircle(this.mX, this.mY, mThumbRadiusPx, mPaintNormal);
            }
        }
    }
}
