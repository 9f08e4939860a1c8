/*
 * Runs the seat flow of a voice live room for both the host and listeners. Requests go through
 * LiveLogic with callback objects, while the seat changes themselves are applied in onMessage when
 * room messages arrive, updating the data holder, the views and the Agora role. Three flags,
 * applyLocked, hasApplied and hasConnected, gate doApply and the list dialog's apply button, and
 * resetConnectStatus clears all three. While the local user holds a seat a one-minute keepalive
 * timer runs; onDestroy stops it, hides the list and calls LiveLogic.unsubscribe.
 */
package com.daldarix.app.live.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.MyApplication;
import com.daldarix.app.R;
import com.daldarix.app.agora.AgoraConstant;
import com.daldarix.app.agora.AgoraManager;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;
import com.daldarix.app.data.entity.live.LiveDeputyEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.message.entity.LiveApplyDeputyHostMsg;
import com.daldarix.app.live.message.entity.LiveMicStatusMsg;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.ui.base.CommonPopupWindow;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.rx.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 副播(连线/上麦)控制: 申请、取消申请、主播同意上麦、下麦、副播保活和申请列表弹窗.
 * 构造方法只设置 holder 和 Agora worker; 调用其他方法之前必须先调用 init(activity).
 */
public class LiveDeputyController {

    static final String LOG_TAG = "[LiveDeputyController] ";

    /**
     * True while an apply request is on its way, so a second tap sends nothing.
     */
    boolean applyLocked = false;
    /**
     * 已申请(排队中)
     */
    boolean hasApplied = false;
    /**
     * 已上麦
     */
    boolean hasConnected = false;

    LiveVoiceActivity mActivity;
    LiveVoiceDataHolder mDataHolder;
    LiveVoiceViewHolder mViewHolder;
    LiveLogic mLiveLogic;
    ConnectListDialog mConnectListDialog;
    /**
     * Taken from the application in the constructor; the same worker switches the Agora role and
     * the local mute.
     */
    private AgoraManager mAgoraInterface;
    /**
     * 副播保活, 仅在本地用户在麦位上时运行.
     */
    private Disposable mKeepaliveTimer;

    public LiveDeputyController(LiveVoiceViewHolder vHolder, LiveVoiceDataHolder dataHolder) {
        mViewHolder = vHolder;
        mDataHolder = dataHolder;

        mAgoraInterface = MyApplication.getApplication().getAgoraWorkerThread();
    }

    /**
     * mViewHolder.initViews must have run, since the seat adapter gets the click listener here.
     */
    public void init(LiveVoiceActivity activity) {
        mActivity = activity;
        mLiveLogic = new LiveLogic(mActivity);
        mConnectListDialog = new ConnectListDialog(mActivity);

        // Seat list clicks go to DeputyItemClickListener, which receives this controller.
        mViewHolder.mDeputyListAdapter.setOnItemClickListener(new DeputyItemClickListener(this));
    }

    /**
     * 进入直播时重置连线状态; 仍在本直播麦位上的用户(如回到房间时)保持该状态.
     */
    public void initForLive() {
        applyLocked = false;
        hasApplied = false;
        // Example: if the local uid is still listed among the seats, the on-seat menu and
        // keepalive come back; otherwise the user enters as a plain listener.
        hasConnected = mDataHolder.containDeputyHostUid(mActivity.getLocalUid());
        if (hasConnected) {
            mViewHolder.setBottomMenuForDeputyHost(true);
            startKeepalive();
        }
    }

    /**
     * 申请上麦
     *
     * @param type     1 普通 2 点单(老板位) 3 试音, 参见 LiveConstant.DEPUTY_TYPE_*
     * @param position 申请的麦位
     */
    public void doApply(int type, int position) {
        // Any of the three flags means a request is pending, the user is queued or already seated,
        // so a second apply is dropped with only a log line.
        if (applyLocked || hasApplied || hasConnected) {
            LogUtil.d2(LOG_TAG, "[doApply] ignore, applyLocked=" + applyLocked + ", hasApplied=" + hasApplied + ", hasConnected=" + hasConnected);
            return;
        }
        // Set before the asynchronous request so taps during it hit the check above; onMessage and
        // resetConnectStatus clear it.
        applyLocked = true;
        mLiveLogic.applyDeputyHost(mDataHolder.getLiveId(), type, position, new ApplyResultCallback(this));
    }

