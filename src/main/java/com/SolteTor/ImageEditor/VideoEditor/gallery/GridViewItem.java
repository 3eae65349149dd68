package com.SolteTor.ImageEditor.VideoEditor.gallery;

/**
 * One cell of an album's grid; no member of it is used yet.
 */
public class GridViewItem {
}
