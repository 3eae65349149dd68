package com.SolteTor.ImageEditor.VideoEditor.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binds an array of drawable resource ids to RecyclerView cells. Each cell is forced to a pH by pH
 * square and filled through Glide with a cross-fade and no disk caching. setObjects swaps the
 * array, and getItemCount follows the current array's length.
 */
public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.MyViewHolder> {
    private Context context;
    private int[] objects;
    private int pH = 0;

    public ResourceAdapter(Context context, int[] objects, int pH) {
        this.context = context;
        this.objects = objects;
        this.pH = pH;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int item = objects[position];
        // The size is set on every bind, so a recycled holder always ends up pH square whatever
        // its layout declared.
        holder.llForm.getLayoutParams().height = pH;
        holder.llForm.getLayoutParams().width = pH;

        Glide.with(context).load(item).crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);
    }

    @Override
    public int getItemCount() {
        return objects.length;
    }

    /**
     * Replaces only the array reference and returns this; the list does not redraw until the
     * caller notifies the adapter.
     */
    public ResourceAdapter setObjects(int[] objects) {
        this.objects = objects;

        return this;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llForm;
        private ImageView imgThumb;

        MyViewHolder(View view) {
            super(view);
            llForm = (LinearLayout) view.findViewById(R.id.llForm);
            imgThumb = (ImageView) view.findViewById(R.id.view_resource);
        }
    }
}
