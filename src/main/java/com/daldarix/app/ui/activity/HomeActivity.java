/*
 * Main screen with tabs: it sets up MainTabsView over a fragment container and keeps the toolbar
 * title in step with the selected tab. It also shows the total unread chat count as a message
 * reminder. The count is read on creation and again whenever a conversation-refresh or
 * unread-count event is received. A new intent sends the user back to the first tab.
 */
package com.daldarix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.daldarix.app.R;
import com.daldarix.app.event.RefreshChatUnreadCountEvent;
import com.daldarix.app.event.RefreshConversationEvent;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.ui.base.BaseToolbarActivity;
import com.daldarix.app.ui.view.MainTabsView;

public class HomeActivity extends BaseToolbarActivity implements MainTabsView.TabListener {

    @BindView(R.id.view_main_tabs)
    MainTabsView viewMainTabs;

    /**
     * do MainTabsView.setup 前 加载其他view
     */
    private void initViews(Bundle savedInstanceState) {
        setTitle(R.string.title_app);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The tabs get their fragment manager and container before the listener and the initial
        // tab are set.
        viewMainTabs.setup(getSupportFragmentManager(), R.id.fl_container);
        viewMainTabs.setTabListener(this);

        // Receives the saved state, which is null on a fresh start.
        viewMainTabs.setInitTab(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        initViews(savedInstanceState);
        LogicFactory.getApiLogic(mActivity).getGeoLocationAsync(mActivity);
        // 初始化消息未读红点
        viewMainTabs.showMessageRemind(LogicFactory.getChatLogic(mActivity).getConversationTotalUnreadCount());
    }

    public void onEventMainThread(RefreshConversationEvent event) {
        LogUtil.d2(LOG_TAG, " onEvent=" + event);
        viewMainTabs.showMessageRemind(LogicFactory.getChatLogic(mActivity).getConversationTotalUnreadCount());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tab 0 is the home tab, whose title is title_app.
        viewMainTabs.changeTabByIndex(0);
    }

    /**
     * switched Tab
     *
     * @param position 选中的 tab 下标
     */
    @Override
    public void onTabChanged(int position) {
        // Only positions 0 to 2 change the title; any other index leaves it as it was.
        switch (position) {

            case 0: {
                // 首页
                setTitle(R.string.title_app);
                break;
            }

            case 1: {
                // 消息
                setTitle(R.string.title_message);
                break;
            }

            case 2: {
                // 我的
                setTitle(R.string.title_mine);
                break;
            }
        }
    }

    @Override
    public boolean beforeTabChanged(int position) {
        // Allows every tab switch.
        return true;
    }

    public void onEventMainThread(RefreshChatUnreadCountEvent event) {
        viewMainTabs.showMessageRemind(LogicFactory.getChatLogic(mActivity).getConversationTotalUnreadCount());
    }
}
