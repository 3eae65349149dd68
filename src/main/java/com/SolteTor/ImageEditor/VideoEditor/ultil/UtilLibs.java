/*
 * Formats millisecond durations as clock text for display.
 */
package com.SolteTor.ImageEditor.VideoEditor.ultil;

import java.util.Locale;

public class UtilLibs {

    /**
     * mm:ss, or h:mm:ss from one hour.
     */
    public static String convertDuration(long ms) {
        // Whole seconds, rounded down: 3723000 ms gives 3723 s, shown as 1:02:03, and 65000 ms
        // gives 01:05.
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * mm:ss.S, with tenths of a second.
     */
    public static String convertDurationMili(int ms) {
        // Minutes are not wrapped at the hour: 65432 ms gives 01:05.4, and 3723000 ms gives
        // 62:03.0.
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}
