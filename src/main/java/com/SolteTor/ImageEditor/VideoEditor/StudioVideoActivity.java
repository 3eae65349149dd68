/*
 * Builds the saved-video list from the .mp4 files of the video folder, in path order, each with
 * its name, path and a duration read from the file's metadata. An empty result hides the list and
 * shows the no-video text instead of setting an adapter.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SolteTor.ImageEditor.VideoEditor.mystudio.MyVideoAdapter;
import com.SolteTor.ImageEditor.VideoEditor.mystudio.VideoEntity;
import com.SolteTor.ImageEditor.VideoEditor.ultil.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Studio: the saved videos, each with share and delete.
 */
public class StudioVideoActivity extends BaseAppCompat {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_video);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<VideoEntity> videos = loadVideos();
        if (videos.isEmpty()) {
            showNoVideo();
        } else {
            recyclerView.setAdapter(new MyVideoAdapter(this, videos));
        }
    }

    private List<VideoEntity> loadVideos() {
        List<VideoEntity> videos = new ArrayList<>();
        // A missing or unreadable folder makes listFiles return null, which ends as an empty list
        // and so the no-video view.
        File[] files = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER + Config.PATH_VIDEO).listFiles();
        if (files == null) {
            return videos;
        }
        Arrays.sort(files);
        for (File file : files) {
            // Other files in the folder, such as notes.txt, are skipped; the suffix match is
            // case-sensitive.
            if (file.getName().endsWith(".mp4")) {
                videos.add(new VideoEntity(file.getName(), file.getAbsolutePath(), getDuration(file.getAbsolutePath())));
            }
        }
        return videos;
    }

    private long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing duration makes extractMetadata return null and parseLong throw, which the
            // catch below treats like an unreadable file.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            // 0 stands for an unknown duration; the video is still listed.
            return 0;
        } finally {
            // release runs on success and failure alike, so the retriever's native resources are
            // freed on every call.
            try {
                retriever.release();
            } catch (IOException ignored) {
                // Nothing is left to free.
            }
        }
    }

    public void showNoVideo() {
        recyclerView.setVisibility(View.GONE);
        findViewById(R.id.tvNoVideo).setVisibility(View.VISIBLE);
    }
}
