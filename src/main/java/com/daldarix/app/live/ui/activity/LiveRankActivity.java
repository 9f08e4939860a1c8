/*
 * Shows a weekly ranking for one room on two tabs. Tab position 0 requests the charm ranking and
 * any other position the present ranking, and both requests report to one shared callback. Up to
 * three top entries are drawn by HeadViewHolder in a header view, and rows come from a
 * RecyclerView adapter built over dataList. onCreate reads the room id from the intent, binds
 * views, builds the adapter and header, then fetches the first tab.
 */
package com.daldarix.app.live.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveRankEntity;
import com.daldarix.app.data.entity.live.LiveRankListEntity;
import com.daldarix.app.data.entity.user.UserExpDescEntity;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.ui.base.BaseSwipeBackActivity;
import com.daldarix.app.util.UserUtils;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRankActivity extends BaseSwipeBackActivity {
    static final String LOG_TAG = "[" + LiveRankActivity.class.getSimpleName() + "] ";

    @BindView(R.id.tl_type)
    TabLayout tlType;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;

    RankAdapter mItemListAdapter;
    HeadViewHolder mHeadViewHolder;
    /**
     * This same list instance is passed to RankAdapter in initViews.
     */
    List<LiveRankEntity> dataList = new ArrayList<>();
    /**
     * Selected tab index that fetchData reads: 0 picks the charm ranking, and any other value
     * picks the present ranking.
     */
    int pos = 0;

    /**
     * Stays 0 when the launching intent carries no extra_room_id.
     */
    private long roomId = 0L;

    private LiveLogic mLiveLogic;

    /**
     * A single callback instance serves both ranking requests, so results from either tab arrive
     * through it.
     */
    private LogicCallback<LiveRankListEntity> callback = new LiveRankDataCallback(this);

    /**
     * Shows the loading dialog, then sends the request that matches pos for roomId. For example,
     * pos 1 calls getWeekUserLivePresent.
     */
    final void fetchData() {
        showLoadingDialog();
        if (pos == 0) {
            mLiveLogic.getWeekUserLiveCharm(roomId, callback);
        } else {
            mLiveLogic.getWeekUserLivePresent(roomId, callback);
        }
    }

    private void initViews() {
        rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
        mItemListAdapter = new RankAdapter(dataList);
        mItemListAdapter.setEnableLoadMore(true);
        rvItemList.setAdapter(mItemListAdapter);
        // HeadViewHolder inflates and binds its header layout in its initializers, so headerView
        // is ready as soon as the constructor returns.
        mHeadViewHolder = new HeadViewHolder();
        mItemListAdapter.setHeaderView(mHeadViewHolder.headerView);

        tlType.addOnTabSelectedListener(new LiveRankTabSelectedListener(this));
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_rank);

        // Binding must come after setContentView, because the views are looked up in the
        // activity's window.
        ButterKnife.bind(this);

        roomId = getIntent().getLongExtra("extra_room_id", 0L);

        // mLiveLogic has to exist before fetchData runs, since fetchData calls it directly.
        mLiveLogic = new LiveLogic(mActivity);
        initViews();
        fetchData();
    }

    /**
     * Unit label shown in each row's unit view and appended to each header count.
     */
    String unitStr = "魅力值";

    /**
     * Row adapter using live_rank_item. Each row shows the entry's own rank field rather than its
     * position in the list.
     */
    class RankAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LiveRankEntity, com.chad.library.adapter.base.BaseViewHolder> {

        public RankAdapter(List<LiveRankEntity> data) {
            super(R.layout.live_rank_item, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LiveRankEntity item) {
            // sex 1 selects the boy flag, and every other value, including 0, selects the girl
            // flag.
            helper.setText(R.id.tv_index, String.valueOf(item.rank))
                    .setText(R.id.tv_nickname, StringUtils.ensureNotEmpty(item.nickName))
                    .setText(R.id.tv_count, String.valueOf(item.value))
                    .setText(R.id.tv_unit, unitStr)
                    .setImageResource(R.id.iv_sex, item.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);
            ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));

            showUserLevel((ImageView) helper.getView(R.id.iv_level), item.expDesc);
        }
    }

    /**
     * Holds the three top-rank slots of the header. As an inner class, it uses the activity's
     * layout inflater, unitStr and showUserLevel.
     */
    class HeadViewHolder {
        @BindView(R.id.iv_avatar_1)
        ImageView ivAvatar1;
        @BindView(R.id.tv_nickname_1)
        TextView tvName1;
        @BindView(R.id.iv_sex_1)
        ImageView ivSex1;
        @BindView(R.id.iv_level_1)
        ImageView ivLevel1;
        @BindView(R.id.tv_count_1)
        TextView tvCount1;
        @BindView(R.id.iv_avatar_2)
        ImageView ivAvatar2;
        @BindView(R.id.tv_nickname_2)
        TextView tvName2;
        @BindView(R.id.iv_sex_2)
        ImageView ivSex2;
        @BindView(R.id.iv_level_2)
        ImageView ivLevel2;
        @BindView(R.id.tv_count_2)
        TextView tvCount2;
        @BindView(R.id.iv_avatar_3)
        ImageView ivAvatar3;
        @BindView(R.id.tv_nickname_3)
        TextView tvName3;
        @BindView(R.id.iv_sex_3)
        ImageView ivSex3;
        @BindView(R.id.iv_level_3)
        ImageView ivLevel3;
        @BindView(R.id.tv_count_3)
        TextView tvCount3;

        /**
         * Inflated without a parent, so the view is attached only when the adapter takes it as its
         * header.
         */
        View headerView = getLayoutInflater().inflate(R.layout.live_rank_header, null, false);

        {
            // Instance initializers run in source order after the field above, so headerView
            // already exists when ButterKnife binds the fields to it.
            ButterKnife.bind(this, headerView);
        }

        /**
         * Fills each slot only while the list has enough entries. With two items, slot 3 keeps
         * whatever it showed before, so clear must run first to remove stale data.
         */
        void bindData(@NonNull List<LiveRankEntity> data) {
            LiveRankEntity item;
            if (data.size() > 0) {
                item = data.get(0);
                ImageViewUtils.displayImg(item.avatarUrl, ivAvatar1);
                tvName1.setText(StringUtils.ensureNotEmpty(item.nickName));
                ivSex1.setImageResource(item.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);
                // The unit follows the number with no space, so a value of 120 shows as "120"
                // directly followed by unitStr.
                tvCount1.setText(String.valueOf(item.value) + unitStr);
                showUserLevel(ivLevel1, item.expDesc);
            }
            if (data.size() > 1) {
                item = data.get(1);
                ImageViewUtils.displayImg(item.avatarUrl, ivAvatar2);
                tvName2.setText(StringUtils.ensureNotEmpty(item.nickName));
                ivSex2.setImageResource(item.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);
                tvCount2.setText(String.valueOf(item.value) + unitStr);
                showUserLevel(ivLevel2, item.expDesc);
            }
            if (data.size() > 2) {
                item = data.get(2);
                ImageViewUtils.displayImg(item.avatarUrl, ivAvatar3);
                tvName3.setText(StringUtils.ensureNotEmpty(item.nickName));
                ivSex3.setImageResource(item.sex == 1 ? R.drawable.flag_boy : R.drawable.flag_girl);
                tvCount3.setText(String.valueOf(item.value) + unitStr);
                showUserLevel(ivLevel3, item.expDesc);
            }
        }

        /**
         * Empties all three slots. Level icons are set to GONE rather than blanked, the same
         * hidden state that showUserLevel uses.
         */
        void clear() {
            ivAvatar1.setImageDrawable(null);
            tvName1.setText("");
            ivSex1.setImageDrawable(null);
            ivLevel1.setVisibility(View.GONE);
            tvCount1.setText("");

            ivAvatar2.setImageDrawable(null);
            tvName2.setText("");
            ivSex2.setImageDrawable(null);
            ivLevel2.setVisibility(View.GONE);
            tvCount2.setText("");

            ivAvatar3.setImageDrawable(null);
            tvName3.setText("");
            ivSex3.setImageDrawable(null);
            ivLevel3.setVisibility(View.GONE);
            tvCount3.setText("");
        }


    }

    /**
     * Shows the level icon only when expDesc is non-null and its level is above 0. A missing, zero
     * or negative level hides the icon with GONE, so it takes no space.
     */
    public void showUserLevel(ImageView ivLevel, UserExpDescEntity expDesc) {
        if (expDesc != null && expDesc.level > 0) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageViewUtils.displayImg(UserUtils.getLevelImgUrl(expDesc.level), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
    }
}
