/*
 * Text view that renders an HTML string as styled text and makes the links in it respond to taps.
 */
package com.daldarix.app.ui.view.custom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class HtmlTextView extends TextView {
    /**
     * Makes repeated setTextHtml calls install the link movement method only once; none of the
     * constructors install it.
     */
    private boolean hasSetMovementMethod = false;

    public HtmlTextView(Context context) {
        super(context);
    }

    public void setTextHtml(String html) {
        // Html.fromHtml turns the markup into a Spanned, but its links only react to touches once
        // LinkMovementMethod is set below.
        super.setText(Html.fromHtml(html));
        if (!hasSetMovementMethod) {
            super.setMovementMethod(LinkMovementMethod.getInstance());
            hasSetMovementMethod = true;
        }
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
