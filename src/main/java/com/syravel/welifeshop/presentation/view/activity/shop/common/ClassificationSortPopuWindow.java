/*
 * Shows a sort-order menu popup over an Activity, dims the Activity window while it is open, and
 * forwards the displayed text of the picked option to a listener. showViewByAtLocationParent
 * inflates the layout, binds the row clicks through ButterKnife and shows the PopupWindow centered
 * near the top. Each clickItem method dismisses the popup, reads the text of its own row from
 * mView and hands it to the run method of the same name, which calls the listener only if one is
 * set. The dismiss listener restores full window alpha.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.util.DpAndPxConvert;

public class ClassificationSortPopuWindow {

  private View mView;

  private PopupWindow mPopupWindow;

  /**
   * The context must be an Activity, because it is cast for dimming and for the decor view. Every
   * call inflates a new view, so mView and mPopupWindow always refer to the latest showing.
   */
  public void showViewByAtLocationParent(final Context context) {
    mView =
        LayoutInflater.from(context).inflate(R.layout.shop_classification_sort_popu_window, null);
    // click handlers are wired by ClassificationSortPopuWindow$$ViewBinder
    ButterKnife.bind(this, mView);
    mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
    // With a background set, an outside tap closes the popup and triggers the alpha restore.
    mPopupWindow.setOutsideTouchable(true);
    backgroundAlpha((Activity) context, 0.5f); //0.0-1.0
    // TOP|CENTER with an x of 0 centers the popup horizontally, and dip2px of 80 moves it down
    // from the top of the decor view.
    mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
        Gravity.TOP|Gravity.CENTER, 0, DpAndPxConvert.dip2px(context, 80));
    mPopupWindow.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha((Activity) context, 1f);
          }
        });
  }

  /**
   * Package-private, so the binder in the same package can call it. It dismisses first and then
   * sends the row's current label, so the listener gets whatever text the layout shows for that
   * row rather than a fixed key.
   */
  void clickItemDefaultSort() {
    dismiss();
    // mView is assigned before ButterKnife binds the clicks, so it is non-null here. Reading the
    // text after dismiss still works because the inflated view object is kept.
    TextView textView = (TextView) mView.findViewById(R.id.shop_classification_sort_popu_window_defaultSort);
    String value = textView.getText().toString();
    runDefaultSort(value);
  }

  /**
   * Follows the same steps as clickItemDefaultSort: dismiss, read the row label, notify. Here it
   * is the price-ascending row.
   */
  void clickItemPriceASC() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_priceASC);
    String value = textView.getText().toString();
    runPriceASC(value);
  }

  void clickItemPriceDES() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_priceDES);
    String value = textView.getText().toString();
    runPriceDES(value);
  }

  void clickItemTimeASC() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_timeASC);
    String value = textView.getText().toString();
    runTimeASC(value);
  }

  void clickItemTimeDES() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_timeDES);
    String value = textView.getText().toString();
    runTimeDES(value);
  }

  void clickItemSalesASC() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_salesASC);
    String value = textView.getText().toString();
    runSalesASC(value);
  }

  void clickItemSalesDES() {
    dismiss();
    TextView textView = (TextView)mView.findViewById(R.id.shop_classification_sort_popu_window_salesDES);
    String value = textView.getText().toString();
    runSalesDES(value);
  }

  private void dismiss() {
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
  }

  /**
   * Changes the alpha of the entire Activity window; callers pass 0.5 on show and 1 on dismiss.
   * FLAG_DIM_BEHIND is added on each call and is not cleared here.
   */
  public void backgroundAlpha(Activity context, float bgAlpha) {
    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
    lp.alpha = bgAlpha;
    context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    context.getWindow().setAttributes(lp);
  }

  public void setClassificationSortPopuWindowListener(ClassificationSortPopuWindowListener listener) {
    mListener = listener;
  }

  /**
   * When this is null, every run method returns without doing anything.
   */
  private ClassificationSortPopuWindowListener mListener;

  /**
   * Public, so other code can trigger the same callback with its own value without going through
   * the popup.
   */
  public void runDefaultSort(String value) {
    if (mListener != null) {
      mListener.defaultSort(value);
    }
  }

  public void runPriceASC(String value) {
    if (mListener != null) {
      mListener.priceASC(value);
    }
  }

  public void runPriceDES(String value){
    if (mListener != null) {
      mListener.priceDES(value);
    }
  }

  public void runTimeASC(String value) {
    if (mListener != null) {
      mListener.timeASC(value);
    }
  }

  public void runTimeDES(String value) {
    if (mListener != null) {
      mListener.timeDES(value);
    }
  }

  public void runSalesASC(String value) {
    if (mListener != null) {
      mListener.salesASC(value);
    }
  }

  public void runSalesDES(String value) {
    if (mListener != null) {
      mListener.salesDES(value);
    }
  }

  /**
   * Each callback receives the label text of the tapped row.
   */
  public interface ClassificationSortPopuWindowListener {

    void defaultSort(String value);

    void priceASC(String value);

    void priceDES(String value);

    void timeASC(String value);

    void timeDES(String value);

    void salesASC(String value);

    void salesDES(String value);
  }
}
