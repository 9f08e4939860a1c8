/*
 * Keeps a mutable list of items behind a RecyclerView adapter and gives subclasses helpers to add,
 * remove, clear and read items. The public mutators refresh the whole list with
 * notifyDataSetChanged. Subclasses still create and bind the view holders, using the context,
 * inflater and stored item-click listener kept here. SpaceItemDecoration is a separate spacing
 * rule that can be attached to the same list.
 */
package com.daldarix.app.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 【RecyclerView 数据适配器基类】
 *
 * @param <ItemData> 数据实体类的类型
 */
public abstract class BaseRecyclerAdapter<ItemData, Holder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Holder> {
    /**
     * Starts empty so an adapter built with a null list still works; the constructor may replace
     * it with the caller's list.
     */
    private List<ItemData> mDataList = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected OnRecyclerItemClickListener<ItemData> mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<ItemData> dataList) {
        mContext = context;
        if (dataList != null) {
            // The caller's list is kept by reference, so appends here change that list too, and
            // outside changes to it show up on the next refresh.
            mDataList = dataList;
        }
        mInflater = LayoutInflater.from(mContext);
    }

    public void appendItem(ItemData data) {
        if (data != null) {
            mDataList.add(data);
            notifyDataSetChanged();
        }
    }

    public void appendItemInHead(ItemData data) {
        if (data != null) {
            mDataList.add(0, data);
            notifyDataSetChanged();
        }
    }

    /**
     * The caller must notify afterwards, for example once a batch is added, or the RecyclerView
     * keeps showing the old rows.
     */
    protected final void appendItemWithoutNotify(ItemData data) {
        if (data != null) {
            mDataList.add(data);
        }
    }

    public void appendItems(List<ItemData> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void appendItemsInHead(List<ItemData> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.addAll(0, dataList);
        notifyDataSetChanged();
    }

    public final void clear() {
        if (mDataList == null) {
            return;
        }
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clear, nothing is notified, so the rows on screen are stale until the caller
     * refreshes.
     */
    public final void clearDataOnly() {
        if (mDataList != null) {
            mDataList.clear();
        }
    }

    public List<ItemData> getDataList() {
        return mDataList;
    }

    protected final int getDataListSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public ItemData getItem(int position) {
        // Any position outside 0 to count minus one, such as -1 or a position left over from a
        // removal, gives null instead of throwing.
        return position >= 0 && position < getItemCount() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return getDataListSize();
    }

    protected String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public void removeItem(ItemData data) {
        // List.remove(Object) drops only the first element equal to data; with no match the list
        // is unchanged but a refresh still runs.
        mDataList.remove(data);
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnRecyclerItemClickListener<ItemData> clickListener) {
        mOnItemClickListener = clickListener;
    }

    /**
     * 【Item点击的监听接口】
     */
    public interface OnRecyclerItemClickListener<ItemData> {
        void onItemClick(int position, ItemData t);
    }

    public interface OnRecyclerViewItemClickListenerAdvance {
        void onItemClick(View rootView, int viewType, int position);
    }

    /**
     * 【分割线规则】
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Every item gets left, right and bottom space but only the first gets top space, so
            // rows are one gap apart, not two: with space 8, row 0 has 8 above and 8 below, row 1
            // has 0 above and 8 below.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }
}
