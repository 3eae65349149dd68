/*
 * Holds an album's name, ids and thumbnail image id. The image id and orientation lists start
 * empty, while gridItems starts null.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallery;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public String name;
    public String id;
    public int ID;
    public int imageIdForThumb;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<GridViewItem> gridItems;

}
