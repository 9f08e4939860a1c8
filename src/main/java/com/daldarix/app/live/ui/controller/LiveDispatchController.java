/*
 * Manages the two dispatch-order popups of a live voice room: a form for publishing an order and a
 * list for managing existing orders. The controller is built with the room's view and data
 * holders. init must run before either show method, because it supplies the Activity and the
 * LiveLogic that both popups use. Each popup is created on its first show and reused afterwards.
 * The form validates its input and sends it through LiveLogic.dispatchOrder, while the list
 * reloads orders through LiveLogic.getDispatchOrderList, with results handled by callback objects
 * tied to each popup.
 */
package com.daldarix.app.live.ui.controller;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.DispatchOrderEntity;
import com.daldarix.app.data.entity.lullaby.SkillEntity;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.live.ui.vo.LiveDeputyInfoVO;
import com.daldarix.app.ui.base.CommonPopupWindow;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.TimeUtils;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;
import com.daldarix.app.vo.SexVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间派单管理控制器
 */
public class LiveDispatchController{


    /**
     * Set by init and null until then; both popups are inflated from this Activity.
     */
    Activity mActivity;

    /**
     * Supplies room id, live id and deputy info, which are read at publish and list time rather
     * than cached.
     */
    LiveVoiceDataHolder mDataHolder;

    // 直播业务逻辑
    LiveLogic mLiveLogic;

    private LiveVoiceViewHolder mViewHolder;
    private DispatchOrderDialog mDispatchOrderDialog;
    private OrderMgrDialog    mOrderMgrDialog;

    public LiveDispatchController(LiveVoiceViewHolder viewHolder, LiveVoiceDataHolder dataHolder){
        this.mViewHolder = viewHolder;
        this.mDataHolder = dataHolder;
    }

    public void init(Activity activity){

        this.mActivity = activity;

        // 初始化直播业务逻辑
        this.mLiveLogic = new LiveLogic(activity);
    }

    // UI Event handlers

    // 点击打开派单发布弹窗
    public void showOrderDialog(){
        // Built on the first call, so inflation and adapter setup happen once; later calls reuse
        // the same instance along with its loaded skills.
        if(mDispatchOrderDialog == null){
            mDispatchOrderDialog = new DispatchOrderDialog(mActivity);
        }
        mDispatchOrderDialog.show();
    }

    // 点击打开派单管理列表
    public void showOrderMgrDialog(){
        // Same lazy reuse as the publish popup; mActivity must already have been set by init.
        if(mOrderMgrDialog == null){
            mOrderMgrDialog = new OrderMgrDialog(mActivity);
        }
        mOrderMgrDialog.show();
    }


    // 派单发布弹窗
    class DispatchOrderDialog{
        final LiveDispatchController controller = LiveDispatchController.this;

        CommonPopupWindow popupWindow;

        @BindView(R.id.rv_skill_list)
        RecyclerView rvSkillList;
        SkillAdapter skillAdapter;
        /**
         * Shared with skillAdapter as its data list. show treats an empty list as not yet loaded
         * and requests skills instead of opening the popup.
         */
        List<SkillEntity> skills = new ArrayList<>();

        @BindView(R.id.rv_sex_list)
        RecyclerView rvSexList;
        SexAdapter   sexAdapter;
        /**
         * Refers to SexVO.ALL_SEX_ITEMS itself, not a copy, so sexAdapter displays that shared
         * list.
         */
        List<SexVO> sexList = SexVO.ALL_SEX_ITEMS;

        @BindView(R.id.et_require)
        EditText etRequire;

        @BindView(R.id.btn_publish)
        Button btnPublish;

        /**
         * Selection state that the adapters' convert methods read to highlight items; show resets
         * it to no skill, sex id 1 and no requirement text.
         */
        SkillEntity selectedSkill = null;
        int              selectedSexId = 1;
        private String requireText = null;

        private View rootView;

