/*
 * Loads a MediaStore mini thumbnail for an image id and rotates it upright by the given
 * orientation. It returns null if anything fails.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class GalleryUtility {

    public static Bitmap getThumbnailBitmap(Context context, int thumbImageId, int orientation) {

        Bitmap image = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        // A sample size of 2 decodes at half width and half height, a quarter of the pixels.
        options.inSampleSize = 2;

        try {
            image = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), thumbImageId, MediaStore.Images.Thumbnails.MINI_KIND, options);
            Bitmap rotatedBitmap = rotateImage(image, orientation);

            // rotateImage returns null for orientation 0; in that case the unrotated thumbnail is
            // kept.
            if (rotatedBitmap != null) {
                image = rotatedBitmap;
            }

        } catch (Exception thumbnailException) {
            // Any exception yields null, including one raised when rotating a null thumbnail.
            image = null;
        }

        return image;
    }

    private static Bitmap rotateImage(Bitmap sourceImage, int orientationAngle) {
        Bitmap rotateImage = null;
        Matrix rotateMatrix = new Matrix();

        if (orientationAngle == 90)
            rotateMatrix.postRotate(90);
        else if (orientationAngle == 180)
            rotateMatrix.postRotate(180);
        else if (orientationAngle == 270)
            rotateMatrix.postRotate(270);


        // Angles other than 0, 90, 180 and 270 leave the matrix unrotated but still produce a new
        // bitmap copy.
        if (orientationAngle != 0)
            rotateImage = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), rotateMatrix, true);

        return rotateImage;
    }
}
