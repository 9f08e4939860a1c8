package com.daldarix.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.event.RefreshChatUnreadCountEvent;
import com.daldarix.app.event.RefreshConversationEvent;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.ui.base.MainTabFragment;
import com.daldarix.app.util.TimeUtils;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab. It lists conversations below two fixed headers, one for orders and one for
 * auditions, each with an unread badge.
 */
public class MessageFragment extends MainTabFragment {

    List<Conversation> dataList = new ArrayList<Conversation>();
    Activity mActivity;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    ConversationAdapter conversationAdapter;

    /**
     * The next page starts at dataList.size(). For example, with 100 items loaded, the next
     * request asks for offset 100 and count 100.
     */
    private static final int PAGE_SIZE = 100;
    private Account myAccount;

    private UserLogic mUserLogic;
    private ChatLogic mChatLogic;

    public MessageFragment() {
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItemList.setLayoutManager(layoutManager);
        //设置adapter
        conversationAdapter = new ConversationAdapter(dataList);
        conversationAdapter.setEnableLoadMore(true);
        conversationAdapter.setOnLoadMoreListener(new MessageLoadMoreListener(this), rvItemList);

        View headOrder = LayoutInflater.from(mActivity).inflate(R.layout.layout_conversation_head_order, null, false);
        tvOrderUnreadCount = headOrder.findViewById(R.id.tv_unread_count);
        View headAudition = LayoutInflater.from(mActivity).inflate(R.layout.layout_conversation_head_audition, null, false);
        tvAuditionUnreadCount = headAudition.findViewById(R.id.tv_unread_count);

        // Fills both header badges right away. It must come after both badge views are found,
        // because the handler returns early while tvOrderUnreadCount is null.
        onEventMainThread(new RefreshChatUnreadCountEvent());

        headOrder.setOnClickListener(new OrderListClickListener(this));
        headAudition.setOnClickListener(new AuditionListClickListener(this));

        // The order header goes first and the audition header at index 1, so their order is fixed.
        conversationAdapter.setHeaderView(headOrder);
        conversationAdapter.setHeaderView(headAudition, 1);


        rvItemList.setAdapter(conversationAdapter);

        //设置item点击事件监听
        conversationAdapter.setOnItemClickListener(new ConversationItemClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
    }

    private TextView tvOrderUnreadCount;
    private TextView tvAuditionUnreadCount;


    public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

        public ConversationAdapter(List<Conversation> data) {
            super(R.layout.layout_conversation_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conversation item) {
            helper.setText(R.id.tv_nickname, item.otherNickname)
                    .setText(R.id.tv_content, item.lastMsgTips)
                    .setText(R.id.tv_unread_count, String.valueOf(item.unreadCount))
                    .setText(R.id.tv_time, TimeUtils.getRelativiTime(item.lastUpdateTime))
                    .setVisible(R.id.tv_unread_count, item.unreadCount > 0);
            ImageViewUtils.displayImg(item.otherAvatarUrl, (ImageView) helper.getView(R.id.iv_avatar));
        }
    }

    /**
     * With fresh set, the list is cleared so the request starts at offset 0. Otherwise the current
     * size is the offset, which appends the next page.
     */
    final void loadData(boolean fresh) {
        if (fresh) {
            dataList.clear();
        }

        mChatLogic.executeGetConversationList(dataList.size(), PAGE_SIZE, new MessageConversationsCallback(this, fresh));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_message, container, false);
        // Must bind before initViews, which uses rvItemList and swipeRefreshLayout.
        ButterKnife.bind(this, view);

        mActivity = getActivity();
        mUserLogic = LogicFactory.getUserLogic(mActivity);
        myAccount = mUserLogic.loadLocalAccount();

        // Both logic objects must exist before loadData runs below and before onResume.
        mChatLogic = LogicFactory.getChatLogic(mActivity);

        initViews();
        loadData(true);
        return view;
    }

    /**
     * A conversation whose id matches an existing entry replaces it in place. Otherwise the
     * conversation is inserted at the top.
     */
    public void onEventMainThread(final RefreshConversationEvent event) {
        LogUtil.d2(LOG_TAG, " onEvent=" + event);
        boolean hit = false;
        for (int i = 0; i < dataList.size(); i++) {
            if (event.conversation.getId().equals(dataList.get(i).getId())) {
                dataList.set(i, event.conversation);
                conversationAdapter.notifyDataSetChanged();
                hit = true;
                break;
            }
        }

        if (!hit) {
            dataList.add(0, event.conversation);
            // The list was just added to, so it is never empty here and the layout is always
            // shown.
            swipeRefreshLayout.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
            conversationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the stored account on every resume, so the cached copy follows the stored one.
        this.myAccount = mUserLogic.loadLocalAccount();
    }

    public void onEventMainThread(final RefreshChatUnreadCountEvent event) {
        if (tvOrderUnreadCount == null) {
            return;
        }
        // Each badge is hidden at zero or below and shows the count otherwise.
        long orderCount = ChatLogic.getOrderUnreadCount();
        tvOrderUnreadCount.setVisibility(orderCount > 0 ? View.VISIBLE : View.GONE);
        tvOrderUnreadCount.setText(String.valueOf(orderCount));


        long auCount = ChatLogic.getAuditionUnreadCount();
        tvAuditionUnreadCount.setVisibility(auCount > 0 ? View.VISIBLE : View.GONE);
        tvAuditionUnreadCount.setText(String.valueOf(auCount));
    }
}
