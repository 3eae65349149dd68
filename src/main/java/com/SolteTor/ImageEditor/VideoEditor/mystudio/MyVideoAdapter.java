/*
 * RecyclerView adapter for saved videos: each row shows the file name without .mp4, a formatted
 * duration and a Glide-loaded thumbnail. Tapping a row's overflow icon stores that row's position
 * in pos and opens a popup menu. Share hands the file to the hosting BaseAppCompat, and delete
 * asks for confirmation before removing both the file and the list entry. The adapter works on the
 * list it was given, not a copy, so removals are visible to the caller. The context must be a
 * BaseAppCompat for sharing and a StudioVideoActivity for the empty-state callback.
 */
package com.SolteTor.ImageEditor.VideoEditor.mystudio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.BaseAppCompat;
import com.SolteTor.ImageEditor.VideoEditor.R;
import com.SolteTor.ImageEditor.VideoEditor.StudioVideoActivity;
import com.SolteTor.ImageEditor.VideoEditor.ultil.FileUtil;
import com.SolteTor.ImageEditor.VideoEditor.ultil.UtilLibs;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.galrono.mylibs.ConfigLibs;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameText;
        private TextView mTimeText;
        private ImageView mCoverImage;
        private ImageView overflow;

        public MyViewHolder(View view) {
            super(view);
            mNameText = (TextView) view.findViewById(R.id.title);
            mTimeText = (TextView) view.findViewById(R.id.count);
            mCoverImage = (ImageView) view.findViewById(R.id.thumbnail);
            overflow = (ImageView) view.findViewById(R.id.overflow);
        }
    }

    /**
     * Row chosen by the last overflow click, and -1 until then. The menu and the delete dialog
     * both act on this index, so they target whichever row was clicked last.
     */
    private int pos = -1;
    private Context context;
    /**
     * The same list object the caller passed in; deletions change it directly.
     */
    private List<VideoEntity> objects;

    public MyVideoAdapter(Context context, List<VideoEntity> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_video_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoEntity item = objects.get(position);
        String name = item.getFileName();
        // replace removes every occurrence of .mp4 in the name, not only a trailing extension.
        holder.mNameText.setText(name.replace(".mp4", ""));
        holder.mTimeText.setText(UtilLibs.convertDuration(item.getDuration()));
        Glide.with(context).load(item.getFilePath()).into(holder.mCoverImage);
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; after a delete,
                // notifyDataSetChanged rebinds the rows so the captured positions match the
                // shorter list again.
                pos = position;
                showPopupMenu(holder.overflow);
            }
        });
    }

    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_myvideo, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returns true for the two handled items so the click counts as consumed; any other id
            // returns false.
            switch (menuItem.getItemId()) {
                // The share text joins the app name with ConfigLibs.linkPlay followed by this
                // package name.
                case R.id.share_menu:
                    ((BaseAppCompat) context).shareImageAndText(objects.get(pos).getFilePath()
                            , context.getString(R.string.app_name)
                            , ConfigLibs.linkPlay + context.getPackageName());
                    return true;
                case R.id.delete_menu:
                    showDialogDelete();
                    return true;
                default:
            }
            return false;
        }
    }

    private void showDialogDelete() {
        new MaterialDialog.Builder(context).title(R.string.delete)
                .content(R.string.delete_content)
                .positiveText(R.string.ok).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Order matters here: the file path is read before the entry is removed,
                        // and the removal comes before the refresh and the empty check. pos is an
                        // int, so remove deletes by index.
                        FileUtil.deleteFile(objects.get(pos).getFilePath());
                        objects.remove(pos);
                        MyVideoAdapter.this.notifyDataSetChanged();
                        // Once the last video is gone, the activity is told to show its empty
                        // state.
                        if (objects.size() == 0) {
                            ((StudioVideoActivity) context).showNoVideo();
                        }

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel only closes the dialog, leaving the file and the list untouched.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
