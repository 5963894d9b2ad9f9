/*
 * Collects two images for a barter shop, a card-ID picture and a business picture, and uploads
 * each one as soon as it is picked. A select tap records the target in mType and opens a chooser
 * dialog. The album or camera result returns through onActivityResult, is turned into a file and
 * goes to UploadBarterPictureTool together with a new uploadResult callback. That callback sets
 * the per-image success flag and shows the uploaded image. sure accepts only when both flags are
 * set.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.UploadBarterPictureTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import moon.android.util.logging.Logger;

public class BarterMgrFillShopInfoUploadPropleIDActivity extends BaseActivity
{
    private final static String LOG_TAG = "BarterMgrFillShopInfoUploadPropleIDActivity";
    private final static String MESSAGE_UPLOAD_SUCCESS = "上传成功";

    private Dialog mUpdateAvatar;
    /**
     * Which image the current pick is for: 1 means card ID, and any other value is handled as
     * business, including the initial 0.
     */
    private int mType;
    ImageView mShowSelectBusiness;
    ImageView mShowSelectCardID;
    /**
     * Both flags are set only by a successful upload callback and never reset, so a later failed
     * re-upload leaves an earlier success in place.
     */
    private boolean mCardIDUploadIsSuccess = false;
    private boolean mBusinessUploadIsSuccess = false;

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, BarterMgrFillShopInfoUploadPropleIDActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_fill_shop_info_upload);
        ButterKnife.bind(this);
    }

    void ignore()
    {
        finish();
    }
    
    void setSelectBusiness(){
        mType = 2;
        showMyDialog();
    }

    void setSelectCardID()
    {
        mType = 1;
        showMyDialog();
    }

    void sure()
    {
    	// Card ID is checked first, so with neither image uploaded only the card-ID message
    	// appears.
    	if(!mCardIDUploadIsSuccess){
    		showToastMessage("还没有上传身份证照片，无法完成");
    		return;
    	}
    	
    	if(!mBusinessUploadIsSuccess){
    		showToastMessage("还没有上传营业执照照片，无法完成");
    		return;
    	}
    	
        // The refresh flag is raised as soon as both uploads are confirmed, before the dialog
        // appears; the dialog's sure button then closes the screen.
        NeedRefData.setBarterMgrLookShopInfoActivityIsRefData(true);
        showDialogMessage("身份证和营业执照都上传成功！", BarterMgrFillShopInfoUploadPropleIDActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener()
        {
            @Override
            public void clickSure()
            {
                finish();
            }
        }, false);
    }

    void back()
    {
        finish();
    }
    
    /**
     * Each call builds a new dialog and replaces mUpdateAvatar, which is the dialog the cancel
     * button dismisses.
     */
    public void showMyDialog(){
        View mUpDateView = getDialogContextView();
        mUpdateAvatar = DialogTool.getViewDialog(this,mUpDateView);
    }
    
    private View getDialogContextView(){
        View mView = LayoutInflater.from(this).inflate(R.layout.usermanager_member_info_dialog_upload_avatar,null);
        TextView mFrame = (TextView)mView.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_local_frame);
        TextView mCamera = (TextView)mView.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_camera);
        TextView mCancel = (TextView)mView.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_quit);
        // With the camera entry hidden, the dialog offers only the album; the camera listener
        // below stays attached but its view cannot be tapped.
        mCamera.setVisibility(View.GONE);
        
        mFrame.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                SystemIntentTool.getImageFromAlbum(BarterMgrFillShopInfoUploadPropleIDActivity.this);
            }
        });
        
        mCamera.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
            	SystemIntentTool.getImageFromCamera(BarterMgrFillShopInfoUploadPropleIDActivity.this);
            }
        });
        
        mCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                if(mUpdateAvatar != null){
                    mUpdateAvatar.dismiss();
                }
            }
        });
        return mView;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return no intent, so both handlers are skipped when data is null.
        if(data == null){
            return;
        }
        // 0: picked from the album, 1: taken with the camera
        switch (requestCode)
        {
            case 0:
                ImageFromAlbum(data);
                break;

            case 1:
                cameraResult(resultCode,data);
                break;
        }
    }
    
    private void ImageFromAlbum(Intent data){
        String mUri = changeUriToPath(data.getData());
        if(mUri == null){
            Logger.debug(LOG_TAG,"图片路径无效");
            return;
        }
        
        if(mType == 1){
        	UploadBarterPictureTool.setUploadFileResult(new uploadResult());
        	UploadBarterPictureTool.updateBarterCardID(new File(mUri), this);
        }else{
        	UploadBarterPictureTool.setUploadFileResult(new uploadResult());
        	UploadBarterPictureTool.updateBarterBusiness(new File(mUri), this);
        }
    }
    
    private String changeUriToPath(Uri mUri){
        String[] proj = {MediaStore.Images.Media.DATA};
        // Asks the media store for the file-path column of the picked image; a null or empty
        // cursor yields null, which ImageFromAlbum logs and ignores.
        Cursor actualimagecursor = managedQuery(mUri,proj,null,null,null);
        if(actualimagecursor == null || !actualimagecursor.moveToFirst()){
            return null;
        }
        int actual_image_column_index=
        actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }
    
    private void cameraResult(int resultCode, Intent data)
    {
        // Unlike the album path, the camera path also requires RESULT_OK before it reads the
        // returned bitmap.
        if(resultCode != RESULT_OK){
            Logger.debug(LOG_TAG,"拍照失败");
            return;
        }
        //检查SD卡是否可用
        if(!checkSDCard()){
            Logger.debug(LOG_TAG,"sd卡不可用");
            return;
        }

        // The bitmap is read from the result extras and written to a new JPEG file, and that file
        // is what gets uploaded.
        Bitmap mBitmap = getBitmapByIntent(data);
        String mFilePath = createFileDirAndGetImageFilePath();
        if(!saveFile(mFilePath, mBitmap)){
            Logger.debug(LOG_TAG,"文件保存失败");
            return;
        }
        if(mType == 1){
        	UploadBarterPictureTool.setUploadFileResult(new uploadResult());
            UploadBarterPictureTool.updateBarterCardID(new File(mFilePath) , this);
        }else{
        	UploadBarterPictureTool.setUploadFileResult(new uploadResult());
            UploadBarterPictureTool.updateBarterBusiness(new File(mFilePath) , this);
        }
        
    }

    private boolean checkSDCard()
    {
        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts as usable; a read-only mount returns false, since a file is
        // written afterwards.
        if (!state.equals(Environment.MEDIA_MOUNTED))
        {
            return false;
        }
        return true;
    }

    private Bitmap getBitmapByIntent(Intent data)
    {
        return (Bitmap)data.getExtras().get("data");
    }

    private String createFileDirAndGetImageFilePath()
    {
        // The result of mkdirs is not checked; it returns false both when the directory already
        // exists and when creation fails, and the path is returned either way.
        File mFile = new File("/sdcard/myImage/");
        mFile.mkdirs();

        DateFormat mDate = new DateFormat();
        // The file name is the current date and time in the pattern yyyyMMdd_hhmmss plus .jpg; in
        // this formatter hh is the hour on a 12-hour clock.
        String mFileName = mDate.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String mFilePath = "/sdcard/myImage/" + mFileName;

        return mFilePath;
    }

    private boolean saveFile(String mFilePath, Bitmap mBitmap)
    {
        FileOutputStream mFileOutput = null;
        try
        {
            mFileOutput = new FileOutputStream(mFilePath);
            // Quality 100 is the highest JPEG quality the compressor accepts.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutput);
            return true;
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } finally
        {
            if (mFileOutput != null)
            {
                try
                {
                    mFileOutput.flush();
                    mFileOutput.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                    // A return inside finally replaces the pending result, so a flush or close
                    // failure turns the earlier return true into false.
                    return false;
                }
            }
        }

        // Reached only after FileNotFoundException, when the stream could not be opened.
        return false;
    }

    void delectSelectBusiness()
    {
    }

    void delectSelectCardID()
    {
    }
    
    /**
     * Upload callback. It updates whichever image mType pointed to when the upload started.
     */
    private class uploadResult implements UploadBarterPictureTool.IUploadFileResult
    {
        /**
         * The initializer runs when the callback is constructed, just before the matching update
         * call. A card-ID upload started with mType 1 therefore still marks the card ID, even if
         * mType is 2 by the time it succeeds.
         */
        private final int mUploadType = mType;

        @Override
        public void updateSuccess(String mUri)
        {
            showToastMessage(MESSAGE_UPLOAD_SUCCESS);
            if(mUploadType == 1){
            	mCardIDUploadIsSuccess = true;
            	ImageLoaderManager.loaderFromUrl(mUri, mShowSelectCardID, R.drawable.common_logo);
            }else{
            	mBusinessUploadIsSuccess = true;
            	ImageLoaderManager.loaderFromUrl(mUri, mShowSelectBusiness, R.drawable.common_logo);
            }
        }

        @Override
        public void updateFailed(String mMessage)
        {
            // A failure leaves the success flag and preview unchanged, so sure keeps refusing
            // until an upload for that image succeeds.
            showToastMessage(mMessage);
        }
        
    }
}
