/*
 * Callback invoked with the Folder that a user has clicked.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.listeners;

import com.SolteTor.ImageEditor.VideoEditor.gallerynew.model.Folder;

public interface OnFolderClickListener {
  void onFolderClick(Folder folder);
}
