/*
 * Shows a dialog for downloading the app. It inflates a layout with a QR image, a download text
 * and a close button, then hosts that view in a FragmnetDialogCanSetView. The static
 * UpdateLogic.mAppEntity supplies both the QR link and the normal download link. When it is null,
 * the logo appears in place of the QR code and the download text does nothing. showMyDialog builds
 * the view before the dialog because createDialog hands mDialogView to the fragment.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.CreateNorQr;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateLogic;
import com.syravel.welifeshop.util.SystemIntentTool;

public class APPDownLoadDialog {

    private FragmnetDialogCanSetView mDialogCanSetView;//自定义视图Dialog
    private View mDialogView;
    private Context mContext;

    /**
     * The context must be a FragmentActivity, because createDialog casts it to reach the support
     * FragmentManager.
     */
    public APPDownLoadDialog(Context c) {
        mContext = c;
    }

    public void showMyDialog() {
        initDialogView();
        createDialog();
    }

    private void initDialogView() {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_more_app_down_dialog, null);
        ImageView qr = (ImageView) mDialogView.findViewById(R.id.usermanager_layout_more_app_down_dialog_qr);
        TextView norDown = (TextView) mDialogView.findViewById(R.id.usermanager_layout_more_app_down_dialog_nor_download);
        Button close = (Button) mDialogView.findViewById(R.id.usermanager_layout_more_app_down_dialog_close);
        // One listener class serves both clickable views and tells them apart by view id.
        close.setOnClickListener(new onDialogClickListener());
        norDown.setOnClickListener(new onDialogClickListener());
        qr.setImageBitmap(getQr());
    }

    public Bitmap getQr() {
        if (UpdateLogic.mAppEntity == null)
            return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.common_logo);
        // The bitmap is built from the entity's QR link, and a new one is created on every call.
        Bitmap ret = new CreateNorQr(UpdateLogic.mAppEntity.getQrcode_link(), 350).create();
        return ret;
    }

    private void createDialog() {
        mDialogCanSetView = new FragmnetDialogCanSetView();
        mDialogCanSetView.setView(mDialogView);
        FragmentManager fragmentManager =
                ((FragmentActivity) (mContext)).getSupportFragmentManager();
        mDialogCanSetView.show(fragmentManager, APPDownLoadDialog.class.getName());
    }


    private class onDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.usermanager_layout_more_app_down_dialog_close:
                    closeDialog();
                    break;
                case R.id.usermanager_layout_more_app_down_dialog_nor_download:
                    goToDownUrl();
                    break;
                default:
                    break;
            }
        }

        private void goToDownUrl() {
            if (UpdateLogic.mAppEntity == null)
                return;
            SystemIntentTool.gotoInternet(UpdateLogic.mAppEntity.getNormal_link(), mContext);
        }

        private void closeDialog() {
            // Only the fragment created by the most recent createDialog call is dismissed.
            mDialogCanSetView.dismiss();
        }

    }

}
