package com.SolteTor.ImageEditor.VideoEditor.edit.color;

/**
 * Callback for a picked color value.
 */
public interface OnColorChangedListener {

    /**
     * Called when the color is changed.
     * @param color the new color.
     */
    void onColorChanged(int color);
}
