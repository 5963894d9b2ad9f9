/*
 * Static helpers for view setup: setting the six hint labels of a pull-to-refresh list, showing
 * HTML-formatted text in a TextView, and keeping the soft keyboard hidden for an Activity. Each
 * acts at once on the view or activity passed in and keeps no state.
 */
package com.syravel.welifeshop.util;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public class ViewSettingTool {

    public static class PullPullToRefreshView {
        /**
         * The first three labels go to the top (pull-down) loading layout and the last three to
         * the bottom (pull-up) one.
         */
        public static void setHintTextByRefAndMore(PullToRefreshAdapterViewBase<?> pullToRefreshAdapterViewBase,
                                                   String header_pullToRefreshLabel,
                                                   String header_refreshingLabel,
                                                   String header_releaseLabel,
                                                   String footer_pullToRefreshLabel,
                                                   String footer_refreshingLabel,
                                                   String footer_releaseLabel
                                                   ) {

            // The flags (true, false) select only the header layout, and (false, true) below
            // select only the footer, so each label set changes one end only.
            ILoadingLayout header = pullToRefreshAdapterViewBase.getLoadingLayoutProxy(true, false);
            header.setPullLabel(header_pullToRefreshLabel);
            header.setRefreshingLabel(header_refreshingLabel);
            header.setReleaseLabel(header_releaseLabel);

            ILoadingLayout footer = pullToRefreshAdapterViewBase.getLoadingLayoutProxy(false, true);
            footer.setPullLabel(footer_pullToRefreshLabel);
            footer.setRefreshingLabel(footer_refreshingLabel);
            footer.setReleaseLabel(footer_releaseLabel);
        }
    }


    public static class TextViewSetting {
        public static void bandHtmlText(String htmlText, TextView textView) {
            // The HTML becomes styled Spanned text, so tags such as <b> or <font> show as
            // formatting rather than as literal text.
            Spanned tSpanned = Html.fromHtml(htmlText);
            textView.setText(tSpanned);
        }
    }

    public static class EditTextSetting {
        public static void noShowKeyboard(Activity activity) {
            // SOFT_INPUT_STATE_HIDDEN stops the keyboard from opening when the window gains focus.
            activity.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }


}
