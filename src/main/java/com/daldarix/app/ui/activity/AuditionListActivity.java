/*
 * Screen that lists audition entries in a pull-to-refresh RecyclerView. onCreate binds the views,
 * gets the LiveLogic, creates the list and adapter, starts the first load as a refresh and clears
 * the audition unread count. Loads go through LiveLogic.getAuditionList with an
 * AuditionLoadCallback that carries the refresh flag. Each row's button reflects its entry's
 * status, and taps on rows, row children and the button go to listener classes that hold this
 * activity or its adapter.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.lullaby.AuditionEntity;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LiveLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试音大厅
 */
public class AuditionListActivity extends BaseToolbarSwipeBackActivity {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;

    List<AuditionEntity> mAuditionList;
    AuditionListAdapter mAdapter;

    private LiveLogic mLiveLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_list);
        // Must run after setContentView, because binding looks up swipeRefreshLayout and
        // rvItemList in the inflated layout.
        ButterKnife.bind(this);

        mLiveLogic = LogicFactory.getLiveLogic(this);

        // Created before initViews because the adapter is built around this same list instance.
        mAuditionList = new ArrayList<>();

        initViews();
        // The first load counts as a refresh.
        loadData(true);

        ChatLogic.clearAuditionUnreadCount();
    }

    private void initViews() {
        setTitle("试音大厅");

        swipeRefreshLayout.setOnRefreshListener(new AuditionRefreshListener(this));

        mAdapter = new AuditionListAdapter(mAuditionList);
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        rvItemList.setAdapter(mAdapter);
        // Shown while the list is empty; it is inflated with a null parent, so its root layout
        // params are not applied.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_square_empty, null, false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new AuditionItemClickListener(this));
        mAdapter.setOnItemChildClickListener(new AuditionChildClickListener(this));
    }

    /**
     * isRefresh is only handed to the callback, which decides how the result is applied.
     */
    final void loadData(boolean isRefresh) {
        mLiveLogic.getAuditionList(new AuditionLoadCallback(this, isRefresh));
    }

    /**
     * Renders one layout_audition_item row per entry in the shared list.
     */
    public class AuditionListAdapter extends BaseQuickAdapter<AuditionEntity, BaseViewHolder> {
        // the enclosing activity, used by the option button listener
        final AuditionListActivity activity = AuditionListActivity.this;


        public AuditionListAdapter(@Nullable List<AuditionEntity> data) {
            super(R.layout.layout_audition_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuditionEntity item) {
            // Status 1 means the audition is open: the button reads 去试音 and is enabled; any other
            // status shows 已结束 and disables it.
            helper.setText(R.id.tv_channel_title, item.skillTitle)
                    .setText(R.id.tv_desc, item.content)
                    .setText(R.id.tv_room_title, item.relatedRoomTitle)
                    .setText(R.id.btn_option, item.status == 1 ? "去试音" : "已结束");
            ImageViewUtils.displayImg(item.skillIcon, (ImageView) helper.getView(R.id.iv_channel_icon));

            Button button = (Button) helper.getView(R.id.btn_option);
            button.setEnabled(item.status == 1);
            // A new listener on each bind, since rows are recycled; it captures this row's item so
            // taps act on the entry now shown.
            button.setOnClickListener(new AuditionOptionClickListener(this, item));
        }
    }
}
