/*
 * MVP view contract for an image picker, through which loading state, fetched images and folders,
 * errors, an empty result, a captured photo and the final picked images are shown.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.ui;

import com.SolteTor.ImageEditor.VideoEditor.gallerynew.model.Folder;
import com.SolteTor.ImageEditor.VideoEditor.gallerynew.model.Image;

import java.util.List;

public interface ImagePickerView extends MvpView {
  void showCapturedImage();

  void showFetchCompleted(List<Image> images, List<Folder> folders);

  void showError(Throwable throwable);

  void showLoading(boolean isLoading);

  void showEmpty();

  void finishPickImages(List<Image> images);
}
