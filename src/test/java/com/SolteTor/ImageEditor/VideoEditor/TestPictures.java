/*
 * Blocks a test until an ImageView holds a GlideDrawable, TransitionDrawable or BitmapDrawable,
 * sleeping and draining the main looper between checks, and fails the test if none arrives.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for Glide, which decodes on its own threads, to put a loaded picture into a view.
 */
public final class TestPictures {

    public static void awaitPicture(ImageView view) throws InterruptedException {
        // The loop runs at most 200 rounds of 10 ms sleep, so it gives up after about two seconds,
        // and it stops early once a picture is in.
        for (int i = 0; i < 200 && !isLoaded(view.getDrawable()); i++) {
            Thread.sleep(10);
            // Draining the main looper lets work posted back to the main thread run during the
            // wait.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no picture loaded, still " + view.getDrawable(), isLoaded(view.getDrawable()));
    }

    private static boolean isLoaded(Drawable drawable) {
        return drawable instanceof GlideDrawable || drawable instanceof TransitionDrawable
                || drawable instanceof BitmapDrawable;
    }
}
