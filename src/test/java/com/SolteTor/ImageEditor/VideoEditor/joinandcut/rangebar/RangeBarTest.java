/*
 * Checks how the range bar's thumbs and connecting line draw and hit-test, and how MeasureSpecMode
 * reads a measure spec, by recording draw calls instead of rendering them.
 */
package com.SolteTor.ImageEditor.VideoEditor.joinandcut.rangebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.SolteTor.ImageEditor.VideoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Thumbs in bitmap mode (-1 for radius and colours) on a density-1 screen: the 40dp thumb image is
 * 40 x 20 px.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeBarTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> drawn = new ArrayList<>();
    /**
     * Records each bitmap, text and line draw as a string in call order and does not pass it on,
     * so a test can compare the list with what it expects.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            drawn.add("bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + " at " + left + "," + top);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add("text " + text + " at " + x + "," + y + " colour " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            drawn.add("line " + startX + "," + startY + " to " + stopX + "," + stopY + " width " + paint.getStrokeWidth());
        }
    };

    private Thumb thumb(boolean left) {
        // The third argument 50 matches the vertical centre seen in the draws: an image top of 40
        // plus half its 20 px height.
        return new Thumb(context, left, 50, -1, -1, -1, android.R.drawable.btn_star, android.R.drawable.btn_star);
    }

    @Test
    public void thumbDrawsItsImageAndDurationWhiteThenAccentWhilePressed() {
        Thumb thumb = thumb(true);
        thumb.setX(100);
        thumb.setDuration(25);
        thumb.draw(canvas);
        thumb.press();
        thumb.draw(canvas);
        Thumb right = thumb(false);
        right.setX(100);
        right.setDuration(6015);
        right.draw(canvas);

        String accent = Integer.toHexString(context.getResources().getColor(R.color.colorAccent));
        // The image is centred on x 100 and y 50, giving a top-left of 80,40. Durations read as
        // tenths of a second, so 25 shows 00:02.5 and 6015 shows 10:01.5. The text starts at x 90
        // for the left thumb and at x 60 for the right, and only the pressed thumb uses the accent
        // colour.
        assertEquals(Arrays.asList(
                "bitmap 40x20 at 80.0,40.0", "text 00:02.5 at 90.0,10.0 colour ffffffff",
                "bitmap 40x20 at 80.0,40.0", "text 00:02.5 at 90.0,10.0 colour " + accent,
                "bitmap 40x20 at 80.0,40.0", "text 10:01.5 at 60.0,10.0 colour ffffffff"), drawn);
    }

    @Test
    public void thumbIsHitWithinASquareOf24dp() {
        Thumb thumb = thumb(true);
        thumb.setX(100);

        // With the thumb centred at 100,50, a point 24 px off on each axis is still a hit, while
        // 25 px off on either axis is not.
        assertTrue(thumb.isInTargetZone(124, 74));
        assertFalse(thumb.isInTargetZone(125, 50));
        assertFalse(thumb.isInTargetZone(100, 25));
    }

    @Test
    public void connectingLineRunsBetweenTheThumbsAsThickAsTheirImage() {
        Thumb left = thumb(true);
        Thumb right = thumb(false);
        left.setX(30);
        right.setX(150);
        new ConnectingLine(context, 50, 2, Color.BLUE).draw(canvas, left, right);

        // The line joins the thumbs' x positions at y 50, and its stroke width equals the 20 px
        // image height.
        assertEquals(Arrays.asList("line 30.0,50.0 to 150.0,50.0 width 20.0"), drawn);
    }

    @Test
    public void measureSpecModeReadsTheModeBits() {
        // Each spec has size 300, so only the mode bits differ between the three calls.
        assertEquals(MeasureSpecMode.EXACTLY, MeasureSpecMode.getMode(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)));
        assertEquals(MeasureSpecMode.AT_MOST, MeasureSpecMode.getMode(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST)));
        assertEquals(MeasureSpecMode.UNSPECIFIED, MeasureSpecMode.getMode(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.UNSPECIFIED)));
    }
}
