/*
 * Full-screen popup for receiving music over the local network. On a WiFi connection, show()
 * starts a local HttpServer on the first port from a fixed list that it can bind, then
 * updateWifiStatus() shows that server's http address. After doSwitch() flips isInternet, it shows
 * instead an upload address that LiveLogic fetches once into musicUpUrl. Callers report progress
 * through downloading, downloadSuccess and deleteSuccess. Closing goes through hideConfirm(),
 * which asks first while the server runs, and hide(), which notifies the ActionListener, stops the
 * server and dismisses the popup. A null httpServer is the shared sign that no server is running.
 */
package com.daldarix.app.live.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.service.HttpServer;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.NetworkUtil;

import java.io.IOException;

public class UploadMusicDialog {

    @BindView(R.id.tv_ip)
    TextView textViewIp;
    @BindView(R.id.tv_download_success)
    TextView textViewDownloadSuccess;
    @BindView(R.id.tv_wifi_status)
    TextView textViewWifiStatus;
    @BindView(R.id.iv_wifi)
    ImageView imageViewWifi;
    @BindView(R.id.tv_ip_tip)
    TextView textViewIpTip;
    @BindView(R.id.rl_tip_not_close)
    ViewGroup viewGroupTipNotClose;
    @BindView(R.id.tv_switch)
    TextView textViewSwitch;
    @BindView(R.id.tv_tip_not_close)
    TextView textViewTipNotClose;

    private Activity mActivity;
    private PopupWindow popupWindow;
    private LayoutInflater mInflater;
    private ActionListener actionListener;
    private View mContentView;
    private LiveLogic mLiveLogic;
    private HttpServer httpServer;

    /**
     * false selects the local-server view, and doSwitch toggles to the mode that shows musicUpUrl.
     */
    private boolean isInternet;
    /**
     * Package-private so that MusicUploadUrlCallback can store the fetched address. It stays null
     * until a request succeeds.
     */
    String musicUpUrl;
    /**
     * Built lazily on the first confirm and reused afterwards.
     */
    private MaterialDialog mStopConfirmDialog = null;

    public UploadMusicDialog(Activity activity, ActionListener actionListener) {
        mActivity = activity;
        this.actionListener = actionListener;
        mInflater = LayoutInflater.from(mActivity);
        mContentView = mInflater.inflate(R.layout.view_upload_music, null);
        // Fills the @BindView fields and wires the rl_close and rl_switch clicks through
        // UploadMusicDialog_ViewBinding, so it must run before any field is used.
        ButterKnife.bind(this, mContentView);
        popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        mLiveLogic = new LiveLogic(mActivity);
    }

    /**
     * With isInternet set, it shows the connected state and musicUpUrl if known. Otherwise the
     * display depends on whether httpServer is running.
     */
    private void updateWifiStatus() {
        if (isInternet) {
            textViewWifiStatus.setText("WiFi已连接");
            imageViewWifi.setImageResource(R.drawable.live_wifi_red);
            textViewSwitch.setText("返回");
            textViewTipNotClose.setText("中途请勿退出！");
            if (musicUpUrl != null) {
                textViewIp.setVisibility(View.VISIBLE);
                textViewIp.setText(musicUpUrl);
            }
        } else {
            textViewSwitch.setText("与电脑网络不一样？");
            textViewTipNotClose.setText("保持手机与电脑连接同一个WiFi，中途请勿退出！");
            // null means no server is running: either the device was not on WiFi at show(), or
            // every port failed.
            if (httpServer == null) {//关闭状态
                textViewIpTip.setVisibility(View.GONE);
                textViewIp.setVisibility(View.GONE);
                textViewWifiStatus.setText("没有连接WiFi");
                imageViewWifi.setImageResource(R.drawable.live_wifi_gray);
            } else {
                textViewIpTip.setVisibility(View.VISIBLE);
                textViewIp.setVisibility(View.VISIBLE);
                textViewWifiStatus.setText("WiFi已连接");
                imageViewWifi.setImageResource(R.drawable.live_wifi_red);
                // The device's WiFi address combined with the bound port forms the address shown
                // to the user.
                WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                String ip = Formatter.formatIpAddress(ipAddress);
                if (httpServer.getListeningPort() == 80) {// 否则地址后面会带有：80
                    textViewIp.setText("http://" + ip);
                } else {
                    textViewIp.setText("http://" + ip + ":" + httpServer.getListeningPort());
                }
            }
        }
    }

    public void deleteSuccess(Music model) {
        textViewDownloadSuccess.setText("删除成功：" + model.getName());
    }

    @OnClick(R.id.rl_switch)
    void doSwitch() {
        // Flipping first lets updateWifiStatus draw the new mode before any request returns.
        isInternet = !isInternet;
        updateWifiStatus();

        // The address is requested only while musicUpUrl is null, so after one success later
        // switches reuse it.
        if (isInternet && musicUpUrl == null) {
            mLiveLogic.getUploadMusicUrl(new MusicUploadUrlCallback(this));
        }
    }

    public void downloadSuccess(Music model) {
        textViewDownloadSuccess.setText("完成下载：" + model.getName());
    }

    public void downloading(Music model) {
        textViewDownloadSuccess.setText("正在下载：" + model.getName());
    }

    public void hide() {
        // The listener is told first, then the server is stopped and the popup dismissed.
        if (actionListener != null) {
            actionListener.doHide();
        }
        if (httpServer != null) {
            httpServer.stop();
            // Cleared so that hideConfirm treats the server as stopped and a later startHttpServer
            // begins fresh.
            httpServer = null;
        }
        popupWindow.dismiss();
    }

    @OnClick(R.id.rl_close)
    void hideConfirm() {
        if (httpServer == null) {
            hide();
        } else {
            // The confirm's positive button leads to hide() through StopConfirmCallback, and the
            // negative button only dismisses the confirm.
            if (mStopConfirmDialog == null) {
                mStopConfirmDialog = new MaterialDialog.Builder(mActivity)
                        .theme(Theme.LIGHT).content(mActivity.getString(R.string.live_tips_stop_wifi_upload))
                        .positiveText(R.string.action_ok).negativeText(R.string.action_cancel)
                        .callback(new StopConfirmCallback(this))
                        .build();
            }
            mStopConfirmDialog.show();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.NO_GRAVITY, 0, 0);

        // The server starts only on WiFi, and before updateWifiStatus so that the status can show
        // its address.
        if (NetworkUtil.getNetWorkType(mActivity) == ConnectivityManager.TYPE_WIFI) {
            startHttpServer();
        }

        updateWifiStatus();
    }

    public void startHttpServer() {
        // A running server is stopped first so that show() can be called again without leaving the
        // old one bound.
        if (httpServer != null && httpServer.isAlive()) {
            httpServer.stop();
        }
        // Try the ports in order until one can be bound
        String[] ports = "80,2000,3000,8088,1233".split(",");
        // The first port that starts wins. Each failure resets httpServer to null, so if all five
        // fail it stays null and the UI shows the not-connected state.
        for (String p : ports) {
            try {
                httpServer = new HttpServer(mActivity, Integer.valueOf(p));
                httpServer.start();
                break;
            } catch (IOException e) {
                httpServer = null;
            }
        }
    }

    /**
     * Lets the owner react when the popup closes; doHide runs at the start of hide().
     */
    public interface ActionListener {

        void doHide();

    }

}
