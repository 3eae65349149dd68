/*
 * Callback contract for an image load: success delivers the loaded images together with their
 * folders, and failure delivers the thrown error.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.common;

import com.SolteTor.ImageEditor.VideoEditor.gallerynew.model.Folder;
import com.SolteTor.ImageEditor.VideoEditor.gallerynew.model.Image;

import java.util.List;

public interface ImageLoaderListener {
  void onImageLoaded(List<Image> images, List<Folder> folders);

  void onFailed(Throwable throwable);
}
