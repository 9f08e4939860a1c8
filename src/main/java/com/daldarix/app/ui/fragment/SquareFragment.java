/*
 * Shows this tab's live rooms in a RecyclerView with pull-to-refresh. onCreateView builds the
 * adapter over roomList, which it shares with LivingsCallback, wires the tap and refresh
 * listeners, and starts the first load. loadData optionally clears the list and then asks
 * LiveLogic for the living rooms. LivingsCallback appends the results and stops the spinner.
 */
package com.daldarix.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LiveLogic;
import com.daldarix.app.ui.adapter.LiveListAdapter;
import com.daldarix.app.ui.base.MainTabFragment;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends MainTabFragment {
    private static final String LOG_TAG = "[SquareV2Fragment]";

    FragmentActivity mContext;

    private LiveLogic mLiveLogic;

    LiveListAdapter liveListAdapter;
    /**
     * liveListAdapter displays this same list object, so changes made to it appear after
     * notifyDataSetChanged.
     */
    List<RoomEntity> roomList;

    @BindView(R.id.rv_live_list)
    RecyclerView recyclerViewLive;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private View headView;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.frag_square, container, false);
        ButterKnife.bind(this, fragmentView);
        mContext = this.getActivity();
        mLiveLogic = new LiveLogic(mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerViewLive.setLayoutManager(layoutManager);

        roomList = new ArrayList<>();
        liveListAdapter = new LiveListAdapter(roomList);
        // Load-more is off, so new data comes only from the initial load and from pull-to-refresh.
        liveListAdapter.setEnableLoadMore(false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_square_empty, null, false);
        liveListAdapter.setEmptyView(emptyView);
        recyclerViewLive.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemClickListener(new SquareItemClickListener(this));
        // 刷新
        swipeRefreshLayout.setOnRefreshListener(new SquareRefreshListener(this));

        // The initial load needs mLiveLogic, roomList and liveListAdapter, which are set above, so
        // it must stay last.
        loadData(true);

        return fragmentView;
    }

    final void loadData(boolean isRefresh) {
        LogUtil.d2(LOG_TAG, "start loadData");
        // Clearing before the request keeps a refresh from duplicating rooms, because
        // LivingsCallback only appends.
        if (isRefresh) {
            roomList.clear();
            liveListAdapter.notifyDataSetChanged();
        }
        mLiveLogic.livingRooms(new LivingsCallback(this));
    }
}
