/*
 * Callback for an image click, given the clicked view and its position.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.listeners;

import android.view.View;

public interface OnImageClickListener {
  void onClick(View view, int position);
}