    /**
     * 取消申请. 本地用户自己的申请仅在存在时才取消; 其他任何 uid 都是申请列表中的一行
     * (主播拒绝一个申请).
     */
    public void doCancelApply(long uid) {
        long liveId = mDataHolder.getLiveId();
        // For the local user nothing is sent unless hasApplied is set, and the callback differs by
        // whether the apply list is on screen.
        if (uid == mActivity.getLocalUid()) {
            if (!hasApplied) {
                return;
            }
            if (mConnectListDialog.isShowing()) {
                mLiveLogic.cancelDeputyHostApply(liveId, uid, new CancelApplyCallback(this, uid));
            } else {
                mLiveLogic.cancelDeputyHostApply(liveId, uid, new ConnectApplyResetCallback(this));
            }
        } else {
            // Any other uid is the host rejecting a row, always with CancelApplyCallback.
            mLiveLogic.cancelDeputyHostApply(liveId, uid, new CancelApplyCallback(this, uid));
        }
    }

    /**
     * 下麦: 自己下麦, 或主播让副播下麦. 麦位在对应的房间消息到达时清空.
     */
    public void doDisconnect(long uid) {
        // Only the request is sent here; local state resets when the DOWN message reaches
        // onMessage.
        mLiveLogic.changeDeputyHost(mDataHolder.getLiveId(), LiveConstant.DEPUTY_OP_TYPE_DOWN, uid, new ErrorToastCallback(this));
    }

    /**
     * 主播同意上麦
     */
    public void doConnect(DeputyListHolder holder, DeputyHostApplyEntity entity) {
        // Rows no longer in the apply status are ignored, so a stale tap sends nothing.
        if (entity.status != LiveConstant.DEPUTY_APPLY_STATUS_APPLY) {
            return;
        }
        mLiveLogic.changeDeputyHost(mDataHolder.getLiveId(), LiveConstant.DEPUTY_OP_TYPE_UP, entity.uid, new ConnectApproveCallback(this, entity));
    }

    /**
     * 下麦或退出直播后回到听众状态
     */
    public void resetConnectStatus() {
        // Only a user who held a seat is switched back to the audience role and menu; the timer
        // and flags are cleared in every case.
        if (hasConnected) {
            mAgoraInterface.setClientRole(AgoraConstant.CLIENT_ROLE_AUDIENCE);
            mViewHolder.setBottomMenuForAudience();
        }
        RxUtil.destroyDisposable(mKeepaliveTimer);
        mKeepaliveTimer = null;
        hasConnected = false;
        hasApplied = false;
        applyLocked = false;
    }

    /**
     * 主播查看申请列表
     *
     * @param type 申请类型, 参见 LiveConstant.DEPUTY_TYPE_*
     */
    public void showReqListDialog(int type) {
        // The list is fetched from the server on each call; ConnectRequestListCallback gets the
        // type so the dialog can be shown for it.
        mLiveLogic.getDeputyHostApplyList(mDataHolder.getLiveId(), type, new ConnectRequestListCallback(this, type));
    }

