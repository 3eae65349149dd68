/*
 * Pairs a view with its bitmap; the constructor leaves text and textColor unset.
 */
package com.SolteTor.ImageEditor.VideoEditor.edit.stickey;

import android.graphics.Bitmap;
import android.view.View;

public class ItemView {
    public View view;
    public Bitmap bm;
    public String text;
    public int textColor;

    public ItemView(View v, Bitmap bm){
        this.view = v;
        this.bm = bm;

    }

}
