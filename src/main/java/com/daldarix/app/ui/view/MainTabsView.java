package com.daldarix.app.ui.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.MainTabFragment;
import com.daldarix.app.ui.fragment.MessageFragment;
import com.daldarix.app.ui.fragment.MyProfileFragment;
import com.daldarix.app.ui.fragment.SquareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar with three tabs. Each tab's fragment is added once, tagged with its tab layout
 * id, and later switches only hide or show it.
 */
public class MainTabsView extends RelativeLayout implements View.OnClickListener {

    private static final String LOG_TAG = "[MainTabsView]";

    /**
     * layoutIds, imgIds, imgDrwIds, imgDrwSelIds and fragClassList are parallel arrays indexed by
     * tab position, so they must keep the same length and order.
     */
    private static int[] layoutIds = {R.id.layout_tab_square,
            R.id.layout_tab_message, R.id.layout_tab_mine};

    private static int[] imgIds = {R.id.iv_tab_square, R.id.iv_tab_message,
    R.id.iv_tab_mine};

    private static int[] imgDrwIds = {R.drawable.tab_square, R.drawable.tab_message,
    R.drawable.tab_mine};

    private static int[] imgDrwSelIds = {R.drawable.tab_s_square, R.drawable.tab_s_message,
    R.drawable.tab_s_mine};

    private static Class<? extends MainTabFragment>[] fragClassList = new Class[]{
            SquareFragment.class, MessageFragment.class, MyProfileFragment.class};

    private FragmentManager fragmentManager;
    private MainTabFragment currentFragment;
    private TabListener mTabListener;
    private Context mContext;
    private TextView ivMessageRemind;
    private List<Bundle> bundles = new ArrayList<Bundle>();
    private int currentPostion = 0;

    private int containerId;
    private View viewMineTip;

    public MainTabsView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MainTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MainTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainTabsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * An id that matches no tab layout falls back to position 0, the first tab.
     */
    private int getPositionByViewId(int id) {
        for (int i = 0; i < layoutIds.length; i++) {
            if (layoutIds[i] == id) {
                return i;
            }
        }
        return 0;
    }

    private void initView() {
        setVisibility(View.VISIBLE);
        inflate(getContext(), R.layout.layout_main_tabs, this);
        for (int id : layoutIds) {
            ((RelativeLayout) findViewById(id)).setOnClickListener(this);
        }
        ivMessageRemind = (TextView) findViewById(R.id.iv_message_remind);
        viewMineTip =  findViewById(R.id.v_mine_tip);
    }

    /**
     * Returns the position that ends up selected. If beforeTabChanged returns false, nothing
     * changes and the current position is returned.
     */
    public int changeTab(int clickedViewId) {
        int position = getPositionByViewId(clickedViewId);
        if (mTabListener != null && !mTabListener.beforeTabChanged(position)) {
            return currentPostion;
        }
        setViewByPosition(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment tag is the clicked layout id as a string, so every caller must pass a
        // layout id for the lookup to find an existing fragment.
        MainTabFragment targetFragment = (MainTabFragment) fragmentManager
                .findFragmentByTag(String.valueOf(clickedViewId));
        // On the first visit to a tab, the fragment is built with its no-arg constructor and gets
        // that position's bundle if one exists.
        if (targetFragment == null) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                currentFragment.onHide();
            }
            try {
                Class<? extends MainTabFragment> fragClazz = fragClassList[position];
                if (fragClazz == null) {
                    return position;
                }
                targetFragment = fragClazz.newInstance();
                if (position < bundles.size() && bundles.get(position) != null) {
                    targetFragment.setArguments(bundles.get(position));
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            transaction.add(containerId, targetFragment, String.valueOf(clickedViewId));
        } else {
            // avoid multiple clicking
            if (targetFragment != currentFragment) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                    currentFragment.onHide();
                }
                transaction.show(targetFragment);
            }
        }
        try {
            transaction.commit();
        } catch (Exception e) {
            // commit failures are ignored
        }
        // onShow runs on every call, including a repeat click on the tab already shown.
        currentFragment = targetFragment;
        currentFragment.onShow();

        currentPostion = position;
        if (mTabListener != null) {
            mTabListener.onTabChanged(position);
        }
        return position;
    }

    /**
     * Clamps the index into the tab range, so -1 selects the first tab and 5 selects the last.
     */
    public int changeTabByIndex(int index) {
        index = Math.max(0, index);
        index = Math.min(index, layoutIds.length - 1);
        int tabViewId = layoutIds[index];
        return changeTab(tabViewId);
    }

    public void hideMessageRemind() {
        ivMessageRemind.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        changeTab(v.getId());
    }

    public void onLogout() {
        hideMessageRemind();
    }

    /**
     * A non-null bundle means fragments may have been restored under tab tags. They are all hidden
     * so only the one changeTab shows is visible.
     */
    public void setInitTab(Bundle bundle) {
        if (bundle != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < layoutIds.length; i++) {
                String tag = String.valueOf(layoutIds[i]);
                MainTabFragment fragment = (MainTabFragment) fragmentManager
                        .findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }
        changeTab(layoutIds[0]);
        // changeTab has already reported position 0 unless it was vetoed, so the listener usually
        // hears 0 twice.
        if (mTabListener != null) {
            mTabListener.onTabChanged(0);
        }
    }

    public void setTabListener(TabListener tabListener) {
        mTabListener = tabListener;
    }

    /**
     * Updates only the tab icons, not the fragments, and clamps the index the same way
     * changeTabByIndex does.
     */
    public void setViewByPosition(int index) {
        index = Math.max(0, index);
        index = Math.min(index, layoutIds.length - 1);
        // 把所有tab都设置成未选中状态, 顺便设置指定位置的view为选中状态
        for (int i = 0; i < layoutIds.length; i++) {
            ImageView iv = (ImageView) findViewById(imgIds[i]);
            if (i == index) {
                iv.setImageResource(imgDrwSelIds[i]);
            } else {
                iv.setImageResource(imgDrwIds[i]);
            }
        }
    }

    /**
     * Must be called before changeTab or setInitTab. containerId is the view that fragments are
     * added into.
     */
    public void setup(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Zero or negative counts hide the badge, and counts over 99 show "..." instead of the number.
     */
    public void showMessageRemind(int unreadMessageCount) {
        if (unreadMessageCount <= 0) {
            hideMessageRemind();
        } else {
            String str = unreadMessageCount > 99 ? "..." : String.valueOf(unreadMessageCount);
            ivMessageRemind.setText(str);
            ivMessageRemind.setVisibility(View.VISIBLE);
        }

    }

    public void showOrHideMineTip(boolean isShow) {
        viewMineTip.setVisibility(isShow?VISIBLE:GONE);
    }

    public interface TabListener {

        boolean beforeTabChanged(int position);

        void onTabChanged(int position);
    }
}
