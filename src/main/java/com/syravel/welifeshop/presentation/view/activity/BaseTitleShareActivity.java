/*
 * Gives share screens a title-bar frame. setContentView installs the qr-title frame, finds its
 * back, title, right and share views, then inflates the subclass layout into the content
 * container. The share text view gets a fixed label here, and setNavMenuListener supplies its
 * click handler later. The setters work only after setContentView has filled the fields.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;

public abstract class BaseTitleShareActivity extends BaseActivity {

    private LinearLayout mContentLayout;

    private ImageButton mRight;

    private ImageView mBack;

    private TextView mTitle;

    private LinearLayout mGoMain;

    private TextView mCreateQr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        initView();
        getLayoutInflater().inflate(layoutResID, mContentLayout, true);
    }

    private final void initView() {
        // The superclass call bypasses this class's override, which would otherwise re-enter
        // initView.
        super.setContentView(R.layout.base_activity_title_qr);
        mBack = (ImageView)findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = (TextView) findViewById(R.id.tv_title);
        mRight = (ImageButton) findViewById(R.id.btn_right);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mGoMain = (LinearLayout) findViewById(R.id.btn_right_go_main);
        mGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mCreateQr = (TextView)findViewById(R.id.base_action_bar_qr_create_qr);
        // No click handler is attached to this label here; setNavMenuListener supplies it.
        mCreateQr.setText("分享");
    }

    public void setNavMenuListener(View.OnClickListener listener){
        mCreateQr.setOnClickListener(listener);
    }

    public void setBackListener(View.OnClickListener listener){
        mBack.setOnClickListener(listener);
    }

    /**
     * Only changes the background image; unlike the plain title base, this method attaches no
     * click handler to the right button.
     */
    protected final void setRightDrawable(int resId) {
        mRight.setBackgroundResource(resId);
    }

    protected final void setNavigateMode(boolean isShow) {
        if (isShow) {
            mBack.setVisibility(View.VISIBLE);
        } else {
            mBack.setVisibility(View.GONE);
        }
    }

    protected final void setTitleName(String name) {
        mTitle.setText(name);
    }
}
