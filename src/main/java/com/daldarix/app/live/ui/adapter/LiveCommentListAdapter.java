/*
 * Binds live-room chat comments to rows, one layout for both text and image comments. For each
 * row, convert sets the nickname, host and official badges, the level icon, the send-status icons
 * and click targets. It then shows either the HTML text or the image view. Image comments are
 * loaded through two listeners that call back into getCropSize to size the view. checkAccountLevel
 * lets a caller fill in level data later for every comment from one user and redraw the rows.
 */
package com.daldarix.app.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.data.entity.user.UserExpDescEntity;
import com.daldarix.app.ui.view.custom.CircularWebImageView;
import com.daldarix.app.ui.view.custom.HtmlTextView;
import com.daldarix.app.util.UserUtils;
import com.daldarix.app.util.ViewUtil;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LiveCommentListAdapter extends BaseQuickAdapter<LiveCommentEntity, BaseViewHolder> {

    public interface ActionListener {
        void showUserInfo(long uid);
    }

    /**
     * Stored from the constructor and not read by any code shown here.
     */
    private ActionListener mActionListener;

    public LiveCommentListAdapter(Context context, List<LiveCommentEntity> data, ActionListener actionListener) {
        super(R.layout.live_comment_item, data);
        mActionListener = actionListener;
    }

    /**
     * Tag prefix used by the image listeners in this package for their debug logs.
     */
    final static String LOG_TAG = "[" + LiveCommentListAdapter.class.getSimpleName() + "] ";

    // 限制在100~200dp之间，并保持宽高比
    final int[] getCropSize(int w, int h) {
        // Trace at density 1, so min=100 and max=200: w=400, h=100 gives clampedW=200 and
        // clampedH=100. Because w>h, the width becomes 200 and the height 100/400*200=50, so the
        // result is {200, 50}. Only the longer side is clamped, so the shorter side can fall below
        // min. A square w=h=50 takes the else branch: h becomes 100 and w 50/50*100=100.
        int min = (int) ViewUtil.convertDpToPixel(100, mContext);
        int max = (int) ViewUtil.convertDpToPixel(200, mContext);
        int clampedH, clampedW;
        clampedW = Math.max(min, Math.min(max, w));
        clampedH = Math.max(min, Math.min(max, h));

        // Equal sides take the else branch and are scaled by height.
        if (w > h) {
            h = (int) (1.0 * h / w * clampedW);
            w = clampedW;
        } else {
            w = (int) (1.0 * w / h * clampedH);
            h = clampedH;
        }

        return new int[]{w, h};
    }

    /**
     * Sets desc only on comments from uid that have no level data yet, and never overwrites an
     * existing one. It redraws once, and only if at least one comment changed, so a uid with no
     * matching comments costs nothing.
     */
    public void checkAccountLevel(long uid, UserExpDescEntity desc){
        boolean hasChange = false;
        for (LiveCommentEntity commentEntity : getData()) {
            if (commentEntity.uid == uid && commentEntity.expDesc == null){
                commentEntity.expDesc = desc;
                hasChange = true;
            }
        }

        if(hasChange){
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveCommentEntity data) {
        // These child ids are registered so the adapter's child-click and long-click listeners
        // receive taps on the avatar, text, image and error icon.
        helper.setText(R.id.tv_nickname, data.nickName)
                .setVisible(R.id.rl_host_sign, data.isHost)
                .setVisible(R.id.rl_official_sign, UserUtils.isOfficial(data.identity))
                .addOnLongClickListener(R.id.iv_avatar)
                .addOnLongClickListener(R.id.tv_content)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.iv_error);

        // A level of 0 or below hides the icon just as missing data does. The else branch is
        // needed because recycled rows may still show a previous user's icon.
        if (data.expDesc != null && data.expDesc.level > 0) {
            helper.setVisible(R.id.iv_level, true);
            ImageViewUtils.displayImg(UserUtils.getLevelImgUrl(data.expDesc.level), (ImageView) helper.getView(R.id.iv_level));
        } else {
            helper.setVisible(R.id.iv_level, false);
        }

        HtmlTextView tvContent = helper.getView(R.id.tv_content);
        // Set for every row, even image comments, where the text view is hidden.
        tvContent.setTextHtml(StringUtils.ensureNotEmpty(data.content));

        // The error icon covers both upload and send failures, and the spinner covers both
        // in-progress states. Any other status hides both.
        helper.setVisible(R.id.iv_error, data.status == LiveCommentEntity.STATUS_UPLOAD_FAIL || data.status == LiveCommentEntity.STATUS_SEND_FAIL)
                .setVisible(R.id.iv_loading, data.status == LiveCommentEntity.STATUS_UPLOADING || data.status == LiveCommentEntity.STATUS_SENDING);
        // Each branch sets the visibility of both the text and the image view, so a recycled row
        // never keeps the other type's view visible.
        if (data.cmtType == LiveCommentEntity.CMT_TYPE_IMG) {
            helper.setVisible(R.id.tv_content, false)
                    .setVisible(R.id.iv_img, true);

            String url = data.resourceInfo.resourceUrl;
            GifImageView imageView = helper.getView(R.id.iv_img);
            //gif先显示第一帧，再加载动图
            if (url.toLowerCase().contains(".gif") && url.startsWith("http")) {
                ImageViewUtils.displayImg(ImageViewUtils.getGiftFirstFrame(url), imageView,
                        new CommentGifLoadListener(this, imageView, url));
            } else { //不是gif
                ImageViewUtils.displayImg(url, 300,
                        imageView, new CommentImageSizeListener(this, imageView));
            }
        } else {
            helper.setVisible(R.id.tv_content, true)
                    .setVisible(R.id.iv_img, false);
            // The default color is white, or the gift color for gift-send comments. A non-empty
            // contentColor, once converted to hex, then overrides it.
            int color = mContext.getResources().getColor(data.isGiftSend ? R.color.live_comment_gift : R.color.white);
            helper.setTextColor(R.id.tv_content, color);
            String htmlColor = StringUtils.toColorHex(data.contentColor);
            if (!StringUtils.isEmpty(htmlColor)) {
                tvContent.setTextColor(Color.parseColor(htmlColor));
            }
        }

        CircularWebImageView circularWebImageView = helper.getView(R.id.iv_avatar);
        ImageViewUtils.displayAvatra80(data.avatarUrl, circularWebImageView);
    }

}