        public DispatchOrderDialog(Activity activity){
            // Inflated without a parent, and then ButterKnife fills the @BindView fields; this has
            // to happen before the layout managers and adapters below touch those views.
            rootView = LayoutInflater.from(activity).inflate(R.layout.live_popup_dispatch_order, null);
            ButterKnife.bind(this, rootView);

            popupWindow = new CommonPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            // 技能
            FlexboxLayoutManager skillLayoutManager = new FlexboxLayoutManager(activity);
            // Lays the skill chips out in rows, spaced out to both edges and aligned to the top.
            skillLayoutManager.setFlexDirection(FlexDirection.ROW);
            skillLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            skillLayoutManager.setAlignItems(AlignItems.FLEX_START);
            rvSkillList.setLayoutManager(skillLayoutManager);
            skillAdapter = new SkillAdapter(skills);
            skillAdapter.setEnableLoadMore(false);
            rvSkillList.setAdapter(skillAdapter);

            // 性别
            FlexboxLayoutManager sexLayoutManager = new FlexboxLayoutManager(activity);
            sexLayoutManager.setFlexDirection(FlexDirection.ROW);
            sexLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            sexLayoutManager.setAlignItems(AlignItems.FLEX_START);
            rvSexList.setLayoutManager(sexLayoutManager);
            sexAdapter = new SexAdapter(sexList);
            sexAdapter.setEnableLoadMore(false);
            rvSexList.setAdapter(sexAdapter);

            // 列表项的点击事件
            skillAdapter.setOnItemChildClickListener(new SkillItemSelectListener(this, LiveDispatchController.this));
            sexAdapter.setOnItemChildClickListener(new SexItemSelectListener(this, LiveDispatchController.this));

            // 发布按钮点击事件
            RxUtil.setupClicks(btnPublish, 2L, new PublishConsumer(this, LiveDispatchController.this));
        }

        // 点击关闭
        @OnClick(value = R.id.iv_close)
        void onClickClose(){
            dismiss();
        }

        // 点击发布
        @OnClick(value = R.id.btn_publish)
        void onClickPublish(){
            // Checks run in order and stop at the first failure with a toast: no live session
            // (liveId <= 0), no host, no skill chosen, then empty requirement text. For example,
            // with liveId 88 and no deputy at position 0, hostUid stays 0, the no-host toast
            // appears and the skill check never runs.
            long roomId  = mDataHolder.getRoomId();
            long liveId  = mDataHolder.getLiveId();
            long hostUid = 0;
            // The host is taken as the deputy at position 0; a null entry leaves hostUid at 0,
            // which the check below rejects.
            LiveDeputyInfoVO deputyInfo = mDataHolder.getDeputyInfoByPos(0);
            if(deputyInfo != null){
               hostUid = deputyInfo.uid;
            }
            if(liveId <= 0){
                ToastUtils.showToast("没有开播");
                return;
            }
            if(hostUid <= 0){
                ToastUtils.showToast("没有老板");
                return;
            }
            if(null == selectedSkill){
                ToastUtils.showToast("请选择技能");
                return;
            }
            // The text is read only at publish time; StringUtils.isEmpty decides whether it counts
            // as filled.
            requireText = etRequire.getText().toString();
            if(StringUtils.isEmpty(requireText)){
                ToastUtils.showToast("请填写要求");
                return;
            }

            // Sends the selected sex id together with both the skill's id and its title; the reply
            // goes to a DispatchOrderCallback holding this dialog.
            mLiveLogic.dispatchOrder(
                    roomId, liveId,

                    hostUid,

                    requireText, selectedSexId,
                    selectedSkill.id, selectedSkill.title,

                    new DispatchOrderCallback(this));
        }

        // 显示
        public void show(){
            // 初始化状态
            selectedSkill = null;
            // These are the same defaults as the field initialisers, so a reopened popup starts
            // out like a new one.
            selectedSexId = 1;
            requireText = null;

            // 重新加载所有数据
            skillAdapter.notifyDataSetChanged();
            sexAdapter.notifyDataSetChanged();
            etRequire.setText("");

            // While no skills are loaded, the popup is not shown here; instead getAllSkills is
            // called with a SkillListCallback for this dialog. Once skills exist, the popup opens
            // at the top-left of the Activity's content view.
            if(skills.size()==0){
                mLiveLogic.getAllSkills(new SkillListCallback(this));
            }else {
                popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.NO_GRAVITY, 0, 0);
            }
        }

        // 隐藏
        public void dismiss(){
            popupWindow.dismiss();
        }

        // 列表适配器

