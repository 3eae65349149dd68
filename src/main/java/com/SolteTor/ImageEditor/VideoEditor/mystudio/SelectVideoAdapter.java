/*
 * BaseAdapter for choosing a video, showing each video's thumbnail, its name without .mp4 and its
 * formatted duration in a square cell pW pixels wide. It copies the given entries into its own
 * ArrayList, so later changes to the caller's list are not reflected. Rows use a view holder: each
 * new view is inflated and sized once, and recycled views reuse the holder stored in their tag.
 */
package com.SolteTor.ImageEditor.VideoEditor.mystudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.SolteTor.ImageEditor.VideoEditor.ultil.UtilLibs;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoAdapter extends BaseAdapter {
    private ArrayList<VideoEntity> mList;
    private LayoutInflater inflater;
    private Context context;
    private int pW;

    public SelectVideoAdapter(Context context, List<VideoEntity> objects, int pPW) {
        // A copy, not a reference, so the adapter's contents are fixed at construction.
        mList = new ArrayList<>();
        mList.addAll(objects);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pW = pPW;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VideoEntity item = mList.get(position);
        ViewHolder holder;
        // Only freshly inflated views are given the pW square size, since recycled views already
        // carry it along with their holder in the tag.
        if (convertView == null) {
            // Inflated without a parent, so layout params declared on the root in the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.select_video_item, null);
            holder = new ViewHolder(convertView);
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind reloads the thumbnail and both texts, because a recycled view still shows the
        // previous item's content.
        Glide.with(context).load(item.getFilePath()).into(holder.mCoverImage);
        holder.mNameText.setText(item.getFileName().replace(".mp4", ""));
        holder.mTimeText.setText(UtilLibs.convertDuration(item.getDuration()));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlMain;
        TextView mNameText;
        TextView mTimeText;
        ImageView mCoverImage;

        public ViewHolder(View view) {
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMainVideoView);
            mCoverImage = (ImageView) view.findViewById(R.id.thumbnail);
            mNameText = (TextView) view.findViewById(R.id.tv_video_name);
            mTimeText = (TextView) view.findViewById(R.id.tv_video_duration);
        }
    }
}
