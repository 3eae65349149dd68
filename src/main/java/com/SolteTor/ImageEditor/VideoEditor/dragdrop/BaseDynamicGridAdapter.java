/*
 * Keeps the grid's items in a list of its own, copied at construction, and moves or removes
 * entries in it, notifying the grid after each change. Subclasses supply the cell views.
 */
package com.SolteTor.ImageEditor.VideoEditor.dragdrop;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over its own copy of the items; every item may be moved.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private Context mContext;
    private ArrayList<Object> mItems = new ArrayList<>();
    private int mColumnCount;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.mContext = context;
        // This is a copy, so later changes to the caller's list do not reach the grid, and the
        // caller must mirror moves and removals itself.
        this.mItems.addAll(items);
        this.mColumnCount = columnCount;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it is moved or when an earlier item is
        // removed.
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return true;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Remove, then insert: moving 2 to 0 over [a, b, c] gives [c, a, b].
        mItems.add(newPosition, mItems.remove(originalPosition));
        notifyDataSetChanged();
    }

    @Override
    public int getColumnCount() {
        return mColumnCount;
    }

    public void removeItem(int position) {
        // Items after the position shift down by one.
        mItems.remove(position);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }
}
