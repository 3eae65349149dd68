/*
 * Checks that FFmpegCmdUtil builds FFmpeg argument arrays with each value as its own element, and
 * that the video-building command is logged at error level.
 */
package com.SolteTor.ImageEditor.VideoEditor.ultil;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FFmpegCmdUtilTest {

    @Test
    public void addAudioKeepsPathsWithSpacesWhole() {
        // Each path, spaces and all, is a single element, so nothing is split on whitespace.
        assertArrayEquals(new String[]{"-i", "/my videos/a.mp4", "-i", "/my music/b.mp3", "-vcodec", "mpeg4", "-q:v", "3",
                        "-c:v", "copy", "-c:a", "aac", "-strict", "experimental", "-shortest", "/out dir/c.mp4"},
                FFmpegCmdUtil.cmdAddAudiotoVideo("/my videos/a.mp4", "/my music/b.mp3", "/out dir/c.mp4"));
    }

    @Test
    public void createVideoLogsItsCommand() {
        String[] cmd = FFmpegCmdUtil.cmdCreateVideo(2.0f, "/img%d.png", "/out.mp4", 720);

        // The 2.0 becomes the input frame rate 1/2.0, one image per 2 seconds, and 720 gives a
        // square scale of 720:720.
        assertArrayEquals(new String[]{"-framerate", "1/2.0", "-start_number", "0", "-i", "/img%d.png", "-vcodec", "mpeg4",
                "-q:v", "3", "-r", "20", "-vf", "scale=720:720", "/out.mp4"}, cmd);
        // The command's log entry is taken as the newest one recorded.
        ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("cmd = " + String.join(" ", cmd), logged.msg);
    }
}
