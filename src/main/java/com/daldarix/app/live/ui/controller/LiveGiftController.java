/*
 * Handles gift giving and gift display in a live voice room. init must run before the other
 * methods: it creates LiveLogic, the donate dialog, and a GiftShowHelper with two GiftNotifyView
 * slots built on the view holder's gift containers. showDialog requests the gift list while
 * hasInitGiftList is false and opens the dialog with the online users, preselecting the donor if
 * one is found. Each incoming gift message becomes a GiftDonationVO that the helper plays in an
 * idle slot or queues, and the message's income is also added to the host's total in the room
 * info.
 */
package com.daldarix.app.live.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.message.entity.LiveGiftDonateMsg;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.live.ui.dialog.LiveGiftDonateDialog;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.vo.GiftDonationVO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class LiveGiftController {

    private static final String LOG_TAG = "[LiveGiftController] ";

    // UI 视图引用
    private LiveVoiceViewHolder  mViewHolder;
    LiveVoiceDataHolder mDataHolder;

    LiveVoiceActivity mActivity;

    LiveGiftDonateDialog mGiftDonateDialog;

    // 礼物彩带展示逻辑帮助类
    private GiftShowHelper mGiftShowHelper;

    // 直播业务逻辑
    private LiveLogic mLiveLogic;

    // 用户持有的余额
    long money;

    // 是否初始化过礼物列表
    boolean hasInitGiftList = false;

    public LiveGiftController(LiveVoiceViewHolder viewHolder, LiveVoiceDataHolder dataHolder){
        this.mViewHolder = viewHolder;
        this.mDataHolder = dataHolder;
    }

    /**
     * Order matters here: mActivity is set before the GiftNotifyViews are built because their
     * constructors inflate through it, and the dialog's listener field is already set by its field
     * initialiser when setActionListener runs.
     */
    public void init(LiveVoiceActivity activity){
        this.mActivity = activity;

        // 初始化直播业务逻辑
        this.mLiveLogic = new LiveLogic(activity);

        // 礼物赠送目标弹窗
        mGiftDonateDialog = new LiveGiftDonateDialog(mActivity);
        mGiftDonateDialog.setActionListener(mGiftDonateDialogActionListener);

        // 礼物彩带飞入飞出逻辑控制器
        mGiftShowHelper = new GiftShowHelper();
        // With two slots, at most two gifts animate at once; any further gifts wait in the
        // helper's queue.
        mGiftShowHelper.addView(new GiftNotifyView(mViewHolder.rlGiftShow1));
        mGiftShowHelper.addView(new GiftNotifyView(mViewHolder.rlGiftShow2));
    }

    public void showDialog(Long donatorUid){
        // 未初始化时先加载礼物列表
        if(hasInitGiftList == false){
            // Requested on every call until hasInitGiftList becomes true; the dialog below opens
            // without waiting for the reply.
            mLiveLogic.getGiftList(new GiftListCallback(this));
        }

        // 获取最新在线用户列表
        List<UserSimpleInfoEntity> users = mDataHolder.getOnlineUsers();
        Integer donatorIndex = null;
        // The loop has no break, so if a uid appears twice the later index wins; when donatorUid
        // is null the loop never runs and donatorIndex stays null.
        for (int i = 0; donatorUid != null && i < users.size(); i++) {
            if (users.get(i).uid == donatorUid) {
                donatorIndex = i;
            }
        }

        // 显示送礼物界面
        mGiftDonateDialog.show(users, donatorIndex);
    }

    public boolean isShowingDialog(){
        return mGiftDonateDialog.isShowing();
    }

    public void hideDialog(){
        mGiftDonateDialog.hide();
    }

    // 设置用户余额
    public void setWealth(long money){
        // Pushes the balance into the dialog and also keeps a copy in money.
        mGiftDonateDialog.setMoney(money);
        this.money = money;
    }

    // 礼物赠送目标弹窗事件监听
    LiveGiftDonateDialog.ActionListener mGiftDonateDialogActionListener = new GiftDonateActionListener(this);

    // 礼物展示
    public void onMessage(LiveGiftDonateMsg msg){
        LogUtil.d2(LOG_TAG, "[onMessage] msg="+msg);
        // A null message or a uid of 0 is dropped before anything is shown or added to income.
        if(msg==null || msg.uid==0){
            LogUtil.d2(LOG_TAG, "[onMessage] LiveGiftDonateMsg is not valid");
            return;
        }

        // 显示礼物彩带
        GiftDonationVO vo = new GiftDonationVO();
        vo.donatorUid = msg.uid;
        vo.donatorNickName = msg.nickName;
        vo.receiverNickName = msg.receiverNickName;
        vo.giftImgUrl = msg.giftImgUrl;
        // Set to 0, so bind clears the large timed-gift image for every gift arriving through this
        // method.
        vo.giftExpendTime = 0;
        vo.giftName = msg.giftName;
        vo.num = (int) msg.giftCount;
        mGiftShowHelper.show(vo);

        // 显示礼物收益
        mDataHolder.roomInfo.addHostIncome(msg.otherIncome);
        mViewHolder.updateHostIncome();
    }

    // 礼物彩带通知视图
    class GiftNotifyView {

        // UI 视图组件引用
        private RelativeLayout notifyTextLayout;
        private RelativeLayout notifyImageLayout;
        private TextView            donatorText;       // 赠送人
        private TextView            receiverText;      // 接收人
        private ImageView           giftImage;         // 礼物图片
        private ImageView           giftLargeImage;    // 礼物下面的大图（计时礼物）
        TextView                countText;         // 数字

        /**
         * The slot's container from the view holder; the item layout is inflated into it.
         */
        public RelativeLayout container;               // 整个礼物彩带容器

        /**
         * Runs the enter, count and exit animations in sequence. It is built once in the
         * constructor and reused for every gift, and isIdle reads its started flag.
         */
        public AnimatorSet    animatorSet;

        private final static String GIFT_VERB_LABEL   = "送";
        private final static String COUNT_SYMBOL_LABEL = "×";

        // 礼物数量
        int count = 0;




        public GiftNotifyView(RelativeLayout rlGiftShow){
            container = rlGiftShow;
            // Inflating with rlGiftShow as root attaches the item layout to it and returns
            // rlGiftShow itself, so the lookups below search inside the container.
            View giftNotifyItemRootView = mActivity.getLayoutInflater().inflate(R.layout.live_gift_notify_item, rlGiftShow);
            notifyTextLayout  = (RelativeLayout) giftNotifyItemRootView.findViewById(R.id.layout_notify_text);
            notifyImageLayout = (RelativeLayout) giftNotifyItemRootView.findViewById(R.id.layout_notify_img);
            donatorText  = (TextView)  giftNotifyItemRootView.findViewById(R.id.tv_notify_donator);
            receiverText = (TextView)  giftNotifyItemRootView.findViewById(R.id.tv_notify_receiver);
            countText    = (TextView)  giftNotifyItemRootView.findViewById(R.id.tv_count);
            giftImage = (ImageView) giftNotifyItemRootView.findViewById(R.id.iv_notify_gift_image);
            giftLargeImage = (ImageView) giftNotifyItemRootView.findViewById(R.id.iv_notify_gift_large_image);

            // Built after the lookups, because the animators target these views.
            buildAnimations(mActivity);
        }

        public boolean isIdle(){
            // Idle means the set exists and is not started; a started set, including one still
            // waiting out its exit delay, counts as busy.
            return animatorSet!=null && (animatorSet.isStarted()==false);
        }

        public void play(){
            if(animatorSet != null){
                animatorSet.start();
            }
        }

        public void buildAnimations(Activity activity){
            // 动画定义参数
            final float fromStartX = AndroidUtil.dipToPx(activity, 150)*-1;
            final float fromEndX   = 0;
            final int   fromEndDt  = 300;

            final float toStartX   = AndroidUtil.dipToPx(activity, 300)*-1;
            final float toEndX     = AndroidUtil.dipToPx(activity, 100)*1;
            final int   toEndDt    = 500;

            // 礼物文本飞入动画
            ObjectAnimator enterAnimText = ObjectAnimator.ofFloat(notifyTextLayout, "translationX", fromStartX,fromEndX);
            enterAnimText.setInterpolator(new AccelerateInterpolator());
            enterAnimText.setDuration(fromEndDt);

            // 礼物图片飞入动画
            ObjectAnimator enterAnimImage = ObjectAnimator.ofFloat(notifyImageLayout, "translationX", toStartX,toEndX);
            enterAnimImage.setInterpolator(new AnticipateOvershootInterpolator());
            enterAnimImage.setDuration(toEndDt);

            // 动画组合：礼物飞入
            AnimatorSet enterAnimSet = new AnimatorSet();
            // Text and image enter together, so the set lasts as long as its longer part, 500 ms.
            enterAnimSet.playTogether(enterAnimText, enterAnimImage);
            enterAnimSet.addListener(new SlideInListener(this));

            // 礼物数字增长动画
            ObjectAnimator zoomInAnim = ObjectAnimator.ofFloat(countText, "textSize", 16,24);
            zoomInAnim.setInterpolator(new AnticipateOvershootInterpolator());

            zoomInAnim.setDuration(400);
            // 礼物数字恢复动画
            ObjectAnimator zoomOutAnim = ObjectAnimator.ofFloat(countText, "textSize", 24,16);
            zoomOutAnim.setInterpolator(new AccelerateInterpolator());
            zoomOutAnim.setDuration(300);
            AnimatorSet countAnimSet = new AnimatorSet();
            countAnimSet.play(zoomOutAnim).after(zoomInAnim);
            countAnimSet.addListener(new CountEndListener(this));

            // 礼物文本飞出动画
            ObjectAnimator exitAnimText = ObjectAnimator.ofFloat(notifyTextLayout, "translationX", fromEndX,fromStartX);
            exitAnimText.setInterpolator(new AccelerateInterpolator());
            exitAnimText.setDuration(fromEndDt);

            // 礼物图片飞出动画
            ObjectAnimator exitAnimImage = ObjectAnimator.ofFloat(notifyImageLayout, "translationX", toEndX,toStartX);
            exitAnimImage.setInterpolator(new AccelerateInterpolator());
            exitAnimImage.setDuration(toEndDt);

            // 动画组合：礼物飞出
            AnimatorSet exitAnimSet = new AnimatorSet();
            // The exit waits 2000 ms, holding the banner on screen, and then both parts slide back
            // out along their entry paths in reverse.
            exitAnimSet.setStartDelay(2000);
            exitAnimSet.playTogether(exitAnimText, exitAnimImage);
            exitAnimSet.addListener(new SlideOutEndListener(this));

            // 总动画组合
            animatorSet = new AnimatorSet();
            // One gift therefore occupies a slot for about 500 + 700 + 2000 + 500 = 3700 ms before
            // the slot is idle again.
            animatorSet.playSequentially(enterAnimSet, countAnimSet, exitAnimSet);
        }

        // 绑定数据
        public void bind(GiftDonationVO vo){
            // Stores the gift number in count; the same value is shown as ×num below, so num 3
            // shows ×3.
            count = vo.num;

            // 礼物图片
            if(!StringUtils.isEmpty(vo.giftImgUrl)){
                // An empty URL clears whatever image the slot showed before.
                ImageViewUtils.displayImg(vo.giftImgUrl, giftImage);
            }else{
                giftImage.setImageDrawable(null);
            }

            // 礼物计时大图
            if(vo.giftExpendTime > 0){
                // 计时礼物，设置对应的大图
                giftLargeImage.setImageResource(giftResForTime(vo.giftExpendTime));
            }else{
                giftLargeImage.setImageDrawable(null);
            }

            // 赠送人昵称
            donatorText.setText(StringUtils.toString(vo.donatorNickName));
            // 接受人昵称
            Spanned html = Html.fromHtml(mActivity.getString(R.string.live_gift_donate_target_show, StringUtils.ensureNotEmpty(vo.receiverNickName)));
            receiverText.setText(html);
            // 礼物数量
            countText.setText(COUNT_SYMBOL_LABEL+vo.num);
        }

        /**
         * 根据赠送时间返回大图
         * - 5分钟及以上 gift_time_300
         * - 1分钟及以上 gift_time_60
         * - 其余 gift_time_30
         *
         * @param giftTime 赠送时间 单位：毫秒
         */
        private int giftResForTime(int giftTime){
            // Thresholds are in milliseconds and checked from largest down: 90000 ms is under
            // 300000 but at least 60000, so it gives gift_time_60, and 0 to 59999 gives
            // gift_time_30. Only a negative time reaches defaultRes 0.
            int defaultRes = 0;
            if(giftTime >= 5 * 60 * 1000){
                return R.drawable.gift_time_300;
            }
            if(giftTime >= 60 * 1000){
                return R.drawable.gift_time_60;
            }
            if(giftTime >= 0){
                return R.drawable.gift_time_30;
            }
            return defaultRes;
        }

    }

    // 礼物飞入飞出逻辑控制器
    class GiftShowHelper{
        final LiveGiftController controller = LiveGiftController.this;

        // 礼物通知视图列表
        private List<GiftNotifyView> notifyViews = new ArrayList<>();
        // 待显示礼物
        private Queue<GiftDonationVO> pendingGifts = new LinkedList<>();

        /**
         * Bound to the looper of the thread that constructs the helper, which is the thread that
         * calls init.
         */
        private Handler handler = new Handler();

        /**
         * One ShowNextListener is shared by every slot, because addView attaches it to each slot's
         * animation set.
         */
        private Animator.AnimatorListener listener = new ShowNextListener(this);

        public GiftShowHelper(){

        }

        // 通知视图列表中的顺序号
        int nextIndex = 0;

        /**
         * Round-robin over idle views: with two idle views, calls return index 0, 1, 0, 1… Busy
         * views are skipped, and null is returned when none is idle. Taking the modulo before the
         * read keeps the index in range even if the list size changes.
         */
        private GiftNotifyView pickNextView(){
            for(int i = 0; i < notifyViews.size(); i++){
                nextIndex %= notifyViews.size();
                GiftNotifyView view = notifyViews.get(nextIndex);
                nextIndex++;
                if(view.isIdle()){
                    return view;
                }
            }
            return null;
        }

        public void addView(GiftNotifyView view){
            // Views without an animation set are not added, so every listed slot has a set for
            // isIdle to check.
            if(view!=null && view.animatorSet!=null){
                view.animatorSet.addListener(listener);
                notifyViews.add(view);
            }
        }

        /**
         * Gifts go to the pending queue when no slot is idle.
         */
        public void show(GiftDonationVO vo){
            // 从通知列表选出下一个
            GiftNotifyView view = pickNextView();
            // Binding before play means the slot shows the new text and images from the first
            // frame of the slide-in.
            if(view != null){
                view.bind(vo);
                view.play();
            }else{
                pendingGifts.offer(vo);
            }
        }

        /**
         * Handles only the oldest waiting gift. It is peeked rather than polled, so it stays
         * queued unless a slot is free; on success it is removed and played, and otherwise an
         * ActivityPostRunnable is posted 500 ms later. Gifts behind it wait even if several slots
         * are free.
         */
        public void showPending(){
            // 判断是否有待显示的礼物
            if(pendingGifts.size()==0){
                return;
            }

            // 队列里取一个待显示
            GiftDonationVO vo = pendingGifts.peek();

            // 选出下一个通知视图
            GiftNotifyView view = pickNextView();
            if(view != null){
                // remove(vo) drops the first element equal to vo, which is the head that was just
                // peeked.
                pendingGifts.remove(vo);
                view.bind(vo);
                view.play();
                return;
            }

            // 稍后再试
            handler.postDelayed(new ActivityPostRunnable(this), 500);
        }

    } // end of GiftShowHelper


}
