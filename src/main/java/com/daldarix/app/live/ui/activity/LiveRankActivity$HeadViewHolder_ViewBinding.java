/*
 * Binds and releases the fifteen header views of LiveRankActivity.HeadViewHolder. The constructor
 * looks up each view in the source view and writes it into the holder's fields, and unbind clears
 * them again. Each of the three slots, suffixed 1 to 3, gets an avatar, nickname, sex icon, level
 * icon and count view.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveRankActivity$HeadViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which marks this binding as
     * released.
     */
    private LiveRankActivity.HeadViewHolder target;

    @UiThread
    public LiveRankActivity$HeadViewHolder_ViewBinding(LiveRankActivity.HeadViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has another view type, naming the
        // field in its message, so a header layout missing any of these ids fails at construction
        // instead of at first use.
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_1, "field 'ivAvatar1'", ImageView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_1, "field 'tvName1'", TextView.class);
        target.ivSex1 = Utils.findRequiredViewAsType(source, R.id.iv_sex_1, "field 'ivSex1'", ImageView.class);
        target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level_1, "field 'ivLevel1'", ImageView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tvCount1'", TextView.class);
        target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_2, "field 'ivAvatar2'", ImageView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_2, "field 'tvName2'", TextView.class);
        target.ivSex2 = Utils.findRequiredViewAsType(source, R.id.iv_sex_2, "field 'ivSex2'", ImageView.class);
        target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level_2, "field 'ivLevel2'", ImageView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tvCount2'", TextView.class);
        target.ivAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_3, "field 'ivAvatar3'", ImageView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_3, "field 'tvName3'", TextView.class);
        target.ivSex3 = Utils.findRequiredViewAsType(source, R.id.iv_sex_3, "field 'ivSex3'", ImageView.class);
        target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_level_3, "field 'ivLevel3'", ImageView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tvCount3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRankActivity.HeadViewHolder target = this.target;
        // A second unbind call fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means this binding cannot be used again, even if
        // clearing a field were to fail.
        this.target = null;

        // Dropping these references lets the header views be released while the holder object
        // itself may still be reachable.
        target.ivAvatar1 = null;
        target.tvName1 = null;
        target.ivSex1 = null;
        target.ivLevel1 = null;
        target.tvCount1 = null;
        target.ivAvatar2 = null;
        target.tvName2 = null;
        target.ivSex2 = null;
        target.ivLevel2 = null;
        target.tvCount2 = null;
        target.ivAvatar3 = null;
        target.tvName3 = null;
        target.ivSex3 = null;
        target.ivLevel3 = null;
        target.tvCount3 = null;
    }
}
