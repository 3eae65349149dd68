/*
 * Deletes the file at a path and reports whether File.delete succeeded.
 */
package com.SolteTor.ImageEditor.VideoEditor.ultil;

import java.io.File;

public class FileUtil {

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
