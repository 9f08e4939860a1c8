/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper
 * (served only by JitPack). A small working adapter on the support RecyclerView:
 * - rows inflate layoutResId (BaseMultiItemQuickAdapter: the layout of the item's type) and the
 *   subclass fills them in convert(holder, item);
 * - OnItemClickListener gets taps on a row, OnItemChildClickListener / OnItemChildLongClickListener
 *   taps on the child views named by BaseViewHolder.addOnClickListener / addOnLongClickListener;
 *   every position handed to a listener is the item's index in getData() (headers not counted);
 * - header views (setHeaderView) stack in one vertical row above the items;
 * - the empty view (setEmptyView) fills the list while getData() is empty;
 * - load more: with a RequestLoadMoreListener set and load more enabled, a row after the items
 *   shows the load state; when that row comes into view it asks onLoadMoreRequested() once, until
 *   loadMoreComplete() (ready to ask again), loadMoreFail() (a tap retries) or loadMoreEnd()
 *   (shows there is no more; loadMoreEnd(true) hides the row). setEnableLoadMore(true) starts over.
 * The views it builds itself keep the ids of the library's own resources (values as in the app's
 * com.daldarix.app.data.R.Id): the holder tag BaseQuickAdapter_viewholder_support and the load
 * row's load_more_loading_view, load_more_load_fail_view, load_more_load_end_view,
 * loading_progress and loading_text.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // ids of the library's resources (see com.daldarix.app.data.R.Id)
    private static final int ID_VIEWHOLDER_TAG = 2131296263;    // BaseQuickAdapter_viewholder_support
    private static final int ID_LOAD_END_VIEW = 2131296495;     // load_more_load_end_view
    private static final int ID_LOAD_FAIL_VIEW = 2131296496;    // load_more_load_fail_view
    private static final int ID_LOADING_VIEW = 2131296497;      // load_more_loading_view
    private static final int ID_LOADING_PROGRESS = 2131296498;  // loading_progress
    private static final int ID_LOADING_TEXT = 2131296499;      // loading_text

    // view types of the rows the adapter adds itself; item types are the subclass's
    private static final int HEADER_VIEW = 0x7fff0111;
    private static final int LOADING_VIEW = 0x7fff0222;
    private static final int EMPTY_VIEW = 0x7fff0555;

    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;

    private final int mLayoutResId;
    private final List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    private boolean mLoadMoreEndGone;

    private final View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = positionOf((BaseViewHolder) v.getTag(ID_VIEWHOLDER_TAG));
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        }
    };

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(T data) {
        boolean wasEmptyView = isShowingEmpty();
        mData.add(data);
        if (wasEmptyView) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderCount() + mData.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public void setHeaderView(View header) {
        setHeaderView(header, 0);
    }

    /** Puts header in the header row at index, in place of the view there if there is one. */
    public void setHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (index < mHeaderLayout.getChildCount()) {
            mHeaderLayout.removeViewAt(index);
        } else {
            index = mHeaderLayout.getChildCount();
        }
        detach(header);
        if (header.getLayoutParams() == null) {
            mHeaderLayout.addView(header, index, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mHeaderLayout.addView(header, index);
        }
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    /** Also switches load more on; recyclerView is the list showing this adapter. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        setEnableLoadMore(true);
    }

    /** Shows or hides the load row; switching it on starts loading over (nothing loading, not ended). */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            mLoadMoreStatus = LOAD_DEFAULT;
            mLoadMoreEndGone = false;
        }
        notifyDataSetChanged();
    }

    /** The requested page has arrived: the load row asks again when it is next in view. */
    public void loadMoreComplete() {
        if (mLoadMoreStatus != LOAD_END) {
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is no more to load: the load row says so, or with gone set disappears. */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreStatus = LOAD_END;
        mLoadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    /** The request failed: the load row says so and a tap on it asks again. */
    public void loadMoreFail() {
        mLoadMoreStatus = LOAD_FAIL;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isShowingEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int getLoadMoreCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()
                || (mLoadMoreStatus == LOAD_END && mLoadMoreEndGone)) {
            return 0;
        }
        return 1;
    }

    /** Index in getData() of the item a holder shows, or NO_POSITION. */
    private int positionOf(BaseViewHolder holder) {
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - getHeaderCount();
    }

    void onChildClick(View view, BaseViewHolder holder) {
        int position = positionOf(holder);
        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    boolean onChildLongClick(View view, BaseViewHolder holder) {
        int position = positionOf(holder);
        return mOnItemChildLongClickListener != null && position != RecyclerView.NO_POSITION
                && mOnItemChildLongClickListener.onItemChildLongClick(this, view, position);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (isShowingEmpty() ? 1 : mData.size()) + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        position -= getHeaderCount();
        if (position < 0) {
            return HEADER_VIEW;
        }
        if (isShowingEmpty()) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return LOADING_VIEW;
    }

    /** The view type of the item at index position of getData(). */
    int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout of items of viewType. */
    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detach(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                view = detach(mEmptyLayout);
                break;
            case LOADING_VIEW:
                view = createLoadMoreView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
                break;
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        view.setTag(ID_VIEWHOLDER_TAG, holder);
        @SuppressWarnings("unchecked")
        K k = (K) holder;
        return k;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(mItemClick);
                }
                convert(holder, mData.get(position - getHeaderCount()));
                break;
        }
    }

    private void bindLoadMore(K holder) {
        if (mLoadMoreStatus == LOAD_DEFAULT) {
            mLoadMoreStatus = LOAD_LOADING;
            // asked after this layout pass, so the listener may change the list at once
            View host = mRecyclerView != null ? mRecyclerView : holder.itemView;
            host.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreStatus == LOAD_LOADING && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        holder.itemView.findViewById(ID_LOADING_VIEW).setVisibility(
                mLoadMoreStatus == LOAD_LOADING ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(ID_LOAD_FAIL_VIEW).setVisibility(
                mLoadMoreStatus == LOAD_FAIL ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(ID_LOAD_END_VIEW).setVisibility(
                mLoadMoreStatus == LOAD_END ? View.VISIBLE : View.GONE);
    }

    private View createLoadMoreView(Context context) {
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40 * dp));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(ID_LOADING_VIEW);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setId(ID_LOADING_PROGRESS);
        loading.addView(progress);
        TextView loadingText = loadMoreText(context, "正在加载中...");
        loadingText.setId(ID_LOADING_TEXT);
        loadingText.setPadding(4 * dp, 0, 0, 0);
        loading.addView(loadingText);
        root.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = loadMoreText(context, "加载失败，点击重试");
        fail.setId(ID_LOAD_FAIL_VIEW);
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadMoreStatus = LOAD_DEFAULT;
                notifyDataSetChanged();
            }
        });
        root.addView(fail, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = loadMoreText(context, "没有更多数据");
        end.setId(ID_LOAD_END_VIEW);
        root.addView(end, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView loadMoreText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /** Takes view out of its parent, if it has one, so it can be added elsewhere. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }
}
