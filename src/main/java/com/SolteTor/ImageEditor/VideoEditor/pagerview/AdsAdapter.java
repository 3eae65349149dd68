/*
 * Shows a list of ad entries in a RecyclerView, one card per AdsObject with its icon and name. The
 * caller supplies the list and a pixel width that every card is forced to, and RecyclerView drives
 * inflation through onCreateViewHolder and filling through onBindViewHolder. The list is held by
 * reference and read on every bind and count, so it must stay non-null.
 */
package com.SolteTor.ImageEditor.VideoEditor.pagerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrono.mylibs.json.AdsObject;

import java.util.List;

// adapter show list ads v7
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.MyViewHolder> {
    /**
     * Read directly on each bind, so changes made to this list show up only after the adapter is
     * notified.
     */
    private List<AdsObject> objects;
    private Context context;
    /**
     * Width in pixels applied to every card's root layout.
     */
    private int pH = 0;

    public AdsAdapter(Context context, List<AdsObject> objects, final int pH) {
        this.context = context;
        this.objects = objects;
        this.pH = pH;
    }

    /**
     * Caches the three child views once per inflated card so binding skips repeated findViewById
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMainAds;
        private ImageView imgThumbAds;
        private TextView tvNameAds;

        MyViewHolder(View view) {
            super(view);
            llMainAds = (LinearLayout) view.findViewById(R.id.llMainAds);
            imgThumbAds = (ImageView) view.findViewById(R.id.imgThumbAds);
            tvNameAds = (TextView) view.findViewById(R.id.tvNameAds);
        }
    }

    @Override
    public AdsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the item itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdsAdapter.MyViewHolder holder, int position) {
        final AdsObject item = objects.get(position);

        // Set on every bind because holders are recycled, so each reused card is resized to pH
        // again before it is laid out.
        holder.llMainAds.getLayoutParams().width = pH;
        // Caches both original and resized icons on disk and fades the image in once it arrives.
        Glide.with(context).load(item.getIcon()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgThumbAds);
        holder.tvNameAds.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
