/*
 * Shows a pay-mode filter popup as a radio group over an Activity, dims that Activity's window
 * while it is open, and reports the chosen mode through a listener. showViewByAtLocationParent
 * inflates the layout, restores the last checked button, wires the change handler and shows the
 * PopupWindow. Each change records the new id, dismisses the popup and then calls the matching run
 * method, which forwards to the listener only when one is set. The dismiss listener puts the
 * window alpha back to fully opaque.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.util.DpAndPxConvert;

public class ClassificationPayModePopuWindow {
  private View mView;
  private RadioGroup mRadioGroup;

  private PopupWindow mPopupWindow;

  /**
   * The checked button id outlives a single showing, so reopening through the same instance
   * restores the previous choice; it starts at the all option.
   */
  private int mCurrectCheckID = R.id.shop_classification_pay_mode_popu_window_all;

  /**
   * The context must be an Activity, since it is cast for dimming and for the decor view; any
   * other Context throws ClassCastException. Each call inflates a fresh view and replaces
   * mPopupWindow.
   */
  public void showViewByAtLocationParent(final Context context) {
    mView =
        LayoutInflater.from(context)
            .inflate(R.layout.shop_classification_pay_mode_popu_window, null);
    mRadioGroup =
        (RadioGroup) mView.findViewById(R.id.shop_classification_pay_mode_popu_window_group);
    // Checking before the listener is attached keeps the restored selection from firing a
    // callback. Tapping the already checked button changes nothing, so it neither closes the popup
    // nor notifies.
    mRadioGroup.check(mCurrectCheckID);
    mRadioGroup.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            mCurrectCheckID = checkedId;
            switch (checkedId) {
              case R.id.shop_classification_pay_mode_popu_window_all:
                // Dismissing before notifying means the popup is already closed when the listener
                // reacts; every case below keeps this order.
                dismiss();
                runAll();
                break;
              case R.id.shop_classification_pay_mode_popu_window_score_pay:
                dismiss();
                runScore();
                break;
              case R.id.shop_classification_pay_mode_popu_window_bank_pay:
                dismiss();
                runBank();
                break;
              case R.id.shop_classification_pay_mode_popu_window_zai_wu:
                dismiss();
                runZaiWu();
                break;

              case R.id.shop_classification_pay_mode_popu_window_guang_long_jin:
                dismiss();
                runGuangLongJin();
                break;

              case R.id.shop_classification_pay_mode_popu_window_yi_tong:
                dismiss();
                runYiTong();
                break;
              default:
                break;
            }
          }
        });
    mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background plus outside-touchable lets a tap outside the popup close it, which runs the
    // dismiss listener and restores the alpha.
    mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
    mPopupWindow.setOutsideTouchable(true);
    backgroundAlpha((Activity) context, 0.5f);
    // Placed at an absolute offset from the decor view's top-left corner, dip2px of 4 across and
    // dip2px of 80 down, rather than anchored to another view.
    mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
        Gravity.NO_GRAVITY,
        DpAndPxConvert.dip2px(context, 4),
        DpAndPxConvert.dip2px(context, 80));
    mPopupWindow.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha((Activity) context, 1f);
          }
        });
  }

  /**
   * Sets the alpha of the whole Activity window, not only a backdrop: 0.5 while the popup shows
   * and 1 after it closes. FLAG_DIM_BEHIND is added on each call and never cleared here.
   */
  public void backgroundAlpha(Activity context, float bgAlpha) {
    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
    lp.alpha = bgAlpha;
    context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    context.getWindow().setAttributes(lp);
  }

  private void dismiss() {
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
  }

  /**
   * When this is null, every run method does nothing, so a choice is still stored in
   * mCurrectCheckID but reported to no one.
   */
  private ClassificationPayModePopuWindowOnClickListener mListener;

  public void setClassificationPayModePopuWindowOnClickListener(ClassificationPayModePopuWindowOnClickListener listener){
    mListener = listener;
  }

  private void runAll() {
    if (mListener != null) {
      mListener.selectPayModeByAll();
    }
  }

  private void runScore() {
    if (mListener != null) {
      mListener.selectPayModeByScore();
    }
  }

  private void runBank() {
    if (mListener != null) {
      mListener.selectPayModeByBank();
    }
  }
  private void runZaiWu() {
    if (mListener != null) {
      mListener.selectPayModeZaiWu();
    }
  }
  private void runGuangLongJin() {
    if (mListener != null) {
      mListener.selectPayModeGuangLongJin();
    }
  }
  private void runYiTong() {
    if (mListener != null) {
      mListener.selectPayModeYiWu();
    }
  }

  /**
   * The callbacks carry no argument; which method is called is the only information about the
   * chosen mode.
   */
  public interface ClassificationPayModePopuWindowOnClickListener {

    void selectPayModeByAll();

    void selectPayModeByScore();

    void selectPayModeByBank();

    void selectPayModeZaiWu();
    void selectPayModeGuangLongJin();
    void selectPayModeYiWu();
  }
}
