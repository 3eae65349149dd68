package com.SolteTor.ImageEditor.VideoEditor.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Feeds a grid widget from an array of drawable resource ids, using the same item layout as
 * ResourceAdapter. Each image shows in a pW by pW square and is loaded by Glide. getView inflates
 * and sizes a cell only when no recycled view is given, and keeps the cell's child views in a
 * tagged holder. The image itself is loaded on every call.
 */
public class StickerGridAdapter extends BaseAdapter {
    private Context context;
    private int[] objects;
    private LayoutInflater inflater;
    private int pW;

    public StickerGridAdapter(Context context, int[] objects, int pW) {
        this.context = context;
        this.objects = objects;
        this.pW = pW;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the resource id boxed as an Integer; getItemId is just the position.
        return objects[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final int item = objects[i];
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.resource_item, null);

            holder = new ViewHolder(view);

            // Only new cells are sized here; a recycled view already carries the pW size from its
            // first inflation.
            holder.llForm.getLayoutParams().height = pW;
            holder.llForm.getLayoutParams().width = pW;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // This runs on every call, so a reused cell is reloaded with the image for its new
        // position.
        Glide.with(context).load(item).crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);

        return view;
    }

    /**
     * Replaces the array reference and returns this for chaining; getCount follows the new length.
     */
    public StickerGridAdapter setObjects(int[] objects) {
        this.objects = objects;

        return this;
    }

    class ViewHolder {
        private LinearLayout llForm;
        private ImageView imgThumb;

        public ViewHolder(View view) {
            this.llForm = (LinearLayout) view.findViewById(R.id.llForm);
            this.imgThumb = (ImageView) view.findViewById(R.id.view_resource);
        }
    }
}
