/*
 * Lists the image files of the input folder, sorted by path, in a grid of square cells each one
 * third of the screen wide, and lets the user reorder or delete them. A long press records the
 * pressed position in dragFrom. The grid's touch listener then waits for the finger to lift over
 * another cell and moves that entry both in the adapter's path list and in its item list, so the
 * two stay in the same order. The delete button only flips the adapter's delete mode; removal goes
 * through deleteItemImage.
 */
package com.SolteTor.ImageEditor.VideoEditor;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.SolteTor.ImageEditor.VideoEditor.dragdrop.DynamicPreviewAdapter;
import com.SolteTor.ImageEditor.VideoEditor.ultil.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sort & edit: the input images in a numbered grid; a cell is moved by a long press dropped on
 * another cell, and removed in delete mode.
 */
public class SortAndEditActivity extends BaseAppCompat {
    private static final int COLUMN_COUNT = 3;
    private DynamicPreviewAdapter adapter;
    private GridView gridView;
    /**
     * Position picked by the last long press, or INVALID_POSITION when no drag is under way; it is
     * cleared on every finger lift.
     */
    private int dragFrom = AdapterView.INVALID_POSITION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_and_edit);
        gridView = (GridView) findViewById(R.id.gridView);

        // Cell size in pixels, e.g. 1080 / 3 = 360 on a screen 1080 pixels wide.
        int pW = getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
        adapter = new DynamicPreviewAdapter(this, loadImages(), COLUMN_COUNT, pW);
        gridView.setNumColumns(adapter.getColumnCount());
        gridView.setAdapter(adapter);

        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setIsDelete(!adapter.isDelete()).notifyDataSetChanged();
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragFrom = adapter.canReorder(position) ? position : AdapterView.INVALID_POSITION;
                // Returning true consumes the long press, so it does not also count as a click; a
                // position that cannot be reordered starts no drag.
                return dragFrom != AdapterView.INVALID_POSITION;
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dragFrom != AdapterView.INVALID_POSITION && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int to = gridView.pointToPosition((int) event.getX(), (int) event.getY());
                    if (to != AdapterView.INVALID_POSITION && to != dragFrom) {
                        ArrayList<String> paths = adapter.getPathList();
                        // This is the same move reorderItems makes on the adapter's items: from 0
                        // to 2 over [a, b, c], removing a gives [b, c], and inserting at 2 gives
                        // [b, c, a].
                        paths.add(to, paths.remove(dragFrom));
                        adapter.reorderItems(dragFrom, to);
                    }
                    dragFrom = AdapterView.INVALID_POSITION;
                }
                // Returning false leaves the event to the GridView, which needs it for scrolling,
                // clicks and detecting the long press itself.
                return false;
            }
        });
    }

    private List<String> loadImages() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER + Config.PATH_IMAGE_INPUT).listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the grid then starts
        // empty.
        if (files != null) {
            // File order compares path names, so a.png, b.png and c.png appear in that order
            // whatever their order on disk.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public void deleteItemImage(int position) {
        // The path list changes first and the adapter's own item list second, which keeps both at
        // the same length and order.
        adapter.getPathList().remove(position);
        adapter.removeItem(position);
    }
}
