/*
 * Login screen that offers phone-and-password sign-in and WeChat sign-in. It opens on the
 * third-party panel; the switch text reveals the phone form, and the back control hides it again.
 * Phone login disables the button and hands the credentials to UserLogic with
 * LoginSuccessCallback. WeChat login checks that the app is installed, shows a loading dialog and
 * starts WXAuth with WechatAuthCallback. After a third-party sign-in, showThirdLoginSuccessView
 * either goes home for an existing account or finishes registration, loading a third-party avatar
 * first when needed.
 */
package com.daldarix.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.logic.upload.FileUploadLogic;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.base.BaseSwipeBackActivity;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.UserUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.thirdauth.IThirdAuth;
import com.daldarix.app.util.thirdauth.WXAuth;

public class LoginActivity extends BaseSwipeBackActivity {

    @BindView(R.id.vg_normal_login)
    ViewGroup vgNormalLogin;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;

    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;

    @BindView(R.id.vg_third_login)
    ViewGroup vgThirdLogin;

    /**
     * True while the password shows as plain text; onClickPassWordShow flips it together with the
     * eye icon and the transformation method.
     */
    private boolean isPasswordSealed;

    FileUploadLogic mFileUploadLogic;
    UserLogic mUserLogic;
    private IThirdAuth mWXAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run right after setContentView so the @BindView fields are set before initViews
        // uses them.
        ButterKnife.bind(this);
        AndroidUtil.setFullScreenWithNoStatusBar(mActivity);

        mUserLogic = LogicFactory.getUserLogic(mActivity);
        addLogic(mUserLogic);

        mFileUploadLogic = LogicFactory.getFileUploadLogic(mActivity);
        addLogic(mFileUploadLogic);

        mWXAuth = WXAuth.getInstance(mActivity);

        initViews();
    }

    private void initViews() {
        vgThirdLogin.setVisibility(View.VISIBLE);
        vgNormalLogin.setVisibility(View.GONE);
        tvSwitchLogin.setVisibility(View.VISIBLE);

        etPassword.setOnEditorActionListener(new EditorActionListener(this));
        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
        etPassword.addTextChangedListener(new PasswordTextWatcher(this));
    }

    /**
     * Called with true when a request starts, which shows the progress label and disables the
     * button so the same login cannot be sent twice. False restores the normal label and
     * re-enables the button.
     */
    final void setLoginButtonView(boolean isLogin) {
        if (isLogin) {
            btnLogin.setText(R.string.progress_login_dialog);
        } else {
            btnLogin.setText(R.string.login_button_text);
        }
        btnLogin.setEnabled(!isLogin);
    }

    @OnClick(R.id.vg_normal_login)
    void onClickNormalLoginWrap() {
        // Tapping the blank area of the phone form hides the soft keyboard.
        InputMethodManager im = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(vgNormalLogin.getWindowToken(), 0);
    }

    @OnClick(R.id.btn_login)
    void onClickNormalLogin() {
        // Field errors from an earlier attempt are cleared first; the inputs are then sent exactly
        // as typed, empty strings included.
        etPhone.setError(null);
        etPassword.setError(null);

        String name = etPhone.getText().toString();
        String password = etPassword.getText().toString();

        setLoginButtonView(true);
        mUserLogic.loginByPhone(name, password, new LoginSuccessCallback(this));
    }

    @OnClick(R.id.iv_phone_clear)
    void onClickPhoneClear() {
        etPhone.setText("");
    }

    @OnClick(R.id.iv_password_clear)
    void onClickPasswordClear() {
        etPassword.setText("");
    }

    @OnClick(R.id.iv_password_show)
    void onClickPassWordShow() {
        if (!isPasswordSealed) {
            ivPasswordShow.setImageResource(R.drawable.icon_password_display);
            isPasswordSealed = true;
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivPasswordShow.setImageResource(R.drawable.icon_password_hide);
            isPasswordSealed = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        etPassword.setSelection(etPassword.getText().length());
    }


    @OnClick(R.id.tv_switch_login)
    public void onClickSwitchLogin() {
        vgThirdLogin.setVisibility(View.GONE);
        vgNormalLogin.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        vgThirdLogin.setVisibility(View.VISIBLE);
        vgNormalLogin.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_wechat)
    public void onClickedWechatLogin() {

        // When the app is not installed, no loading dialog opens and only a toast appears.
        if (mWXAuth.isThirdAppInstalled()) {
            showLoadingDialog(getString(R.string.login_third_waiting,"微信"));
            mWXAuth.auth(mActivity, new WechatAuthCallback(this));
        } else {
            ToastUtils.showToast("未安装微信");
        }
    }


    //第三方登陆成功后显示
    public void showThirdLoginSuccessView(AccountDataEntity accountData) {
        timber.log.Timber.d("[showThirdLoginSuccessView] accountData="+accountData, new Object[0]);

        // An account that was not just created goes straight to home, and this screen closes.
        if (!accountData.fromReg) {
            Navigator.getInstance().gotoHome(mActivity, false);
            finish();
            return;
        }

        // A new registration needs the locally stored account for its nickname, sex, avatar and
        // region.
        Account account = mUserLogic.loadLocalAccount();
        if (account == null) {
            ToastUtils.showToast("登录失败！无法创建账号");
            return;
        }

        showLoadingDialog("正在创建账号...");

        String avatarUrl = account.getAvatarUrl();

        // An empty avatar URL stops registration and hides the loading dialog opened just above.
        if(StringUtils.isEmpty(avatarUrl)){
            hideLoadingDialog();
            ToastUtils.showToast("登录失败！无法获取头像");
            return;
        }


        // A third-party avatar is loaded first, and AvatarLoadCallback takes over with the
        // account; any other URL completes registration directly. If starting the load throws, the
        // dialog is hidden and a failure toast is shown.
        if (UserUtils.isThirdIconUrl(avatarUrl)) {
            timber.log.Timber.d("[showLoginSuccessView] need upload avatar="+avatarUrl, new Object[0]);
            try {
                ImageViewUtils.loadImgFromUrl(avatarUrl, new AvatarLoadCallback(this, account));
            }catch (Exception e){
                e.printStackTrace();
                hideLoadingDialog();
                ToastUtils.showToast("登录失败！");
            }
        } else {
            completeRegister(account);
        }
    }

    /**
     * Sends the local account's profile to UserLogic.completeRegister, with LoginEmptyCallback for
     * the reply. getSex() is unboxed here, so it must not be null.
     */
    final void completeRegister(Account localAccount) {
        mUserLogic.completeRegister(true,localAccount.getNickName(), localAccount.getSex().intValue(),
                localAccount.getAvatarUrl(),localAccount.getProvince(),localAccount.getCity(),
                new LoginEmptyCallback(this));
    }
}
