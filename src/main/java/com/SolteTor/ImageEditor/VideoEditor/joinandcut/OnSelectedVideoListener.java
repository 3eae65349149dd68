/*
 * Callback that reports a chosen action as a single int value.
 */
package com.SolteTor.ImageEditor.VideoEditor.joinandcut;

public interface OnSelectedVideoListener {
    public void actionSelected(int res);
}
