/*
 * Fetches an alert notice through GetAlertNoticeLogic and shows its HTML content in a WebView
 * dialog, at most once per notice update time. That time is kept in shared preferences under a
 * single key. A notice is shown when nothing is stored or the stored time differs, and the new
 * time is saved before the dialog opens. onError and onCompleted do nothing, so a failed fetch
 * shows no dialog.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetAlertNoticeLogic;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.util.SharedPreferencesTool;

public class PopNoticeDialog
{
    /**
     * Preference key holding the update time of the notice that was last shown.
     */
    private static final String Key = "PopNoticeLastTime";

    private Context             mContext;
    private GetAlertNoticeLogic mPopNoticeLogic;
    private Dialog              mDialog;
    /**
     * Set in onNext before isPop, saveInfo and show read it.
     */
    private NewsEntity          mNewsEntity;

    public PopNoticeDialog(Context context)
    {
        this.mContext = context;
    }

    public void showDialog()
    {
        mPopNoticeLogic = PublicbusinessComponent.getAlertNoticeLogic();
        mPopNoticeLogic.execute(new DefaultSubscriber<NewsEntity>()
        {

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(NewsEntity newsEntity)
            {
                mNewsEntity = newsEntity;
                // A notice whose update time matches the stored one was already shown and is
                // skipped.
                if (!isPop())
                {
                    return;
                }
                // Saved before the dialog opens, so a later fetch of the same notice is skipped.
                saveInfo(); // 保存本次公告的更新时间
                show();
            }

        });
    }

    private void saveInfo()
    {
        SharedPreferencesTool.setParam(mContext, Key, mNewsEntity.getLastUpdateTime());
    }

    private void show()
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_pop_notice_dialog, null);
        mDialog = DialogTool.getViewDialog(mContext, view);
        // This cast requires the constructor's Context to be an Activity.
        DialogTool.DialogSize((Activity) mContext, mDialog, 1.0, 0.8);

        Button cancel = (Button) view.findViewById(R.id.usermanager_layout_pop_notice_dialog_close);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mDialog.dismiss();
            }
        });

        WebView mWebView = (WebView) view.findViewById(R.id.usermanager_layout_pop_notice_dialog_webview);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setSupportZoom(true);
        // The notice content is loaded as HTML text with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, mNewsEntity.getContent(), "text/html", "utf-8", null);
    }

    private boolean isPop()
    {
        String lastPopTime = (String) SharedPreferencesTool.getParam(mContext, Key, "");
        // No stored time means no notice has been shown yet, so this one is shown.
        if (TextUtils.isEmpty(lastPopTime))
        {
            return true;
        }
        // Only equality is tested, so any change of update time, earlier or later, shows the
        // notice again.
        return !(lastPopTime.equals(mNewsEntity.getLastUpdateTime()));
    }

}
