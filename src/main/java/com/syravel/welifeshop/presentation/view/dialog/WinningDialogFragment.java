/*
 * Shows a borderless winning notice with a period number and a winner name, and show decides
 * whether to display it at all. setData must be called before show, because show compares the name
 * and period with the pair last saved in shared preferences. The dialog appears only when that
 * pair is new. One button closes the dialog; the other opens the winning record screen and then
 * closes it.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.util.SharedPreferencesTool;

import moon.android.util.logging.Logger;

/**
 * Description:  中奖弹框
 * 特殊说明：
 * 本次登录用户第一次中奖，弹框提示中奖,且保存最新信息，证明他弹过框:（作用退出再进如果中奖者没有变化则不再弹框）
 */
public class WinningDialogFragment extends DialogFragment implements
        View.OnClickListener {
    private String mAlertName;
    private String mAlertCurrPeriods;
    /**
     * Preference key that stores the name_period pair last displayed; it holds one value, so each
     * new win replaces the previous one.
     */
    public static final String SharedPreferencesSaveKey = "Login_User_Wins_info";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A color of 0 is fully transparent, so only the inflated layout is visible and not the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.product_layout_wins_baby_winning_dialog,
                container, false);
        // Binding must come before bandData, which writes into the bound mPeriods and mName
        // fields.
        ButterKnife.bind(this, view);
        bandData();
        return view;

    }


    private static final String TAG_LOG = "WinningDialogFragment";

    private void bandData() {
        // Periods "12" is displayed as 第12期.
        mPeriods.setText("第" + mAlertCurrPeriods + "期");
        mName.setText(mAlertName);
    }

    public void setData(String mAlertName, String mAlertCurrPeriods) {
        this.mAlertName = mAlertName;
        this.mAlertCurrPeriods = mAlertCurrPeriods;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_layout_wins_baby_winning_dialog_bg:
                dismiss();
                break;
            case R.id.product_layout_wins_baby_winning_dialog_look:
                new Navigator().navigateToWinsBabyLuckyRecordActivity(getActivity());
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the value stored in preferences: name "A" and periods "12" give "A_12".
     */
    private String getValues() {
        return mAlertName + "_" + mAlertCurrPeriods;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // When either value is null or empty, nothing is shown or saved, and the data is treated
        // as no win.
        if (!TextUtils.isEmpty(mAlertName) && !TextUtils.isEmpty(mAlertCurrPeriods)) {
            String localValues = (String) SharedPreferencesTool.getParam(ThisApplication.getContextObject(),
                    SharedPreferencesSaveKey, "");
            Logger.debug(TAG_LOG, "获取本地保存的中奖信息：" + localValues);
            Logger.debug(TAG_LOG, "获取服务器保存的中奖信息：" + getValues());
            // The pair is saved before the dialog is shown, so a later call with the same data is
            // skipped even if this display is dismissed at once.
            if (TextUtils.isEmpty(localValues)) {
                Logger.debug(TAG_LOG, "此登录用户第一次中奖，弹框提示中奖,且保存最新信息，证明他弹过框:" + getValues());
                SharedPreferencesTool.setParam(ThisApplication.getContextObject(),
                        SharedPreferencesSaveKey, getValues());
                super.show(manager, tag);
            } else {
                // If "A_12" is stored and the data is the same, the dialog is skipped; data of
                // "A_13" overwrites the stored value and the dialog is shown.
                if (getValues().equals(localValues)) {
                    Logger.debug(TAG_LOG, "相等哦，证明我已经弹过框了，那就不弹框了");
                } else {
                    Logger.debug(TAG_LOG, "剩下的情况就是又不为空，又不相同，那用户 有最新中奖弹出来给用户看看");
                    Logger.debug(TAG_LOG, "此登录用户第一次中奖，弹框提示中奖,且保存最新信息，证明他弹过框:" + getValues());
                    SharedPreferencesTool.setParam(ThisApplication.getContextObject(),
                            SharedPreferencesSaveKey, getValues());
                    super.show(manager, tag);
                }
            }
        } else {
            Logger.debug(TAG_LOG, "服务器返回的中奖信息为空则用户没有中奖，不用弹框");

        }
    }

    RelativeLayout mClose;
    /**
     * mPeriods and mName are assigned by the generated binder during ButterKnife.bind and set to
     * null again on unbind.
     */
    TextView mPeriods;
    TextView mName;
}
