/*
 * Runs as a Robolectric test method: it seeds the app's folders, builds and shows the chosen
 * activity, and lets the main looper run for about two seconds. It then dumps the visible texts
 * and renders the window to a PNG.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.ultil.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a screen of the app with Robolectric as its host (not a test; the README's start command
 * runs it): -Dfiles=folder is copied into the app's folders (.mp4 to My Videos, the rest to the
 * input images), -Dscreen=SortAndEdit picks that screen over My Studio. Prints the texts shown and
 * saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String root = Environment.getExternalStorageDirectory() + Config.PATH_FOLDER;
        // Without -Dfiles the working directory is used; a folder that is missing gives null from
        // listFiles, and then nothing is copied.
        File[] files = new File(System.getProperty("files", ".")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // The .mp4 suffix alone decides which folder a file goes to.
            File target = new File(root + (file.getName().endsWith(".mp4") ? Config.PATH_VIDEO : Config.PATH_IMAGE_INPUT), file.getName());
            target.getParentFile().mkdirs();
            // Files.copy fails if the target already exists, so a name can be copied only once
            // into the same storage.
            Files.copy(file.toPath(), target.toPath());
        }
        // Any value other than SortAndEdit, or no value, opens My Studio.
        Class<? extends Activity> screen = "SortAndEdit".equals(System.getProperty("screen"))
                ? SortAndEditActivity.class : StudioVideoActivity.class;
        Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
        // Twenty rounds of a 100 ms sleep plus looper idling give background work about two
        // seconds to post its results to the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist under the working directory, or FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
