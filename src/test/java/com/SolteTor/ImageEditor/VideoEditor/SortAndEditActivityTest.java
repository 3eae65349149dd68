/*
 * Drives SortAndEditActivity against real PNG files in its input folder. Three single-colour
 * images are written out of name order before the activity starts, so each cell's picture can be
 * told apart by one pixel's colour. The tests check the sorted, numbered square cells, the icons
 * in delete mode, deleting a cell and a long-press drag. They also check that a recycled cell is
 * not overwritten by a picture load started for its earlier position. Moves and deletions are
 * checked both in the adapter's path list and in the cells shown.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.dragdrop.DynamicPreviewAdapter;
import com.SolteTor.ImageEditor.VideoEditor.ultil.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortAndEditActivityTest {
    private File folder;
    private SortAndEditActivity activity;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER + Config.PATH_IMAGE_INPUT);
        // mkdirs returns false for an existing folder, so this also checks that each test starts
        // with fresh storage.
        assertTrue(folder.mkdirs());
        // Written as c, a, b so that only the sort can produce a, b, c.
        image("c.png", Color.BLUE);
        image("a.png", Color.RED);
        image("b.png", Color.GREEN);
        // The images must exist before the activity is built, since it lists the folder once in
        // onCreate.
        activity = Robolectric.buildActivity(SortAndEditActivity.class).setup().visible().get();
        grid = (GridView) activity.findViewById(R.id.gridView);
    }

    @Test
    public void showsImagesSortedByNameInNumberedSquareCellsWithEditIcons() throws Exception {
        assertCells(Color.RED, Color.GREEN, Color.BLUE);
        View cell = grid.getChildAt(0).findViewById(R.id.rMainPhoto);
        // With three columns, each cell is one third of the screen width, and it is square.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 3, cell.getWidth());
        assertEquals(cell.getWidth(), cell.getHeight());
        assertEquals(Arrays.asList(path("a.png"), path("b.png"), path("c.png")), adapter().getPathList());
    }

    @Test
    public void deleteControlSwitchesCellsToDeleteIcons() {
        // One click turns delete mode on.
        activity.findViewById(R.id.btnDelete).performClick();
        redraw();

        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.imgeDelDrop).getVisibility());
            assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.imageEdit).getVisibility());
        }
    }

    @Test
    public void deleteIconRemovesThatImageAndRenumbers() throws Exception {
        activity.findViewById(R.id.btnDelete).performClick();
        redraw();
        // Deleting a from [a, b, c] leaves [b, c], labelled 1 and 2.
        grid.getChildAt(0).findViewById(R.id.imgeDelDrop).performClick();
        redraw();

        assertEquals(Arrays.asList(path("b.png"), path("c.png")), adapter().getPathList());
        assertCells(Color.GREEN, Color.BLUE);
    }

    @Test
    public void longPressDroppedOnAnotherCellMovesTheImage() throws Exception {
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        // The touch goes down at the centre of cell 0; the final 0 is the meta state.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                from.getLeft() + from.getWidth() / 2f, from.getTop() + from.getHeight() / 2f, 0));
        // Advancing the looper past twice the long-press timeout lets the grid fire its long
        // press, which records position 0 as the drag start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        // Lifting over the centre of cell 2 moves a from 0 to 2, so [a, b, c] becomes [b, c, a].
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                to.getLeft() + to.getWidth() / 2f, to.getTop() + to.getHeight() / 2f, 0));
        redraw();

        assertEquals(Arrays.asList(path("b.png"), path("c.png"), path("a.png")), adapter().getPathList());
        assertCells(Color.GREEN, Color.BLUE, Color.RED);
    }

    @Test
    public void recycledCellKeepsItsNewPictureWhenTheEarlierLoadIsStillRunning() throws Exception {
        // A fourth, yellow image, used only by this test's own adapter.
        image("d.png", Color.YELLOW);
        // A separate adapter over d (yellow) and b (green) with 60-pixel cells, not attached to
        // the grid.
        DynamicPreviewAdapter preview = new DynamicPreviewAdapter(activity, Arrays.asList(path("d.png"), path("b.png")), 3, 60);
        // b is loaded to completion once in a throwaway view before the race is set up.
        TestPictures.awaitPicture((ImageView) preview.getView(1, null, grid).findViewById(R.id.item_img));
        // Binding position 0 starts the yellow load into this view.
        View cell = preview.getView(0, null, grid);
        // The same view is at once rebound to position 1, as a grid does when recycling, while the
        // yellow load may still be running.
        preview.getView(1, cell, grid);
        // About half a second of sleeping and idling lets any pending load finish and post its
        // result.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        ImageView picture = (ImageView) cell.findViewById(R.id.item_img);
        // Green means the late yellow result was not applied to the recycled view.
        assertEquals(Color.GREEN, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
    }

    /** Each cell in order: its 1-based label, the edit icon, and the picture of that colour. */
    private void assertCells(int... colors) throws InterruptedException {
        // grid.getCount comes from the adapter, so this checks the number of entries and not only
        // the visible children.
        assertEquals(colors.length, grid.getCount());
        for (int i = 0; i < colors.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(String.valueOf(i + 1), ((TextView) cell.findViewById(R.id.posImage)).getText().toString());
            assertEquals(View.VISIBLE, cell.findViewById(R.id.imageEdit).getVisibility());
            assertEquals(View.GONE, cell.findViewById(R.id.imgeDelDrop).getVisibility());
            ImageView picture = (ImageView) cell.findViewById(R.id.item_img);
            TestPictures.awaitPicture(picture);
            // Every pixel of each source image has the same colour, so one pixel identifies which
            // file the cell shows.
            assertEquals(colors[i], ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
        }
    }

    private DynamicPreviewAdapter adapter() {
        return (DynamicPreviewAdapter) grid.getAdapter();
    }

    private void redraw() {
        // Runs 100 ms of main-looper time so posted data changes and layout take effect.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String path(String name) {
        // Absolute paths, matching the form loadImages stores.
        return new File(folder, name).getAbsolutePath();
    }

    private void image(String name, int color) throws Exception {
        // 20 × 20 pixels, filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
