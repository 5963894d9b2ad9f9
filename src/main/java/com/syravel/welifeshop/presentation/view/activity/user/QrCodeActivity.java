/*
 * Shows the user's own referral QR code and share URL, with share, copy and save actions. onCreate
 * looks up the views through QrModel and starts GetMyQRCodeLogic. QRCodeSubscriber stores the
 * returned entity, draws the code from its share URL and shows that URL. While mCodeEntity is
 * still null, getQr falls back to the logo, and the share and copy actions return without doing
 * anything.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareTool;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserQRCodeEntity;
import com.syravel.welifeshop.domain.user.logic.GetMyQRCodeLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.common.CreateNorQr;
import com.syravel.welifeshop.util.ClipboardManagerTool;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.SystemInfoTool;

public class QrCodeActivity extends BaseTitleActivity{
    private TextView mQR_code_dec;
    private UserQRCodeEntity mCodeEntity;
    private QrModel mQrModel;
    GetMyQRCodeLogic myQRCodeLogic = UserComponent.GetUserQRCodeLogic();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, QrCodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_qr_code);
        setTitleName("我的二维码");
        // QrModel looks views up in its constructor, so it must be built after setContentView and
        // before the request starts, because onNext1 uses it.
        mQrModel= new QrModel();
        mQR_code_dec=(TextView) findViewById(R.id.usermanager_more_qr_url);
        myQRCodeLogic.execute(new QRCodeSubscriber(this));
    }

    /**
     * Called again on every share, so the bitmap is rebuilt from the share URL with the size
     * argument 350 each time rather than cached.
     */
    public Bitmap getQr(){
        Bitmap bitmap;
        if(mCodeEntity==null){
            bitmap= BitmapFactory.decodeResource( getResources(),R.drawable.common_logo);
        }else {
            bitmap=new CreateNorQr(mCodeEntity.getShareUrl(),350).create();
        }
      return bitmap;
    }


    private class QrModel{
        private ImageView mQR_code_image;

        public ImageView getQrImage() {
            return mQR_code_image;
        }

        public QrModel() {
            mQR_code_image = (ImageView) findViewById(R.id.usermanager_more_qr_code);
            // Item ids 0, 1 and 2 are exactly the cases onContextItemSelected switches on, so ids
            // added here must be mirrored there.
            mQR_code_image.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(0, 0, 0, "复制推荐信息");
                    menu.add(0, 1, 0, "保存图片");
                    menu.add(0, 2, 0, "取消");
                }
            });

            findViewById(R.id.usermanager_more_qr_code_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCodeEntity == null) return;
                    ShareTool.shareByBitmap(QrCodeActivity.this,"示例商城注册",mCodeEntity.getShareUrl(),"示例商城注册",
                            getQr(),mCodeEntity.getShareUrl(),"示例商城注册","示例商城", mCodeEntity.getShareUrl() );
                }
            });
        }

        private void saveImage() {
            // Reads the image view's drawing cache, so it saves whatever the view shows at that
            // moment, including the layout's image before the code loads; the toast follows once
            // saveImage returns.
            mQR_code_image.setDrawingCacheEnabled(true);
            SystemInfoTool.saveImage(mQR_code_image.getDrawingCache());
            ErrorHandler.toastShort(QrCodeActivity.this, "保存图片成功");
        }

        private void copyInfo(){
            if (mCodeEntity == null) return;
            ClipboardManagerTool.clipboardFromText(mCodeEntity.getShareUrl());
            ErrorHandler.toastShort(QrCodeActivity.this,"信息已经复制到剪切板");
        }
        /**
         * The cancel item needs no work of its own; choosing it just closes the menu.
         */
        private void quit() {
        }
    }
    @Override public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case 0:
                mQrModel.copyInfo();
                break;
            case 1:
                mQrModel.saveImage();
                break;
            case 2:
                mQrModel.quit();
                break;
            default:
                break;
        }

        // super is called after every case, and its result is what this method returns.
        return super.onContextItemSelected(item);
    }

    private class QRCodeSubscriber extends ShowLoadingSubscriber<UserQRCodeEntity> {

        public QRCodeSubscriber(Context context) {
            super(context);
        }
        @Override
        public void onCompleted1() {}
        /**
         * Failures are ignored, so the image and URL text stay as the layout set them.
         */
        @Override
        public void onError1(Throwable e) {}
        @Override
        public void onNext1(UserQRCodeEntity entity) {
            // The entity must be stored before getQr runs, otherwise the logo would be drawn
            // instead of the code.
            mCodeEntity=entity;
            mQrModel.getQrImage().setImageBitmap(getQr());
            mQR_code_dec.setText(entity.getShareUrl());
        }
    }

}
