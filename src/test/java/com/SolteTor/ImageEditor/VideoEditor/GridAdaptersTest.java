/*
 * Checks three cell adapters by showing each one alone in a started StudioVideoActivity. The video
 * picker must show each video's name and duration. The sticker grid and the horizontal resource
 * list must size every cell to the square size passed in and fill its image view. Each test
 * replaces the activity's content with one bare list view, gives it an adapter, and runs the main
 * looper so the cells are laid out before they are read.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.edit.adapter.ResourceAdapter;
import com.SolteTor.ImageEditor.VideoEditor.edit.adapter.StickerGridAdapter;
import com.SolteTor.ImageEditor.VideoEditor.mystudio.SelectVideoAdapter;
import com.SolteTor.ImageEditor.VideoEditor.mystudio.VideoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridAdaptersTest {
    /**
     * Two of the app's drawables, used as sample resources by both resource adapters.
     */
    private static final int[] STICKERS = {R.drawable.ic_edit, R.drawable.ic_delete};
    private Activity activity;

    @Before
    public void setUp() {
        // Any started activity would do as host, since show replaces its content.
        activity = Robolectric.buildActivity(StudioVideoActivity.class).setup().visible().get();
    }

    @Test
    public void videoPickerShowsNameAndDurationInSquareCells() {
        GridView grid = show(new GridView(activity));
        // The last argument is the cell size in pixels, 150 here, which the width and height
        // checks below expect.
        grid.setAdapter(new SelectVideoAdapter(activity, Arrays.asList(
                new VideoEntity("trip.mp4", "/videos/trip.mp4", 95000),
                new VideoEntity("party.mp4", "/videos/party.mp4", 4000)), 150));
        // Idling runs the layout pass; without it the grid has no children to read.
        shadowOf(getMainLooper()).idle();

        View cell = grid.getChildAt(1);
        assertEquals(150, cell.findViewById(R.id.rlMainVideoView).getWidth());
        assertEquals(150, cell.findViewById(R.id.rlMainVideoView).getHeight());
        assertEquals("trip", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_video_name)).getText().toString());
        // 95000 ms is 95 s, one minute and 35 seconds, and the name drops its .mp4 suffix.
        assertEquals("01:35", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_video_duration)).getText().toString());
        assertEquals("party", ((TextView) cell.findViewById(R.id.tv_video_name)).getText().toString());
        // 4000 ms is 4 s.
        assertEquals("00:04", ((TextView) cell.findViewById(R.id.tv_video_duration)).getText().toString());
    }

    @Test
    public void stickerGridLoadsEachDrawableInASquareCell() throws Exception {
        GridView grid = show(new GridView(activity));
        grid.setAdapter(new StickerGridAdapter(activity, STICKERS, 90));
        shadowOf(getMainLooper()).idle();

        for (int i = 0; i < STICKERS.length; i++) {
            assertEquals(90, grid.getChildAt(i).findViewById(R.id.llForm).getWidth());
            assertEquals(90, grid.getChildAt(i).findViewById(R.id.llForm).getHeight());
            TestPictures.awaitPicture((ImageView) grid.getChildAt(i).findViewById(R.id.view_resource));
        }
    }

    @Test
    public void resourceListLoadsEachDrawableInASquareCell() throws Exception {
        RecyclerView list = show(new RecyclerView(activity));
        // Horizontal, so the two 70-pixel cells sit side by side.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ResourceAdapter(activity, STICKERS, 70));
        shadowOf(getMainLooper()).idle();

        for (int i = 0; i < STICKERS.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // which would fail here.
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(70, cell.findViewById(R.id.llForm).getWidth());
            assertEquals(70, cell.findViewById(R.id.llForm).getHeight());
            TestPictures.awaitPicture((ImageView) cell.findViewById(R.id.view_resource));
        }
    }

    private <T extends View> T show(T view) {
        // Setting the view as the content attaches it to the window, so it gets measured and laid
        // out.
        activity.setContentView(view);
        return view;
    }
}
