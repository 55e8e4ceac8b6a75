/*
 * Shows one image: it loads the image at the intent's "url" extra into img_detail with center crop
 * and closes the screen when the suoxiao view is tapped.
 */
package com.pack.homeaccess.android.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.utils.GlideImageUtil;

public class PhotoDetailActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        findViewById(R.id.suoxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img = findViewById(R.id.img_detail);
        // getStringExtra returns null when the intent has no "url" extra, and that null goes
        // straight to the loader.
        GlideImageUtil.loadCenterCropImage(PhotoDetailActivity.this, getIntent()
                .getStringExtra("url"), img);
    }
}
