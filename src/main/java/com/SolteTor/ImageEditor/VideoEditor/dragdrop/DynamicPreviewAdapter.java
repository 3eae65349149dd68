/*
 * Shows a grid of image paths as square, numbered thumbnails, each cell offering either an edit
 * icon or a delete button. The constructor copies the items into its own path list, and getView
 * loads images from that list by position, so setPathList changes what cells display. The isDelete
 * flag decides on each bind which icon shows. Tapping delete clears the flag and passes the cell's
 * position to the owning activity's deleteItemImage.
 */
package com.SolteTor.ImageEditor.VideoEditor.dragdrop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.SolteTor.ImageEditor.VideoEditor.SortAndEditActivity;
import com.SolteTor.ImageEditor.VideoEditor.gallerynew.ui.ShapedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class DynamicPreviewAdapter extends BaseDynamicGridAdapter {
    private SortAndEditActivity context;
    private boolean isDelete = false;
    private int pW;
    /**
     * The adapter's own copy of the paths, filled in the constructor; getView reads from here, not
     * from the list given to the base class.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    public DynamicPreviewAdapter(SortAndEditActivity context, List<String> items, int columnCount, int pW) {
        super(context, items, columnCount);
        pathList.addAll(items);
        this.context = context;
        this.pW = pW;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_drag, null);
            holder = new ViewHolder(convertView);
            // Sizing happens only on first inflation; a recycled view keeps the pW by pW square it
            // was given then.
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            Glide.clear(holder.target);
        }
        // Each bind starts a new load into a fresh target; a recycled cell's earlier load is
        // cleared above, so it cannot land in the cell after the new one.
        holder.target = Glide.with(context).load(pathList.get(position)).asBitmap().dontAnimate()
                .placeholder(R.color.colorTranparent)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>(200, 200) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // A recycled cell may still show its previous bitmap, so it is blanked while the
                // new one loads.
                holder.image.setImageResource(android.R.color.transparent);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                holder.image.setImageBitmap(resource);
            }
        });
        // The label is 1-based, so position 0 shows "1".
        holder.posImage.setText(String.valueOf(position + 1));
        // This is applied again on every bind, so a recycled cell follows the current mode rather
        // than the mode it was created in.
        if (isDelete) {
            holder.imgDel.setVisibility(View.VISIBLE);
            holder.imageEdit.setVisibility(View.GONE);
        } else {
            holder.imgDel.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so it captures this cell's current position; delete
        // mode is cleared before the activity is told.
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setIsDelete(false);
                context.deleteItemImage(position);
            }
        });

        return convertView;
    }

    /**
     * Stores the given list itself, not a copy, and returns this for chaining; nothing here
     * redraws the grid.
     */
    public DynamicPreviewAdapter setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;

        return this;
    }

    public ArrayList<String> getPathList() {
        return this.pathList;
    }

    public DynamicPreviewAdapter setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;

        return this;
    }

    public boolean isDelete() {
        return isDelete;
    }

    private class ViewHolder {
        private ImageView imageEdit;
        private ShapedImageView image;
        private ImageView imgDel;
        private TextView posImage;
        private RelativeLayout rlMain;
        private SimpleTarget<Bitmap> target;

        private ViewHolder(View view) {
            this.imageEdit = (ImageView) view.findViewById(R.id.imageEdit);
            this.image = (ShapedImageView) view.findViewById(R.id.item_img);
            this.imgDel = (ImageView) view.findViewById(R.id.imgeDelDrop);
            this.posImage = (TextView) view.findViewById(R.id.posImage);
            this.rlMain = (RelativeLayout) view.findViewById(R.id.rMainPhoto);
        }
    }

}
