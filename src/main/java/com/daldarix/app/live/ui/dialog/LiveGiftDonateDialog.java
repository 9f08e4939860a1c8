/*
 * Presents a full-window popup where the user pages through gifts eight per grid, picks a
 * recipient from a room user list and a quantity from a fixed list, then hands the choice to an
 * ActionListener to donate or recharge. resetView splits the gift list into page grids that read
 * from one shared giftVOList, and rebuilds the ViewPager and its page dots. show fills the
 * recipient list and picks a default target before displaying the popup. The chosen gift is
 * tracked as one absolute index, mDataPosition, which each page adapter compares against to
 * highlight its cell. doDonate checks the gift, recipient, count and the balance from setMoney
 * before calling the listener.
 */
package com.daldarix.app.live.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.live.ui.vo.GiftVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.ui.adapter.ViewPagerAdapter;
import com.daldarix.app.ui.view.custom.CircularWebImageView;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.MiscUtil;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftDonateDialog implements ViewPager.OnPageChangeListener {

    private static final String LOG_TAG = "[LiveGiftDonateDialog] ";
    /**
     * Gifts per ViewPager page; GiftItemsAdapter also uses it to turn a page-relative cell into an
     * index in giftVOList.
     */
    private static final int PAGE_ITEM_SIZE = 8;
    public static final String PREFIX_x = "x";

    private ActionListener actionListener;

    private Activity mActivity;
    private LayoutInflater mInflater;
    private PopupWindow popupWindow;
    private View mContentView;


    /**
     * These views are assigned by ButterKnife.bind in the constructor, so they are null before it.
     */
    @BindView(R.id.vp_items)
    ViewPager vpItems;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.tv_donate_target)
    TextView tvDonateTarget;
    @BindView(R.id.iv_target_avatar)
    CircularWebImageView ivTargetAvatar;
    @BindView(R.id.lv_user_list)
    ListView lvUserList;
    @BindView(R.id.lv_count_list)
    ListView lvCountList;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * 尽量按PageAdapter-->itemView-->itemAdapter的顺序读代码
     */
    private List<View> itemViews = new ArrayList<View>();
    /**
     * Replaced with a new adapter over itemViews on each resetView.
     */
    private ViewPagerAdapter<View> mAdapter;

    /**
     * Kept in page order and cleared and refilled together with itemViews in resetView.
     */
    List<GiftItemsAdapter> pageAdapters = new ArrayList<>();    //itemView对应的多个adapter

    private List<GiftVO> giftVOList = new ArrayList<>();    //数据

    List<Integer> countList = new ArrayList<>();    //选择的次数列表

    /**
     * Index of the highlighted page dot; setNavView sets it to -1 briefly so that setCurrentNav
     * treats any page as a change.
     */
    int mCurrentPage = 0;
    /**
     * Starts at 0, so the first gift counts as selected by default; doDonate treats a negative
     * value as nothing chosen.
     */
    int mDataPosition = 0;  //选中数据在列表中的位置
    private int pageCount = 0;

    /**
     * Held at zero or more by setMoney and compared against price times count in doDonate.
     */
    private long accountWealth = 0;     //账户虚拟货币

    //================   选择赠送对象 begin ===================
    UserAdapter mUserListAdapter = null;
    private CountAdapter mCountListAdapter = null;

    /**
     * One-based display position used in the target label, not an index into the user list.
     */
    private long selectedIndex = 1; //赠送第几个用户
    private long selectedUid = 0;   //赠送用户id
    int selectedCount = 1;       //赠送数量 默认1
    //================   选择赠送对象 end =====================


    public LiveGiftDonateDialog(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mContentView = mInflater.inflate(R.layout.live_dialog_gift_donate, null);
        ButterKnife.bind(this, mContentView);

        // The popup covers the whole window, and taps on the ll_empty area close it through
        // onClickClose.
        popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置可获取焦点 弹窗点击其他区域是否关闭
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        vpItems.addOnPageChangeListener(this);

        // 赠送对象
        mUserListAdapter = new UserAdapter(mActivity);
        lvUserList.setAdapter(mUserListAdapter);
        lvUserList.setOnItemClickListener(new UserListItemClickListener(this));

        // 赠送数量
        String[] countListArray = mActivity.getResources().getStringArray(R.array.gift_donation_count_list);
        for (String tmpCount : countListArray) {
            countList.add(MiscUtil.parseInt(tmpCount));
        }
        mCountListAdapter = new CountAdapter(mActivity);
        lvCountList.setAdapter(mCountListAdapter);
        lvCountList.setOnItemClickListener(new CountItemClickListener(this));
    }

    /**
     * 赠送对象点击事件
     */
    final void resetDonateTarget(UserSimpleInfoEntity userSimpleInfoEntity, int displayPosition) {
        // displayPosition is one-based, e.g. show passes 1 for the first user in the list.
        selectedIndex = displayPosition;
        selectedUid = userSimpleInfoEntity.uid;
        Spanned text = Html.fromHtml(mActivity.getString(R.string.live_gift_donate_target, selectedIndex));
        tvDonateTarget.setText(text);

        // 赠送数量
        selectedCount = 1;
        tvCount.setText(String.valueOf(selectedCount));

        // 更新目标用户头像
        ivTargetAvatar.setAvatarUrl(userSimpleInfoEntity.avatarUrl, R.drawable.default_avatar);
    }

    /**
     * 设置当前显示的页
     */
    private void setCurrentNav(int position) {
        // Returns early when the position is unchanged or has no dot, so with zero or one page (no
        // dots) mCurrentPage keeps its value.
        if (position == mCurrentPage)
            return;

        if (position < 0 || position >= llNav.getChildCount())
            return;

        // Skips clearing when mCurrentPage is -1, the state setNavView leaves before the first
        // highlight.
        if (mCurrentPage >= 0) {
            ImageView nav = (ImageView) llNav.getChildAt(mCurrentPage);
            if (nav != null)
                nav.setImageResource(R.drawable.nav_normal);
        }

        mCurrentPage = position;
        ImageView nav = (ImageView) llNav.getChildAt(mCurrentPage);
        nav.setImageResource(R.drawable.nav_current);
    }

    /**
     * 设置导航View
     *
     * @param size    部件大小
     */
    private void setNavView(int size, int currentPage) {
        llNav.removeAllViews();

        // A single page or none needs no dots, so the bar is hidden and mCurrentPage is left as
        // the caller set it.
        if (size <= 1) {
            llNav.setVisibility(View.GONE);
            return;
        }

        int marging = AndroidUtil.dipToPx(mActivity, 4.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            ImageView nav = new ImageView(mActivity);
            params.setMargins(marging, marging, marging, marging);
            nav.setImageResource(R.drawable.nav_normal);

            llNav.addView(nav, params);
        }

        // Forces setCurrentNav past its unchanged-position check, so the dot for currentPage is
        // highlighted even when it equals the old page, e.g. 0 after a rebuild.
        mCurrentPage = -1;
        setCurrentNav(currentPage);

        llNav.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order: gift chosen, recipient uid positive, count positive, then balance; the
     * first failure shows its toast and stops.
     */
    @OnClick(R.id.btn_donate)
    void doDonate() {
        if (mDataPosition < 0) {
            // 未选择礼物
            ToastUtils.showToast(mActivity, R.string.gift_donate_tips_please_select);
            return;
        }

        if (mDataPosition >= 0 && mDataPosition < giftVOList.size()) {
            GiftVO giftVO = giftVOList.get(mDataPosition);

            if (giftVO == null) {
                // 未选择礼物
                ToastUtils.showToast(mActivity, R.string.gift_donate_tips_please_select);
                return;
            }

            // 赠送对象
            if (selectedUid <= 0) {
                ToastUtils.showToast(mActivity, R.string.gift_donate_tips_no_target);
                return;
            }

            // 赠送数量
            if (selectedCount <= 0) {
                ToastUtils.showToast(mActivity, R.string.gift_donate_tips_no_count);
                return;
            }

            // Cost is unit price times count, e.g. a price of 10 with a count of 5 needs at least
            // 50 coins from setMoney.
            if (accountWealth < giftVO.price * selectedCount) {
                ToastUtils.showToast(mActivity, R.string.gift_donate_tips_not_enough_coin);
                return;
            }

            // Without a listener the tap passes every check but nothing is sent.
            if (actionListener != null) {
                actionListener.doDonate(selectedUid, giftVO, selectedCount);
            }
        }
    }

    @OnClick(R.id.tv_recharge)
    void doRecharge() {
        if (actionListener != null) {
            actionListener.doRecharge();
        }
    }

    /**
     * Each page grid gets its own adapter over its slice of gifts and is added to pageAdapters;
     * the grid's click listener is given this dialog.
     */
    public GridView getItemView(Activity activity, List<GiftVO> voList, int currentPage) {
        GridView gridView = (GridView) mInflater.inflate(R.layout.live_dialog_gift_donate_page, null);
        GiftItemsAdapter adapter = new GiftItemsAdapter(activity, voList, currentPage);
        gridView.setAdapter(adapter);
        pageAdapters.add(adapter);
        gridView.setOnItemClickListener(new GiftPageItemClickListener(this));

        return gridView;
    }

    public void hide() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * The backdrop and the close icon both notify the listener before dismissing; hide() dismisses
     * without notifying.
     */
    @OnClick({R.id.ll_empty, R.id.iv_close})
    void onClickClose() {
        if (actionListener != null) {
            actionListener.doHide();
        }
        popupWindow.dismiss();
    }

    /**
     * Tapping the count label or its hint toggles the count list between shown and gone.
     */
    @OnClick({R.id.tv_count_tips, R.id.tv_count})
    void onClickCount() {
        if (lvCountList.getVisibility() == View.GONE) {
            lvCountList.setVisibility(View.VISIBLE);
        } else {
            lvCountList.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.vg_donate_user)
    void onClickDonateUser() {
        if (lvUserList.getVisibility() == View.GONE) {
            lvUserList.setVisibility(View.VISIBLE);
        } else {
            lvUserList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentNav(position);
    }

    /**
     * Jumps back to page 0 and rebuilds the dots for the current number of pages.
     */
    public void refreshView() {
        vpItems.setCurrentItem(0);
        mCurrentPage = 0;
        setNavView(itemViews.size(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void resetView(Activity sourceActivity, List<GiftVO> voList) {
        // A null list is logged and ignored, leaving the previous pages in place.
        if (voList == null) {
            LogUtil.d2(LOG_TAG, " fail to reset itemsView because voList is null!");
            return;
        }

        LogUtil.d2(LOG_TAG, "[resetItemsView] voList.size=" + voList.size());

        mActivity = sourceActivity;

        // Old page views and adapters are dropped before rebuilding, and getItemView refills
        // pageAdapters.
        itemViews.clear();
        pageAdapters.clear();

        //计算页数
        int dataSize = voList.size();
        // Ceiling division: 17 gifts give 17 / 8 = 2 with remainder 1, so 3 pages; 16 give exactly
        // 2; 0 gives none.
        if (dataSize == 0) {
            pageCount = 0;
        } else if (dataSize % PAGE_ITEM_SIZE == 0) {
            pageCount = dataSize / PAGE_ITEM_SIZE;
        } else {
            pageCount = dataSize / PAGE_ITEM_SIZE + 1;
        }

        // Each page reads a subList view of giftVOList, so giftVOList must not be structurally
        // changed while those pages are in use; here it is only changed before new views are
        // taken.
        giftVOList.clear();
        giftVOList.addAll(voList);

        for (int i = 0; i < pageCount; ++i) {
            int start = i * PAGE_ITEM_SIZE;
            // end is capped at dataSize, e.g. page index 2 of 17 gifts spans indices 16 up to 17,
            // a single gift.
            int end = Math.min((i + 1) * PAGE_ITEM_SIZE, dataSize);
            List<GiftVO> voSubList = giftVOList.subList(start, end);
            GridView gridView = this.getItemView(sourceActivity, voSubList, i);
            itemViews.add(gridView);
        }

        mAdapter = new ViewPagerAdapter<>(itemViews);
        vpItems.setAdapter(mAdapter);

        refreshView();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMoney(long money) {
        // Negative amounts are stored and shown as 0.
        this.accountWealth = Math.max(0, money);
        tvCoin.setText(String.valueOf(this.accountWealth));
    }

    public void show(List<UserSimpleInfoEntity> userList) {
        show(userList, null);
    }

    public void show(List<UserSimpleInfoEntity> userList, Integer donateTargetIndex) {
        // A null or empty user list is logged and the popup is not opened.
        if (userList == null || userList.size() == 0) {
            LogUtil.d2(LOG_TAG, "[show] no user info list!");
            return;
        }

        // Both drop-down lists start collapsed each time the popup opens.
        lvUserList.setVisibility(View.GONE);

        // 赠送对象
        mUserListAdapter.setUsers(userList);

        // 赠送次数
        lvCountList.setVisibility(View.GONE);

        // A missing or out-of-range index falls back to the first user, shown as 1; a valid index
        // i shows as i + 1, e.g. 2 becomes 3. A null entry at a valid index keeps the previous
        // target.
        if (donateTargetIndex == null || donateTargetIndex < 0 || donateTargetIndex >= userList.size()) {
            resetDonateTarget(userList.get(0), 1);
        } else {
            UserSimpleInfoEntity userSimpleInfoEntity = userList.get(donateTargetIndex);
            if (userSimpleInfoEntity != null) {
                resetDonateTarget(userSimpleInfoEntity, donateTargetIndex + 1);
            }
        }

        // Anchored to the activity's content view at offset 0,0.
        popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.NO_GRAVITY, 0, 0);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 赠送次数
    class CountHolder {
        public TextView countText;
    }

    /**
     * Lists the quantity options from countList, reusing rows through the CountHolder stored in
     * each view's tag.
     */
    class CountAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public CountAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return countList.size();
        }

        @Override
        public Object getItem(int position) {
            return countList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CountHolder holder;
            View resultView;
            if (convertView == null) {
                holder = new CountHolder();
                resultView = inflater.inflate(R.layout.live_dialog_gift_donate_count, null);

                holder.countText = (TextView) resultView.findViewById(R.id.tv_count);

                resultView.setTag(holder);
            } else {
                holder = (CountHolder) convertView.getTag();
                resultView = convertView;
            }

            Integer count = (Integer) getItem(position);

            holder.countText.setText(count.toString());

            return resultView;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 赠送对象
    class UserHolder {
        public ImageView avatar;
        public TextView nickname;
    }

    /**
     * 房间用户列表用于显示的自定义adapter类
     */
    class UserAdapter extends BaseAdapter {
        /**
         * Uid of the first user after setUsers; it keeps its old value when the new list is empty.
         */
        public long firstUid = 0;
        private List<UserSimpleInfoEntity> entities = new ArrayList<UserSimpleInfoEntity>();
        private LayoutInflater inflater;

        public UserAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the given users into the adapter's own list, so later changes to the caller's
         * list do not show until setUsers runs again.
         */
        public void setUsers(List<UserSimpleInfoEntity> entities) {
            this.entities.clear();
            this.entities.addAll(entities);

            if (this.entities != null && this.entities.size() > 0) {
                this.firstUid = this.entities.get(0).uid;
            }
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            UserHolder holder;
            View resultView;
            if (convertView == null) {
                holder = new UserHolder();
                resultView = inflater.inflate(R.layout.live_dialog_gift_donate_user, null);
                holder.avatar = (ImageView) resultView.findViewById(R.id.iv_avatar);
                holder.nickname = (TextView) resultView.findViewById(R.id.tv_nickname);

                resultView.setTag(holder);
            } else {
                holder = (UserHolder) convertView.getTag();
                resultView = convertView;
            }

            UserSimpleInfoEntity userInfo = (UserSimpleInfoEntity) getItem(position);

            if (userInfo == null) {
                return null;
            }

            // Rows show a one-based index string rather than the user's name, e.g. position 0
            // shows target 1.
            Spanned text = Html.fromHtml(mActivity.getString(R.string.live_gift_donate_target_index, position + 1));
            holder.nickname.setText(text);

            ImageViewUtils.displayAvatra80(userInfo.avatarUrl, holder.avatar);

            return resultView;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 赠送礼物
    class GiftHolder {
        public ViewGroup mainLayout;
        public ImageView image;
        public TextView name;
        public TextView price;
    }

    /**
     * Callbacks to the host; doDonate receives the recipient uid, the chosen gift and a quantity
     * already checked against the balance.
     */
    public interface ActionListener {
        void doDonate(long uid, GiftVO giftVO, int counter);

        void doRecharge();

        void doHide();
    }

    /**
     * Shows one page of gifts; pageIndex is needed to map its cells back to positions in
     * giftVOList.
     */
    public class GiftItemsAdapter extends BaseAdapter {
        private LayoutInflater infalter;
        private Context mContext;
        private List<GiftVO> dataList;
        private int pageIndex;

        public GiftItemsAdapter(Context context, List<GiftVO> dataList, int pageIndex) {
            this.infalter = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mContext = context;
            this.dataList = dataList;
            this.pageIndex = pageIndex;
        }

        @Override
        public int getCount() {
            return this.dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiftHolder holder;
            if (convertView == null) {
                convertView = infalter.inflate(R.layout.live_dialog_gift_donate_item, null);
                holder = new GiftHolder();

                holder.mainLayout = (ViewGroup) convertView.findViewById(R.id.vg_main);
                holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);

                convertView.setTag(holder);
            } else {
                holder = (GiftHolder) convertView.getTag();
            }

            GiftVO vo = this.dataList.get(position);

            ImageViewUtils.displayImg(vo.imgUrl, holder.image);
            // 设置名字
            holder.name.setText(vo.name);

            holder.price.setText(String.valueOf(vo.price));

            // Converts a page-relative cell to the index in giftVOList, e.g. page 1, cell 3 gives
            // 1 * 8 + 3 = 11; only that cell gets the selected background, and others clear it
            // because views are reused.
            int assumeDataPosition = this.pageIndex * PAGE_ITEM_SIZE + position;
            if (mDataPosition == assumeDataPosition) {
                holder.mainLayout.setBackgroundResource(R.drawable.gift_item_selected_bg);
            } else {
                holder.mainLayout.setBackground(null);
            }

            return convertView;
        }

    }

}
