package com.syravel.welifeshop.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.jalsalor.shop.R;

public class PopuBottomViewShow
{
    private PopupWindow mPopupWindow;

    /**
     * The view is the window content; the activity's decor view anchors showAtLocation when the
     * context is an Activity, otherwise the view itself is the anchor. A background is set
     * along with outside-touchable so taps outside close the window.
     */
    public void showViewByBottom(View view, Context context)
    {
        mPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation); // 设置动画
        Resources resources = context.getResources();
        Drawable colorDrawable = resources.getDrawable(R.color.white);
        mPopupWindow.setBackgroundDrawable(colorDrawable); // 设置背景颜色
        mPopupWindow.setOutsideTouchable(true); // 点击外部可以消失
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0); // 设置显示位置;
    }

    /**
     * Requires showViewByBottom to have run first, since that creates mPopupWindow.
     */
    public void dismiss()
    {
        mPopupWindow.dismiss();
    }
}
