/*
 * Shows a full-width comment input dialog along the bottom of the screen, opens the keyboard,
 * keeps a draft across pause and start, and passes a non-empty comment to an ActionListener.
 * onCreateView inflates and binds the views. onStart positions the window and loads content and
 * sendBtnTitle into the views, and onPause copies the text back into content. Callers set content,
 * sendBtnTitle, mActionListener and mContext before the dialog starts.
 */
package com.daldarix.app.ui.popup;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.util.ToastUtils;

/**
 * 输入评论的对话框
 */
public class DialogFragmentComment extends DialogFragment
{
	private static final String LOG_TAG = "[DialogFragmentComment]";

	/**
	 * ShowKeyboardTask returns without acting while this is null, so the keyboard opens
	 * automatically only when a caller sets it.
	 */
	public Context mContext;

	// 编辑框
	@BindView(R.id.et_comment)
	public EditText editTextComment;

	// 发送按钮
	@BindView(R.id.btn_send)
	ViewGroup btnSend;

	@BindView(R.id.tv_send)
	TextView textViewSend;

	/**
	 * Draft text: written into the edit box on each onStart and refreshed from it on each onPause.
	 */
	public String content;

	/**
	 * Replaces the send button label only when non-empty; otherwise the layout's own label stays.
	 */
	public String sendBtnTitle;

	/**
	 * 对外的事件接口
	 */
	public ActionListener mActionListener;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		// Must run before the layout is inflated into the dialog, while its window has no content
		// yet.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.popup_input_comment, container);
		ButterKnife.bind(this, view);
		// 编辑框
		editTextComment = (EditText) view.findViewById(R.id.et_comment);
		editTextComment.setFocusable(true);
		editTextComment.setFocusableInTouchMode(true);
		editTextComment.addTextChangedListener(new CommentTextWatcher(this));

		// 弹出软键盘
		editTextComment.post(new ShowKeyboardTask(this));

		return view;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Saving here lets the next onStart put the same text back.
		content = editTextComment.getText().toString();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		Window window = getDialog().getWindow();

		if(window != null)
		{
			// Bottom gravity, zero margins and MATCH_PARENT width pin the dialog across the bottom
			// edge.
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.BOTTOM;
			params.horizontalMargin = 0f;
			params.verticalMargin = 0f;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
		// 评论框预设了内容
		editTextComment.setText(StringUtils.ensureNotEmpty(content));
		// 发送按钮标题
		if(StringUtils.isNotEmpty(sendBtnTitle))
			textViewSend.setText(sendBtnTitle);
		// 设置光标到最后
		editTextComment.setSelection(editTextComment.getText().length());
	}

	@OnClick(R.id.btn_send)
	void sendComment()
	{
		String message = editTextComment.getText().toString();
		// An empty message shows a toast and keeps the dialog open.
		if(StringUtils.isEmpty(message))
		{
			ToastUtils.showToast("评论不能为空");
			return;
		}
		// Clearing before dismiss makes the following onPause store an empty draft, so a reopened
		// fragment starts blank.
		editTextComment.setText("");
		if(mActionListener != null)
		{
			mActionListener.onSendComment(message);
		}
		dismiss();
	}

	public interface ActionListener
	{
		/**
		 * 发送评论的事件
		 * @param content 评论的内容
		 */
		void onSendComment(String content);
	}
}