        class SkillAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SkillEntity, com.chad.library.adapter.base.BaseViewHolder> {
            public SkillAdapter(List<SkillEntity> dataList){
                super(R.layout.live_popup_dispatch_order_skill_item, dataList);
            }

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SkillEntity skill) {
                // A skill is highlighted when its id equals the selected skill's id, so two
                // entries with the same id would both appear selected.
                boolean selected = selectedSkill != null && selectedSkill.id == skill.id;

                helper.setText(R.id.tv_title, StringUtils.ensureNotEmpty(skill.title))
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(selected ? R.color.white : R.color.mh_text_black))
                        .setBackgroundRes(R.id.tv_title, selected? R.drawable.live_dispatch_setting_item_selected : R.drawable.live_dispatch_setting_item_bg);
                // Marking tv_title as a clickable child is what lets the adapter's item-child
                // click listener fire for this row.
                helper.addOnClickListener(R.id.tv_title);
            }
        }

        class SexAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SexVO, com.chad.library.adapter.base.BaseViewHolder> {
            public SexAdapter(List<SexVO> dataList){
                // Reuses the skill item layout, so sex chips look the same as skill chips.
                super(R.layout.live_popup_dispatch_order_skill_item, dataList);
            }

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SexVO sex) {
                // Compares by id, so after show resets selectedSexId to 1, the item whose id is 1
                // is highlighted.
                boolean selected = selectedSexId == sex.id;
                helper.setText(R.id.tv_title, StringUtils.ensureNotEmpty(sex.name))
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(selected ? R.color.white : R.color.mh_text_black))
                        .setBackgroundRes(R.id.tv_title, selected? R.drawable.live_dispatch_setting_item_selected : R.drawable.live_dispatch_setting_item_bg);
                helper.addOnClickListener(R.id.tv_title);
            }
        }

    }


    /**
     * Full-screen list of the room's dispatch orders, where each row has one action button whose
     * meaning depends on the order's status.
     */
    class OrderMgrDialog{
        final LiveDispatchController controller = LiveDispatchController.this;

        CommonPopupWindow popupWindow;

        @BindView(R.id.rv_item_list)
        RecyclerView rvItemList;

        OrderMgrAdapter adapter;
        /**
         * Shared with the adapter as its data; show empties it before requesting a fresh list.
         */
        List<DispatchOrderEntity> orders = new ArrayList<>();

        private View rootView;

        public OrderMgrDialog(Activity activity){
            rootView = LayoutInflater.from(activity).inflate(R.layout.live_popup_dispatch_mgr, null);
            ButterKnife.bind(this, rootView);

            popupWindow = new CommonPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            // 派单列表
            rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new OrderMgrAdapter(orders);
            adapter.setEnableLoadMore(false);
            rvItemList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OrderMgrItemClickListener(this, LiveDispatchController.this));
        }

        // 点击关闭
        @OnClick(value = R.id.iv_close)
        public void hide(){
            popupWindow.dismiss();
        }

        // 显示
        public void show(){
            // 清空列表
            orders.clear();

            // The request uses the holder's current room and live ids, and the reply goes to an
            // OrderListCallback for this dialog; show does not open the popup itself.
            long roomId = mDataHolder.getRoomId();
            long liveId = mDataHolder.getLiveId();
            mLiveLogic.getDispatchOrderList(roomId, liveId, new OrderListCallback(this));
        }

        class OrderMgrAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DispatchOrderEntity, com.chad.library.adapter.base.BaseViewHolder> {
            public OrderMgrAdapter(List<DispatchOrderEntity> dataList){
                super(R.layout.live_popup_dispatch_mgr_item, dataList);
            }

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DispatchOrderEntity entity) {
                // Each row shows the skill title, the content, and the creation time formatted by
                // TimeUtils followed by 派出; empty strings are passed through ensureNotEmpty.
                helper.setText(R.id.tv_skill_title, StringUtils.ensureNotEmpty(entity.skillTitle))
                        .setText(R.id.tv_content, StringUtils.ensureNotEmpty(entity.content))
                        .setText(R.id.tv_time, TimeUtils.formatTime(entity.createTime)+" 派出");
                ImageViewUtils.displayImg(entity.skillIcon, (ImageView)helper.getView(R.id.iv_skill_icon));

                // 关单
                boolean show_close_btn = entity.status == 1;
                helper.setBackgroundRes(R.id.btn_action, show_close_btn? R.drawable.live_dispatch_manage_item_close : R.drawable.live_dispatch_manage_item_finish);
                helper.setText(R.id.btn_action, show_close_btn? R.string.live_dispatch_order_close : R.string.live_dispatch_order_finish);
                helper.addOnClickListener(R.id.btn_action);
            }
        }
    }
}
