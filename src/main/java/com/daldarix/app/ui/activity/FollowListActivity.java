/*
 * Shows one user list, chosen by the extra_follow_type intent extra (default FOLLOW_TYPE_FOLLOW),
 * in a RecyclerView with pull-to-refresh and load-more. The first load and both gestures go
 * through loadData, which requests a page from UserLogic.getFollowList. FollowListLoadCallback
 * then fills mUserList and updates the adapter. The same refresh flag goes both to UserLogic and
 * to the callback, which uses it to decide between replacing the rows and appending to them.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.user.UserInfoEntity;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The people I follow (FOLLOW_TYPE_FOLLOW) or my followers (FOLLOW_TYPE_FOLLOWER), given by
 * extra_follow_type, with pull-to-refresh and paging. UserLogic keeps the page cursor.
 */
public class FollowListActivity extends BaseToolbarSwipeBackActivity {

    /**
     * These fields are package-private so the listener and callback classes can reach them.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    FollowListAdapter mAdapter;
    /**
     * The adapter holds this same list instance. The callbacks change it in place and then notify,
     * so replacing it with another list would leave the adapter showing stale data.
     */
    List<UserInfoEntity> mUserList;
    private UserLogic mUserLogic;
    private int mFollowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);

        mUserLogic = LogicFactory.getUserLogic(this);
        addLogic(mUserLogic);
        // A missing extra falls back to the followed-users list, and the title follows that
        // choice.
        mFollowType = getIntent().getIntExtra("extra_follow_type", UserLogic.FOLLOW_TYPE_FOLLOW);
        setTitle(mFollowType == UserLogic.FOLLOW_TYPE_FOLLOW ? R.string.mine_follows : R.string.mine_followers);

        mUserList = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new FollowListRefreshListener(this));
        RecyclerView rvItemList = (RecyclerView) findViewById(R.id.rv_item_list);
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowListAdapter(mUserList);
        rvItemList.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter watch scrolling and call
        // FollowListLoadMoreListener when the end of the list is reached.
        mAdapter.setOnLoadMoreListener(new FollowListLoadMoreListener(this), rvItemList);
        // The adapter shows this view while mUserList is empty, including before the first page
        // arrives.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_square_empty, null, false));

        // The first load counts as a refresh, so the callback also turns load-more on.
        loadData(true);
    }

    final void loadData(boolean refresh) {
        mUserLogic.getFollowList(mFollowType, refresh, new FollowListLoadCallback(this, refresh));
    }

    public class FollowListAdapter extends BaseQuickAdapter<UserInfoEntity, BaseViewHolder> {

        public FollowListAdapter(@Nullable List<UserInfoEntity> data) {
            super(R.layout.layout_follow_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfoEntity item) {
            helper.setText(R.id.tv_nickname, StringUtils.toString(item.nickName))
                    .setText(R.id.tv_sign, StringUtils.ensureNotEmpty(item.sign));
            ImageViewUtils.displayAvatra80(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
