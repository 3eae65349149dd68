/*
 * Checks that GalleryUtility.getThumbnailBitmap turns the provider's thumbnail by the given
 * orientation and passes a missing thumbnail on as null. It uses a stub bitmap whose two pixels
 * show which way it was turned.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallery;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Robolectric's media provider holds no thumbnails; its stand-in hands back one stub bitmap, here
 * 2 x 1 pixels, red on the left and blue on the right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryUtilityTest {

    @Test
    public void thumbnailIsTurnedByItsOrientation() {
        // Red at x 0 and blue at x 1 let each turn be told apart by the result's width and first
        // pixel.
        Bitmap stub = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        stub.setPixel(0, 0, Color.RED);
        stub.setPixel(1, 0, Color.BLUE);
        ShadowMediaStore.setStubBitmapForThumbnails(stub);

        // Orientation 0 hands back the very stub object, not a copy.
        assertSame(stub, thumbnail(0));
        // The results match clockwise turns. At 90 the row becomes a column with red on top, at
        // 180 the row reads blue then red, and at 270 the column has blue on top.
        Bitmap turned90 = thumbnail(90);
        assertEquals(1, turned90.getWidth());
        assertEquals(Color.RED, turned90.getPixel(0, 0));
        Bitmap turned180 = thumbnail(180);
        assertEquals(2, turned180.getWidth());
        assertEquals(Color.BLUE, turned180.getPixel(0, 0));
        Bitmap turned270 = thumbnail(270);
        assertEquals(1, turned270.getWidth());
        assertEquals(Color.BLUE, turned270.getPixel(0, 0));
    }

    @Test
    public void noThumbnailGivesNull() {
        // With no stub the provider yields no thumbnail, and both the unturned and the turned path
        // return null.
        ShadowMediaStore.setStubBitmapForThumbnails(null);

        assertNull(thumbnail(0));
        assertNull(thumbnail(90));
    }

    private static Bitmap thumbnail(int orientation) {
        return GalleryUtility.getThumbnailBitmap(RuntimeEnvironment.getApplication(), 1, orientation);
    }
}
