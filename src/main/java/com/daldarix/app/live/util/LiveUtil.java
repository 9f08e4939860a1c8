/*
 * Maps intimacy levels and ranks to drawables and names, builds '#'-wrapped topic tags that fit
 * the live title limit, and renders titles so each tag shows in orange through Html.fromHtml.
 * isSingleVip tests one bit of an identity mask.
 */
package com.daldarix.app.live.util;

import android.text.Html;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;

public class LiveUtil {

    /**
     * 亲密度icon
     */
    public static int getIntimacyLevelIcon(long level){
        // Levels 1 to 7 each have their own icon; any other value, 0 included, falls back to the
        // level 1 icon.
        switch ((int)level){
            case 1:return R.drawable.intimacy_level1;
            case 2:return R.drawable.intimacy_level2;
            case 3:return R.drawable.intimacy_level3;
            case 4:return R.drawable.intimacy_level4;
            case 5:return R.drawable.intimacy_level5;
            case 6:return R.drawable.intimacy_level6;
            case 7:return R.drawable.intimacy_level7;
            default:return R.drawable.intimacy_level1;

        }
    }

    /**
     * 亲密度等级名称
     */
    public static String getIntimacyLevelName(long level){
        switch ((int)level){
            case 1:return "小竹筏";
            case 2:return "小船";
            case 3:return "快艇";
            case 4:return "游艇";
            case 5:return "巨轮";
            case 6:return "航空母舰";
            case 7:return "诺亚方舟";
            default:return "";

        }
    }


    /**
     * 亲密度榜单排名
     */
    public static int getIntimacyTopIcon(long rank){
        // Rank 0 maps to the first-place icon and 1 to second; every other rank, negatives
        // included, maps to third.
        if(rank == 0){
            return R.drawable.intimacy_top1;
        }else if(rank == 1){
            return R.drawable.intimacy_top2;
        }else {
            return R.drawable.intimacy_top3;
        }
    }

    public static final int LIVE_TITLE_MAX_LENGTH = 24;
    private static final int IDENTITY_OFFICIAL = 1;
    private static final int RELATIVE_IDENTITY_SINGLE_VIP = 1;
    public static final char TOPIC_TAG_SEPARATOR = '#';
    public static final String TOPIC_TAG_FORMAT = TOPIC_TAG_SEPARATOR + "%s" + TOPIC_TAG_SEPARATOR;

    public static String getAppendTopicTag(int inputLen,String tagName){
        if(StringUtils.isEmpty(tagName)){
            return "";
        }
        // Two characters are kept for the separators. For example, inputLen 20 leaves 24 - 20 - 2
        // = 2, so tag "ab#cd" becomes "abcd", is cut to "ab" and returns "#ab#".
        int remainLen = LIVE_TITLE_MAX_LENGTH  -  inputLen - 2;
        if(remainLen <= 0){
            return "";
        }
        // Separators inside the name are stripped so the result holds exactly two, which the
        // highlight pattern matches as one tag.
        tagName = tagName.replace(String.valueOf(TOPIC_TAG_SEPARATOR),"");
        if(tagName.length() > remainLen){
            tagName = tagName.substring(0, remainLen);
        }
        return String.format(TOPIC_TAG_FORMAT, tagName);
    }

    public static String getTitleWithTopicTag(String title){
        if(StringUtils.isEmpty(title)){
            return null;
        }
       // Escaping & first keeps the later &lt; and &gt; from being escaped twice, and escaping at
       // all keeps user text from acting as markup in Html.fromHtml.
       title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
       // The lazy match wraps each shortest #...# run without whitespace, so "#a# and #b#" yields
       // two orange spans.
       return title.replaceAll( "(" + TOPIC_TAG_SEPARATOR + "\\S+?" + TOPIC_TAG_SEPARATOR + ")","<font color=\"#ff7b2b\">$1</font>");
    }

    public static void showTitle(TextView tv, String title){
        if(StringUtils.isEmpty(title)){
            return;
        }
        tv.setText(Html.fromHtml(getTitleWithTopicTag(title)));
    }

    private static boolean checkIdentity(Long identity, int checkIdentity){
        if(null == identity){
            return false;
        }
        // True only when every bit of checkIdentity is set. For example, identity 3 with bit 1
        // gives true; a null identity gives false.
        return (identity & checkIdentity) == checkIdentity;
    }

    public static boolean isSingleVip (Long relativeIdentity) {
        return checkIdentity(relativeIdentity, RELATIVE_IDENTITY_SINGLE_VIP);
    }
}
