/*
 * Connects MyProfileFragment to its inflated layout. The constructor looks up six views into the
 * fragment's fields, then attaches a debouncing listener to five rows, each forwarding to one
 * fragment method. The clickable views are kept in fields so unbind() can detach their listeners.
 * unbind() may run once; it clears the view fields and listeners, and a second call throws.
 */
package com.daldarix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.view.custom.CircularWebImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
    private MyProfileFragment target;

    /**
     * Each of these five fields keeps one clickable row so unbind() can remove its listener, and
     * each is null after unbind().
     */
    private View view2131296536;

    private View view2131296783;

    private View view2131296782;

    private View view2131296491;

    private View view2131296492;

    @UiThread
    public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted string names the field in that error.
        target.ivIconAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivIconAvatar'", CircularWebImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tvFollowers'", TextView.class);
        target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_profile, "method 'gotoUserPofile'");
        view2131296536 = view;
        view.setOnClickListener(new UserProfileClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.wrapper_follows, "method 'gotoFollows'");
        view2131296783 = view;
        view.setOnClickListener(new FollowsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.wrapper_followers, "method 'gotoFollowers'");
        view2131296782 = view;
        view.setOnClickListener(new FollowersClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_room_mgr, "method 'onClickRoomMgr'");
        view2131296491 = view;
        view.setOnClickListener(new RoomMgrClickListener(this, target));
        // The row with id ll_sys_msg is the one wired to signOut(), so tapping it signs the user
        // out.
        view = Utils.findRequiredView(source, R.id.ll_sys_msg, "method 'signOut'");
        view2131296492 = view;
        view.setOnClickListener(new SignOutClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileFragment target = this.target;
        // A null target means unbind() already ran, so a second call fails fast instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIconAvatar = null;
        target.tvNickName = null;
        target.tvSign = null;
        target.tvFollowers = null;
        target.tvFollows = null;
        target.tvVersion = null;

        // Removing each listener drops the view's references to this binding and the fragment.
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