    /**
     * 副播申请消息: 1 申请, 2 上麦, 3 下麦, 4 取消申请
     */
    public void onMessage(LiveApplyDeputyHostMsg msg) {
        LogUtil.d2(LOG_TAG, "[onMessage] " + msg);
        long localUid = mActivity.getLocalUid();
        switch (msg.status) {
            case LiveConstant.DEPUTY_APPLY_STATUS_APPLY:
                // Only the host gets apply tips and list refreshes; listeners ignore apply
                // messages.
                if (mDataHolder.isHost()) {
                    mViewHolder.showNewApplyConnectTips(msg.deputyHostType);
                    // An open list of the same type is fetched again to show the new apply.
                    if (mConnectListDialog.isShowing() && mConnectListDialog.type == msg.deputyHostType) {
                        showReqListDialog(msg.deputyHostType);
                    }
                }
                break;
            case LiveConstant.DEPUTY_APPLY_STATUS_UP:
                // The seat is added only when allowDeputyUp accepts the uid and position; the
                // local-user branch below runs either way.
                if (mDataHolder.allowDeputyUp(msg.deputyHost, msg.deputyHostPosition)) {
                    mDataHolder.addDeputyHost(new LiveDeputyEntity(msg.deputyHost, msg.deputyHostNickName, msg.deputyHostAvatarUrl, msg.deputyHostPosition));
                    mViewHolder.refreshDeputyHostView();
                }
                if (msg.deputyHost == localUid) {
                    hasConnected = true;
                    hasApplied = false;
                    applyLocked = false;
                    // 上麦后以主播角色发送声音
                    mAgoraInterface.configEngine(AgoraConstant.CLIENT_ROLE_BROADCASTER);
                    mViewHolder.setBottomMenuForDeputyHost(true);
                    mViewHolder.updateMenuMicControl(true);
                    mViewHolder.refreshApplyBtnForDispatch(msg.deputyHostType, 0);
                    startKeepalive();
                } else {
                    // For another user's change, only the queue position shown for that type is
                    // refreshed from the rank in the message.
                    mViewHolder.refreshLineIndexByOtherRank(msg.deputyHostType, msg.deputyHostRank);
                }
                break;
            case LiveConstant.DEPUTY_APPLY_STATUS_DOWN:
                // The seat is cleared for any user; local state resets only when the local user
                // went down.
                mDataHolder.clearDeputyHost(msg.deputyHost);
                mViewHolder.refreshDeputyHostView();
                if (msg.deputyHost == localUid) {
                    resetConnectStatus();
                }
                break;
            case LiveConstant.DEPUTY_APPLY_STATUS_CANCEL:
                if (msg.deputyHost == localUid) {
                    hasApplied = false;
                    applyLocked = false;
                    mViewHolder.refreshApplyBtnForDispatch(msg.deputyHostType, 0);
                } else {
                    mViewHolder.refreshLineIndexByOtherRank(msg.deputyHostType, msg.deputyHostRank);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 麦克风状态消息. 消息针对本地副播时(如主播将其静音), 本地麦克风随之变化.
     */
    public void onMessage(LiveMicStatusMsg msg) {
        // Status 1 means the microphone is on; any other value is treated as off.
        boolean enabled = msg.status == 1;
        mViewHolder.updateMicStatus(msg.uid, enabled);
        if (hasConnected && msg.uid == mActivity.getLocalUid()
                && enabled == mAgoraInterface.isLocalAudioMuted()) {
            mAgoraInterface.switchMuteLocalAudioStream();
            mViewHolder.updateMenuMicControl(enabled);
        }
    }

    public void onStop() {
        // The apply list is hidden when the activity stops, so it is not left open.
        mConnectListDialog.doHide();
    }

    public void onDestroy() {
        RxUtil.destroyDisposable(mKeepaliveTimer);
        mKeepaliveTimer = null;
        mConnectListDialog.doHide();
        mLiveLogic.unsubscribe();
    }

    private void startKeepalive() {
        // Any running timer is disposed first, so calls from both initForLive and an UP message
        // leave a single timer.
        RxUtil.destroyDisposable(mKeepaliveTimer);
        // 副播每分钟保活一次
        mKeepaliveTimer = RxUtil.createInterval(1L, TimeUnit.MINUTES, new KeepaliveTimerConsumer(this));
    }

    /**
     * 连线申请列表弹窗. 主播同意(点击一行)或拒绝(取消)每个申请; 申请者可取消自己的那一行,
     * 或用按钮申请.
     */
    class ConnectListDialog {
        @BindView(R.id.lv_item_list)
        ListView lvItemList;
        @BindView(R.id.tv_empty)
        TextView tvEmpty;
        @BindView(R.id.btn_apply)
        Button btnApply;

        DeputyApplyAdapter adapter;
        /**
         * 当前列表的申请类型
         */
        int type;
        private View contentView;
        private CommonPopupWindow popupWindow;

        ConnectListDialog(Activity activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.live_popup_connect_list, null);
            // bind fills lvItemList, tvEmpty and btnApply, which the lines below use, so it must
            // come first.
            ButterKnife.bind(this, contentView);

            // The popup covers the whole window; tapping ll_empty in the layout hides it.
            popupWindow = new CommonPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setType(CommonPopupWindow.TYPE_POPUPWINDOW);

            adapter = new DeputyApplyAdapter(activity);
            lvItemList.setAdapter(adapter);
            // tvEmpty shows in place of the list while the adapter has no rows.
            lvItemList.setEmptyView(tvEmpty);
        }

        boolean isShowing() {
            return popupWindow.isShowing();
        }

        /**
         * The apply button is for listeners who are neither queued nor on a seat.
         */
        void refresh() {
            boolean canApply = !mDataHolder.isHost() && !hasApplied && !hasConnected;
            btnApply.setVisibility(canApply ? View.VISIBLE : View.GONE);
        }

        void show(Activity activity, int type, List<DeputyHostApplyEntity> list) {
            // type is stored before refresh and show because onClickApply and onMessage read it to
            // know which list is open.
            this.type = type;
            adapter.setDataList(list);
            // setDataList only replaces the adapter's copy, so the list must be told to redraw.
            adapter.notifyDataSetChanged();
            refresh();
            popupWindow.showAtLocation(AndroidUtil.getContentView(activity), Gravity.CENTER, 0, 0);
        }

        /**
         * 申请上麦: 与底部菜单一致, 老板位为 0, 试音位为 1; 普通申请请求第一个空麦位.
         */
        @OnClick(R.id.btn_apply)
        void onClickApply() {
            int position;
            // Example: the boss list asks for position 0, the try list for position 1, and a
            // normal list for whatever findDeputyInfo(0) returns.
            if (type == LiveConstant.DEPUTY_TYPE_BOSS) {
                position = 0;
            } else if (type == LiveConstant.DEPUTY_TYPE_TRY) {
                position = 1;
            } else {
                position = mDataHolder.findDeputyInfo(0);
            }
            doApply(type, position);
            // The popup closes even when doApply drops the request.
            doHide();
        }

        @OnClick(R.id.iv_close)
        void doClose() {
            // doClose and doHide both only dismiss the popup.
            popupWindow.dismiss();
        }

        @OnClick(R.id.ll_empty)
        void doHide() {
            popupWindow.dismiss();
        }
    }

    /**
     * 申请列表的adapter
     */
    class DeputyApplyAdapter extends BaseAdapter {
        final LiveDeputyController controller = LiveDeputyController.this;
        private List<DeputyHostApplyEntity> dataList = new ArrayList<>();
        private Context context;

        DeputyApplyAdapter(Context context) {
            this.context = context;
        }

        List<DeputyHostApplyEntity> getDataList() {
            return dataList;
        }

        void setDataList(List<DeputyHostApplyEntity> list) {
            // The adapter keeps its own list: the given list is copied, and null leaves it empty.
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids do not follow an entry across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeputyListHolder holder;
            // Rows are built once and reused through the view tag.
            if (convertView == null) {
                holder = new DeputyListHolder(context);
                convertView = holder.itemView;
                convertView.setTag(holder);
            } else {
                holder = (DeputyListHolder) convertView.getTag();
            }

            DeputyHostApplyEntity entity = dataList.get(position);
            boolean isApplying = entity.status == LiveConstant.DEPUTY_APPLY_STATUS_APPLY;
            boolean isHost = mDataHolder.isHost();
            // Rows are numbered from 1: position 0 shows "1. " followed by the nickname passed
            // through ensureNotEmpty.
            holder.tvName.setText((position + 1) + ". " + StringUtils.ensureNotEmpty(entity.nickName));
            // Rows not in the apply status appear disabled.
            holder.tvName.setEnabled(isApplying);

            // 主播点击一行即同意上麦
            if (isHost && isApplying) {
                holder.itemView.setOnClickListener(new ConnectItemClickListener(this, holder, entity));
            } else {
                // A reused row may still carry an earlier click listener, so it is removed and
                // clicks are turned off for rows that cannot be approved.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            }
            // 主播可拒绝任一申请, 申请者可取消自己的申请
            boolean canCancel = isApplying && (isHost || entity.uid == mActivity.getLocalUid());
            holder.tvCancel.setVisibility(canCancel ? View.VISIBLE : View.GONE);
            // The cancel listener is set or cleared on every bind for the same reason as the row
            // click.
            holder.tvCancel.setOnClickListener(canCancel ? new DeputyCancelClickListener(this, entity) : null);
            return convertView;
        }
    }

    /**
     * 申请列表的一行: 昵称, 以及右侧的取消控件.
     */
    class DeputyListHolder {
        final View itemView;
        final TextView tvName;
        final TextView tvCancel;

        DeputyListHolder(Context context) {
            // 10dp of padding, converted to pixels for this display.
            int pad = AndroidUtil.dipToPx(context, 10);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);

            tvName = new TextView(context);
            // Zero width with weight 1 lets the name take all space left beside the cancel text.
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            tvCancel = new TextView(context);
            tvCancel.setText(R.string.action_cancel);
            tvCancel.setPadding(pad, 0, 0, 0);
            row.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            itemView = row;
        }
    }
}
