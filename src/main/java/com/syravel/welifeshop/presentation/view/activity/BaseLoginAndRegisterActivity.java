/*
 * Gives login and register screens one shared frame with its own back, title and right-side
 * header. The action bar is hidden on create. Each subclass's setContentView call places its
 * layout into a ViewStub inside the common frame. After that, the header views are available to
 * subclasses through the protected fields.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;

public abstract class BaseLoginAndRegisterActivity extends BaseActivity {

    /**
     * These three header fields stay null until setContentView runs, so subclasses must call it
     * before using them.
     */
    protected ImageView mBack;

    protected TextView mTitle;

    protected TextView mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		if(actionBar != null){
			actionBar.hide();
		}
    }

    @Override
    public void setContentView(int layoutResID) {

        // The frame layout is set in place of the given ID, and that ID is then handed to the
        // frame's stub.
        super.setContentView(R.layout.activity_usr_login_and_register);

        ViewStub viewStub = (ViewStub) findViewById(R.id.base_view_sub_area);
        viewStub.setLayoutResource(layoutResID);
        viewStub.inflate();

        mBack = (ImageView)findViewById(R.id.usr_tv_actionbar_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitle = (TextView)findViewById(R.id.usr_tv_actionbar_title);
        mRight = (TextView)findViewById(R.id.usr_tv_actionbar_right);
    }


}
