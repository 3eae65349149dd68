/*
 * Holds one video's values, set once by the constructor and afterwards read only through getters.
 */
package com.SolteTor.ImageEditor.VideoEditor.mystudio;

/**
 * One saved video: file name, path and duration in ms.
 */
public class VideoEntity {
    private String fileName;
    private String filePath;
    private long duration;

    public VideoEntity(String fileName, String filePath, long duration) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        // Milliseconds; StudioVideoActivity passes 0 when the file's duration could not be read.
        return duration;
    }
}
