/*
 * Wraps each subclass screen in a common title-bar layout. setContentView first installs the title
 * frame and looks up its header views, then inflates the subclass layout into the frame's content
 * container. The setters then change the title text and colors, the back and arrow controls, the
 * right-side button, texts and icon group, and the divider line. Both the back view and the arrow
 * image close the activity by default; setBackListener replaces only the back view's handler.
 * Every setter uses fields filled by initView, so they work only after setContentView.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.util.DpAndPxConvert;

public class BaseTitleActivity extends BaseActivity {

    /**
     * Container inside the title frame that receives the subclass layout.
     */
    private LinearLayout mContentLayout;

    private ImageButton mRight;

    private TextView mTitle;

    private View mBack;

    private TextView mRightText;

    private TextView mRightText2;

    private View mTitleMoudle;

    private ImageView mArrow;

    private ViewGroup mRigthGroup;

    private ImageView mRigthGroupImage;

    private TextView mRigthGroupText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // initView must run first: it sets the frame and fills mContentLayout, which the inflate
        // call below needs as its parent.
        initView();
        // attachToRoot is true, so the inflated views are added to the container directly.
        getLayoutInflater().inflate(layoutResID, mContentLayout, true);
    }

    private final void initView() {
        // Calls the superclass setContentView so that this class's own override, which would
        // re-enter initView, is bypassed.
        super.setContentView(R.layout.base_activity_title);
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = (TextView) findViewById(R.id.tv_title);
        mRight = (ImageButton) findViewById(R.id.btn_right);
        mRightText = (TextView) findViewById(R.id.text_right);
        mRightText2 = (TextView) findViewById(R.id.text_right2);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mTitleMoudle = findViewById(R.id.base_activity_title_moudle);
        mArrow = (ImageView)findViewById(R.id.back_arrow);
        mArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRigthGroup = (ViewGroup)findViewById(R.id.btn_rigth_group);
        mRigthGroupImage = (ImageView)findViewById(R.id.btn_rigth_group_image);
        mRigthGroupText = (TextView)findViewById(R.id.btn_rigth_group_text);
    }

    public void setBackListener(View.OnClickListener listener){
        mBack.setOnClickListener(listener);
    }

    protected final void setRightDrawable(int resId, View.OnClickListener listener) {
        mRight.setBackgroundResource(resId);
        mRight.setOnClickListener(listener);
    }

    /**
     * Makes the right icon-and-text group visible and attaches the listener to the whole group,
     * not to its image or text alone.
     */
    protected final void setRigthGroup(int id,String text,View.OnClickListener listener){
        mRigthGroup.setVisibility(View.VISIBLE);
        mRigthGroupImage.setImageResource(id);
        mRigthGroupText.setText(text);
        mRigthGroup.setOnClickListener(listener);
    }

    public void setRightText(String str, View.OnClickListener listener) {
        mRightText.setText(str);
        mRightText.setOnClickListener(listener);
    }

    public void setRightText2(String str, View.OnClickListener listener) {
        mRightText2.setText(str);
        mRightText2.setOnClickListener(listener);
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#FF0000"; anything else
     * throws IllegalArgumentException.
     */
    public void setRightTextColor(String color) {
        mRightText.setTextColor(Color.parseColor(color));
    }

    public void setRightCompoundDrawable(int drawable) {
        // Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without them; the icon goes left of the text
        // with a 2 dp gap converted to pixels.
        Drawable drawableImg = getResources().getDrawable(drawable);
        drawableImg.setBounds(0, 0, drawableImg.getMinimumWidth(), drawableImg.getMinimumHeight());
        mRightText.setCompoundDrawables(drawableImg, null, null, null);
        mRightText.setCompoundDrawablePadding(DpAndPxConvert.dip2px(this, 2f));
    }


    /**
     * GONE removes the back view from layout rather than only hiding it.
     */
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

    /**
     * Sets the background color of the title module; setTextColor below changes the title text
     * color instead, and both take Color.parseColor strings.
     */
    protected final void setTitleColor(String color){
        mTitleMoudle.setBackgroundColor(Color.parseColor(color));
    }
    protected final void setTextColor(String color){
        mTitle.setTextColor(Color.parseColor(color));
    }

    protected final void setArrowColor(boolean isBlack){
        if (isBlack){
            mArrow.setImageResource(R.drawable.arrow);
        }else{
            mArrow.setImageResource(R.drawable.user_activity_operation_arrow);
        }
    }

    /**
     * Looks the divider line up on each call instead of keeping it in a field.
     */
    protected final void setLineIsShow(boolean isShow){
        if (isShow){
            findViewById(R.id.base_activity_title_line).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.base_activity_title_line).setVisibility(View.GONE);
        }
    }
}
