/*
 * Drives StudioVideoActivity against files in its video folder, with durations registered per path
 * on Robolectric's MediaMetadataRetriever shadow. The tests check each row's name, duration and
 * thumbnail, the no-video text for an empty folder, and the share intent. They also check deleting
 * or keeping a video through the row's overflow menu and its confirm dialog. Each test writes its
 * files before starting the activity, since the folder is read only while it starts.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.ultil.Config;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galrono.mylibs.ConfigLibs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudioVideoActivityTest {
    private File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER + Config.PATH_VIDEO);
        // mkdirs is false for an existing folder, so each test must begin with empty storage.
        assertTrue(folder.mkdirs());
    }

    @Test
    public void listsEachVideoWithNameDurationAndThumbnail() throws Exception {
        video("Holiday trip.mp4", "65000");
        video("party.mp4", "3723000");
        // Not an .mp4, so the list has two rows, not three.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        StudioVideoActivity activity = start();

        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Rows follow path order; Holiday precedes party whether or not case counts, and the .mp4
        // suffix is dropped from the title.
        assertEquals("Holiday trip", text(activity, 0, R.id.title));
        // 65000 ms is 65 s, shown as 01:05.
        assertEquals("01:05", text(activity, 0, R.id.count));
        assertEquals("party", text(activity, 1, R.id.title));
        // 3723000 ms is 3723 s, at least an hour, so the hour form 1:02:03 is used.
        assertEquals("1:02:03", text(activity, 1, R.id.count));
        TestPictures.awaitPicture((ImageView) row(activity, 0).findViewById(R.id.thumbnail));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoVideo).getVisibility());
    }

    @Test
    public void showsNoVideoForAnEmptyFolder() {
        StudioVideoActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoVideo).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void shareSendsTheVideoAsContentWithAppNameAndStoreLink() throws Exception {
        File clip = video("clip.mp4", "1000");
        StudioVideoActivity activity = start();

        choose(activity, 0, R.id.share_menu);

        // The share menu starts a chooser wrapping the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI, as the FileProvider serves it, not a file URI.
        assertEquals("content", stream.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                bytes.write(b);
            }
            // Reading through the content resolver must give the file's exact bytes.
            assertArrayEquals(Files.readAllBytes(clip.toPath()), bytes.toByteArray());
        }
        assertEquals("Image Video Editor", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the store link followed by the app's package name.
        assertEquals(ConfigLibs.linkPlay + "com.SolteTor.ImageEditor.VideoEditor", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteConfirmedRemovesFileAndRowThenShowsNoVideo() throws Exception {
        File first = video("a.mp4", "1000");
        File second = video("b.mp4", "2000");
        StudioVideoActivity activity = start();

        choose(activity, 0, R.id.delete_menu);
        // The delete item opens a confirm dialog instead of deleting at once.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", dialog.getTitleView().getText().toString());
        assertEquals("Delete this video?", dialog.getContentView().getText().toString());
        // Confirms with the positive button.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(first.exists());
        // Only the chosen row's file is removed.
        assertTrue(second.exists());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("b", text(activity, 0, R.id.title));
        // One row is left, so the list stays and the no-video text stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoVideo).getVisibility());

        // Deleting the last row switches the screen to the no-video text.
        choose(activity, 0, R.id.delete_menu);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(second.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoVideo).getVisibility());
    }

    @Test
    public void deleteCancelledKeepsFileAndRow() throws Exception {
        File clip = video("clip.mp4", "1000");
        StudioVideoActivity activity = start();

        choose(activity, 0, R.id.delete_menu);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without deleting anything.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(clip.exists());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    /**
     * Creates a file in the video folder, registers its duration for that path, and returns the
     * file for later existence checks.
     */
    private File video(String name, String durationMs) throws IOException {
        File file = new File(folder, name);
        // The content is the file's name, so different files have distinct bytes for the share
        // check.
        Files.write(file.toPath(), name.getBytes());
        // getDuration reads back this string for the same absolute path.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return file;
    }

    private static StudioVideoActivity start() {
        // setup runs create, start and resume, and visible attaches the window so the list is laid
        // out.
        return Robolectric.buildActivity(StudioVideoActivity.class).setup().visible().get();
    }

    private static RecyclerView list(StudioVideoActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static View row(StudioVideoActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(StudioVideoActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    /** Opens the row's overflow popup and taps the menu row with that id. */
    private static void choose(StudioVideoActivity activity, int position, int itemId) {
        row(activity, position).findViewById(R.id.overflow).performClick();
        // The overflow opens a popup window whose content is a ListView of MenuItem rows.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                // performItemClick triggers the popup's item listener as a tap would.
                menu.performItemClick(null, i, 0);
            }
        }
        // Idling lets the menu action, and any dialog it opens, run.
        shadowOf(getMainLooper()).idle();
    }
}
