package com.daldarix.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.daldarix.app.R;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.data.db.po.User;
import com.daldarix.app.data.entity.ResourceInfoEntity;
import com.daldarix.app.event.ChatMessageEvent;
import com.daldarix.app.event.RefreshConversationEvent;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.model.MediaFile;
import com.daldarix.app.ui.adapter.ChatAdapter;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.ui.view.custom.AudioRecorderButton;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.rx.RxUtil;
import com.daldarix.app.vo.ChatMessageVO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseToolbarSwipeBackActivity {

    private static final int PGAE_SIZE = 10;
    private static final float FOOTER_HEIGHT_FOR_SEND_AUDIO = 73;
    private static final float FOOTER_HEIGHT_FOR_GIFT_DONATE = 177;

    Activity mActivity;
    ChatLogic mChatLogic;
    private Account localAccount;

    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_record)
    AudioRecorderButton btnRecord;
    @BindView(R.id.iv_input_type)
    ImageView ivInputType;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.v_footer)
    View viewFooter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private long otherUid;
    private String otherNickname;
    private String otherAvatarUrl;
    private User otherUser;
    private MediaFile selectedMediaFile;

    private long conversationId;
    InputMethodManager mInputMethodManager;


    /**************chat part*****************/
    private List<ChatMessageVO> chatMessageVOList;
    int pageIndex = 1;
    ChatAdapter mChatAdapter;
    private UserLogic mUserLogic;

    @OnClick(R.id.ll_list_container)
    void doClickListContainer() {
        // 点击聊天列表区域收起键盘
        mInputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
    }

    TextWatcher mTextWatcher = new MessageTextWatcher(this);


    /**
     * 手动添加一条聊天消息到界面
     *
     * @param chatMsg     消息
     * @param insertAtTop 是否插入到列表头部，否则追加到列表末尾
     */
    final void addChatMessage(ChatMessage chatMsg, boolean insertAtTop) {
        ChatMessageVO messageVO = new ChatMessageVO();
        messageVO.chatMsg = chatMsg;
        ChatMessage preMsg = null;
        if (!chatMessageVOList.isEmpty()) {
            preMsg = chatMessageVOList.get(chatMessageVOList.size() - 1).chatMsg;
        }
        if (preMsg == null //
                || chatMsg.createTime - preMsg.createTime > 120 * 1000) {
            messageVO.isShowTime = true;
        } else {
            messageVO.isShowTime = false;
        }

        messageVO.avatarUrl = chatMsg.senderUid == localAccount.getUid() ? localAccount.getAvatarUrl() : otherAvatarUrl;
        messageVO.nickName = chatMsg.senderUid == localAccount.getUid() ? localAccount.getNickName() : otherNickname;

        if (insertAtTop) {
            chatMessageVOList.add(0, messageVO);
        } else {
            chatMessageVOList.add(messageVO);
        }
    }

    private void clearConversationUnreadCount() {
        Conversation conversation = mChatLogic.getConversation(conversationId, otherUid);
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.setUnreadCount(0);
            mChatLogic.saveConversation(conversation);
            // 更新消息列表界面
            EventBus.getDefault().post(new RefreshConversationEvent(conversation));
        }
    }

    final void gotoRvBottom() {
        rvItemList.smoothScrollToPosition(chatMessageVOList.size());
    }

    final void handleAfterSendChatMessageSuccess(ChatMessage chatMsg) {
        // 更新本地会话
        Conversation conversation = mChatLogic.getConversation(conversationId, otherUid);
        conversation.setLastMsgId(chatMsg.getId());
        conversation.setLastMsgTips(ChatLogic.genPrivateChatMsgTips(chatMsg, chatMsg.content, localAccount.getUid(), localAccount.getUid()));
        conversation.setLastUpdateTime(System.currentTimeMillis());
        mChatLogic.saveConversation(conversation);

        // 更新消息列表界面
        EventBus.getDefault().post(new RefreshConversationEvent(conversation));
        gotoRvBottom();
    }


    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItemList.setLayoutManager(linearLayoutManager);
        mChatAdapter = new ChatAdapter(chatMessageVOList);
        mChatAdapter.setOnItemChildClickListener(new ChatItemChildClickListener(this));
        rvItemList.setAdapter(mChatAdapter);

        swipeRefreshLayout.setOnRefreshListener(new ChatRefreshListener(this));

        etMessage.addTextChangedListener(mTextWatcher);
        etMessage.setOnFocusChangeListener(new MessageFocusChangeListener(this));
        etMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(360)});

        RxUtil.setupClicks(btnSend, 1L, new SendClickAction(this));
        // 点击发送语音
        btnRecord.setAudioFinishRecorderListener(new AudioFinishListener(this));
        ivInputType.setOnClickListener(new InputTypeClickListener(this));
    }


    void loadData() {
        if (conversationId > 0) {
            mChatLogic.executeGetChatMessageList(conversationId, pageIndex, PGAE_SIZE, new ChatMessageListHandler(this));
        }
    }

    /**
     * @param resourceInfo 发送的媒体文件，如果是文本消息则传null
     */
    void doSendMessage(ResourceInfoEntity resourceInfo) {
        String content = "";
        String resourceInfoStr = null;
        int contentType = PrivateChatMsg.CONTENT_TYPE_TEXT;
        if (resourceInfo != null) {
            resourceInfoStr = JSON.toJSONString(resourceInfo);
            contentType = PrivateChatMsg.CONTENT_TYPE_AUDIO;
        } else {
            content = etMessage.getText().toString();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast(getString(R.string.private_chat_tips_no_content));
                return;
            }
        }

        final ChatMessage chatMsg = new ChatMessage();
        chatMsg.setConversationId(this.conversationId);
        chatMsg.setLocalUid(localAccount.getUid());
        chatMsg.setSenderUid(localAccount.getUid());
        chatMsg.setContentType(contentType);
        chatMsg.setContent(content);
        chatMsg.setCreateTime(System.currentTimeMillis());


        // 显示中转
        addChatMessage(chatMsg, false);
        if (resourceInfo != null) {
            chatMsg.resourceType = resourceInfo.resourceType;
            chatMsg.resourceUrl = resourceInfo.resourceUrl;
            chatMsg.resourceDuration = resourceInfo.resourceDuration;
            chatMsg.coverUrl = resourceInfo.coverUrl;
            chatMsg.resourceWidth = resourceInfo.resourceWidth;
            chatMsg.resourceHeight = resourceInfo.resourceHeight;
        }
        mChatAdapter.notifyDataSetChanged();
        gotoRvBottom();

        // 清除消息输入的文本
        etMessage.setText("");

        // 执行请求
        mChatLogic.executeSendMsg(otherUid, content, contentType, resourceInfoStr, new SendMessageHandler(this, chatMsg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        mActivity = this;
        mChatLogic = LogicFactory.getChatLogic(mActivity);
        // 会话id，根据id来显示会话内容
        conversationId = getIntent().getLongExtra("extra_conversationId", -1);
        // 对方的用户id
        otherUid = getIntent().getLongExtra("extra_otherUid", 0);
        otherNickname = getIntent().getStringExtra("extra_otherNickname");
        otherAvatarUrl = getIntent().getStringExtra("extra_otherAvatarUrl");
        setTitle(otherNickname);

        mUserLogic = LogicFactory.getUserLogic(mActivity);

        localAccount = LogicFactory.getUserLogic(this).loadLocalAccount();
        chatMessageVOList = new ArrayList<>();

        Conversation conversation = mChatLogic.getOrCreateConversation(conversationId, otherUid, otherNickname, otherAvatarUrl);
        conversationId = conversation.getId();
        LogUtil.d2(LOG_TAG, "[onCreate] conversation=" + conversation);

        // 打开聊天界面后清除未读消息
        clearConversationUnreadCount();

        otherUser = mChatLogic.getUser(otherUid);
        if (otherUser == null) {
            otherUser = new User();
            otherUser.setId(otherUid);
            otherUser.setName(otherNickname);
            otherUser.setAvatarUrl(otherAvatarUrl);
            mChatLogic.saveUser(otherUser);
        }

        initViews();

        // 获取聊天记录
        pageIndex = 1;
        loadData();

        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

    }


    /**
     * 有新消息到来
     */
    public void onEventMainThread(ChatMessageEvent chatMessageEvent) {
        ChatMessage chatMsg = chatMessageEvent.chatMsg;
        if (chatMsg == null || chatMessageEvent.otherUid != otherUid // 不是本界面的消息
                || localAccount.getUid() != chatMsg.localUid // 不是发给本账号的消息
                ) {
            return;
        }
        // 当前是用户2用户聊天界面时收到推送消息，如果是来自当前聊天对方的消息直接显示就行
        addChatMessage(chatMsg, false);

        // 收到消息后清除会话未读数
        Conversation conversation = mChatLogic.getConversation(conversationId, otherUid);
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.setUnreadCount(0);
            mChatLogic.saveConversation(conversation);
            // 更新消息列表界面
            EventBus.getDefault().post(new RefreshConversationEvent(conversation));
        }

        mChatAdapter.notifyDataSetChanged();
        gotoRvBottom();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChatAdapter.stopPlay();
        // 退出二级页面时清除未读消息
        clearConversationUnreadCount();
    }


}
