package com.daldarix.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseSwipeBackActivity;
import com.daldarix.app.util.image.ImageViewUtils;

/**
 * Shows a single image full screen, its address passed in by extra_photo_url. Swipe back closes
 * it.
 */
public class ViewSinglePhotoActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_single_photo);

        ImageViewUtils.displayImg(getIntent().getStringExtra("extra_photo_url"), (ImageView) findViewById(R.id.iv_photo));
    }
}
