package com.SolteTor.ImageEditor.VideoEditor.dragdrop;

/**
 * Adapter contract for a draggable grid; the grid asks it whether a cell may move and tells it
 * when the order has changed.
 */
public interface DynamicGridAdapterInterface {
    /**
     * @param position of the item in the grid adapter.
     * @return true if the item can be moved, false otherwise.
     */
    boolean canReorder(int position);

    /**
     * Called when the order of the items changes.
     *
     * @param originalPosition the position of the item being reordered.
     * @param newPosition      the new position of the item being reordered.
     */
    void reorderItems(int originalPosition, int newPosition);

    /**
     * Get column count
     */
    int getColumnCount();
}
