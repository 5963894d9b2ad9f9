/*
 * Manages three image slots for a product form: a main image and two more. It inflates a container
 * layout and fills each slot with an UploadProductImageView. It also converts the slots' uploaded
 * server addresses to and from a Base64-encoded JSON string, or joins them into a comma-separated
 * list. Clicking a slot records it in the static mClickUploadImage and opens a picker dialog; the
 * hosting activity must then pass its activity result to uploadUserSelectImage, which turns the
 * picked or captured image into a file and uploads it through that slot. A successful upload
 * stores the returned address in the slot and shows the image. setImageViewHintText has to be
 * called before createView, and every other method that touches the slots expects createView to
 * have run.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.google.gson.Gson;
import com.syravel.welifeshop.external.tool.Base64Utils;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.UploadBarterPictureTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import moon.android.util.logging.Logger;

public class BarterMgrUploadProductImageViewMgr {
    private static final String LOG_TAG = null;
    public static final String TAG_LOG = "BarterMgrUploadProductImageViewMgr";


    /**
     * Static, so every manager and slot in the process shares it. It holds the slot clicked last,
     * and both result paths upload to it. While it is null, no slot has been clicked and results
     * are dropped.
     */
    private static UploadProductImageView mClickUploadImage;

    private ViewGroup   mViewGroup1;
    private ViewGroup   mViewGroup2;
    private ViewGroup   mViewGroup3;
    /**
     * Hint texts for the three slots in order; createView tops the list up to three entries from
     * the defaults.
     */
    private List<String> mImageViewHintText = new ArrayList<String>();

    private Activity  mActivity;
    private View      mView;

    private UploadProductImageView mMainUploadImage;
    private UploadProductImageView mSecondUploadImage;
    private UploadProductImageView mThirdUploadImage;

    public BarterMgrUploadProductImageViewMgr(Activity context) {
        mActivity = context;
    }

    public void setImageViewHintText(List<String> hintList){
        mImageViewHintText = hintList;
    }

    /**
     * Before createView the slots are null, so the call does nothing. Afterwards it enables or
     * disables the picture click target of all three slots and leaves their delete buttons as they
     * are.
     */
    public void setGroupIsEnable(Boolean enable){
        if(mMainUploadImage == null){
            return;
        }
        mMainUploadImage.setImageViewIsCanEnable(enable);
        mSecondUploadImage.setImageViewIsCanEnable(enable);
        mThirdUploadImage.setImageViewIsCanEnable(enable);
    }

    public View createView(){
        // Inflated without a parent; the caller attaches the returned view.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.shop_layout_barter_mgr_uplaod_product_image_mgr, null);
        mViewGroup1 = (ViewGroup) mView.findViewById(R.id.shop_layout_barter_mgr_uplaod_product_image_mgr_context1);
        mViewGroup2 = (ViewGroup) mView.findViewById(R.id.shop_layout_barter_mgr_uplaod_product_image_mgr_context2);
        mViewGroup3 = (ViewGroup) mView.findViewById(R.id.shop_layout_barter_mgr_uplaod_product_image_mgr_context3);

        // Missing hints are filled from the defaults at their own positions, in a copy of the list
        // passed to setImageViewHintText. With two custom hints, for example, the slots show both
        // custom hints plus the third default.
        if(mImageViewHintText.size() != 3){
            String[] defaults = {"主图", "商品详情", "商品详情"};
            List<String> merged = new ArrayList<String>(mImageViewHintText);
            for(int i = merged.size(); i < defaults.length; i++){
                merged.add(defaults[i]);
            }
            mImageViewHintText = merged;
        }

        // Indexes 0 to 2 are in range because the list has at least three entries after the merge;
        // entries past the third are ignored.
        mMainUploadImage = new UploadProductImageView(mActivity,mImageViewHintText.get(0));
        mSecondUploadImage  = new UploadProductImageView(mActivity,mImageViewHintText.get(1));
        mThirdUploadImage = new UploadProductImageView(mActivity,mImageViewHintText.get(2));

        mViewGroup1.addView(mMainUploadImage.getView());
        mViewGroup2.addView(mSecondUploadImage.getView());
        mViewGroup3.addView(mThirdUploadImage.getView());

        return mView;
    }



    /**
     * 设置默认加载图片
     * @param urlAddressJson
     */
    public void setDefaultImage(String urlAddressJson){
        // The argument is Base64 of the JSON written by createJson. An empty field leaves that
        // slot showing its placeholder, while a non-empty one is shown with its delete button, the
        // same as after an upload.
        UploadProductImageObject object = UploadProductImageObject.decodeUrlAddressJson(urlAddressJson);
        if(!TextUtils.isEmpty(object.firstImage)){
            mMainUploadImage.setUserSelectImage(object.firstImage);
        }

        if(!TextUtils.isEmpty(object.secondImage)){
            mSecondUploadImage.setUserSelectImage(object.secondImage);
        }

        if(!TextUtils.isEmpty(object.thirdImage)){
            mThirdUploadImage.setUserSelectImage(object.thirdImage);
        }
    }

    /**
     * Request code 0 is handled as an album pick and 1 as a camera capture; any other code is
     * ignored. The album path needs RESULT_OK and a non-null intent here, while the camera path
     * checks the result code itself.
     */
    public void uploadUserSelectImage(int requestCode,int resultCode, Intent data){
        switch(requestCode) {
            case 0:
                if(resultCode == Activity.RESULT_OK && data != null){
                    ImageFromAlbum(data);
                }
                break;
            case 1:
                cameraResult(resultCode,data);
                break;
        }
    }

    private void ImageFromAlbum(Intent data) {
        final Uri uri = data.getData();
        // Converts the content Uri to a file path. A null path, from no cursor or no row, means
        // nothing is uploaded.
        String path = changeUriToPath(uri);



        if(path != null && mClickUploadImage != null){
            mClickUploadImage.upLoadImage(new File(path));
        }
    }

    private String changeUriToPath(Uri uri){
        // Asks only for the DATA column, which holds the file path of the media row.
        String [] pro = {MediaStore.Images.Media.DATA};
        //获取图片得到Cursor
        Cursor cursor = mActivity.managedQuery(uri, pro, null, null, null);
        if(cursor == null){
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // An empty cursor, for example a Uri with no matching media row, gives null rather than an
        // exception.
        if(!cursor.moveToFirst()){
            return null;
        }
        return cursor.getString(column_index);
    }

    /**
     * The steps run in this order: check the result code, check that external storage is mounted,
     * take the bitmap from the intent, write it to a JPEG file, and only then upload that file to
     * the clicked slot.
     */
    private void cameraResult(int resultCode,Intent data){
        if(resultCode !=Activity.RESULT_OK){
            Logger.debug(LOG_TAG,"拍照失败");
            return;
        }

        if(!checkSDCard()){
            Logger.debug(LOG_TAG,"sd卡不可用");
            return;
        }

        //取得图片
        Bitmap bitmap = getBitmapByIntent(data);
        String imagePath = createFileDirAndGetImageFilePath();

        if(!saveFile(imagePath,bitmap)){
            Logger.debug(LOG_TAG,"文件保存失败");
            return;
        }

        if(mClickUploadImage != null){
            mClickUploadImage.upLoadImage(new File(imagePath));
        }
    }

    private boolean checkSDCard(){
        String state = Environment.getExternalStorageState();
        if(!state.equals(Environment.MEDIA_MOUNTED)){
            return false;
        }
        return true;
    }

    private Bitmap getBitmapByIntent(Intent data){
        Bundle extras = data.getExtras();
        // Reads the bitmap that the result intent carries in its "data" extra.
        return (Bitmap) extras.get("data");
    }

    private String createFileDirAndGetImageFilePath(){
        // If the folder cannot be created, saveFile cannot open the file, so it returns false and
        // the upload is skipped.
        File file = new File("/sdcard/myImage/");
        file.mkdirs();

        DateFormat df = new DateFormat();
        // The file name is the current time, formatted by the pattern, followed by .jpg.
        String fileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
        return "/sdcard/myImage/"+fileName;
    }

    private boolean saveFile(String path,Bitmap bitmap){
        FileOutputStream os = null;

        try {
            // Writes the bitmap at JPEG quality 100 and returns true, but the finally block still
            // flushes and closes the stream first. An IOException there returns false, which
            // replaces the true because a return in finally takes precedence. A
            // FileNotFoundException on open falls through to the final false.
            os = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            return true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }finally{
            try {
                if(os != null){
                    os.flush();
                    os.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                return false;
            }

        }
        return false;
    }

    /**
     * 合并URL集合为一个Json字符串
     */
    public String combinationUrlAddressList(){
        UploadProductImageObject object = new UploadProductImageObject();

        // An empty main slot returns "" at once, whatever the other slots hold.
        if(TextUtils.isEmpty(mMainUploadImage.imageServiceAddress)){
            return "";
        }

        object.firstImage = mMainUploadImage.imageServiceAddress;
        object.secondImage = mSecondUploadImage.imageServiceAddress;
        object.thirdImage = mThirdUploadImage.imageServiceAddress;
        // createJson turns empty or null secondary addresses into "".
        return object.createJson();
    }


    /**
     * Uses the same empty-main rule as combinationUrlAddressList, but returns the non-empty
     * addresses joined with commas in slot order. For example, main "a", second empty and third
     * "c" give "a,c".
     */
    public String combinationUrlAddressListByXiaHuaXian(){
        UploadProductImageObject object = new UploadProductImageObject();

        if(TextUtils.isEmpty(mMainUploadImage.imageServiceAddress)){
            return "";
        }

        List<String> list = new ArrayList<String>();

        object.firstImage = mMainUploadImage.imageServiceAddress;
        object.secondImage = mSecondUploadImage.imageServiceAddress;
        object.thirdImage = mThirdUploadImage.imageServiceAddress;

        if(!TextUtils.isEmpty(object.firstImage)){
            list.add(object.firstImage);
        }

        if(!TextUtils.isEmpty(object.secondImage)){
            list.add(object.secondImage);
        }

        if(!TextUtils.isEmpty(object.thirdImage)){
            list.add(object.thirdImage);
        }

        // The last item gets no trailing comma.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<list.size();i++){
            if(i>=list.size()-1){
                sb.append(list.get(i));
            }else{
                sb.append(list.get(i)+",");
            }
        }

        return sb.toString();
    }


    /**
     * Gson reads and writes the field names as the JSON keys, so renaming a field changes the
     * encoded format.
     */
    public static class UploadProductImageObject{
        public String firstImage = "";
        public String secondImage = "";
        public String thirdImage = "";

        public String createJson(){
            // TextUtils.isEmpty treats null as empty, so null addresses are written as "" instead
            // of being left out of the JSON by Gson.
            if(TextUtils.isEmpty(secondImage)){
                secondImage = "";
            }

            if(TextUtils.isEmpty(thirdImage)){
                thirdImage = "";
            }

            Gson gson = new Gson();
            String json = gson.toJson(this);
            Logger.debug(TAG_LOG,json);
            // The JSON is Base64-encoded and then trimmed; decodeUrlAddressJson decodes the Base64
            // before parsing.
            String str = Base64Utils.encode(json);
            return str.trim();
        }

        public static UploadProductImageObject decodeUrlAddressJson(String json){
            String serviceReturnAddress = Base64Utils.decryptBASE64(json);
            Logger.debug(TAG_LOG,"serviceReturnAddress:"+serviceReturnAddress);
            UploadProductImageObject rs = new Gson().fromJson(serviceReturnAddress,UploadProductImageObject.class);
            // When Gson gives null, for example on empty input, a default object with three empty
            // addresses is returned, so callers need no null check.
            if(rs == null){
                return new UploadProductImageObject();
            }
            return rs;
        }
    }



    /**
     * One upload slot. It has a picture view that opens the picker dialog when clicked, a delete
     * button shown only while an address is set, and a hint text.
     */
    public static class UploadProductImageView{
        /**
         * Server address of the image shown in this slot: null until an image is set, and "" after
         * a delete.
         */
        public  String imageServiceAddress;

        private Dialog       mUpdateAvatar;
        private ImageView    mUploadImage;
        private ImageView    mDeleteUploadImage;
        private Activity     mContext;
        private View         mView;
        private String       mTextHintString;
        private TextView     mTextHint;

        public UploadProductImageView(Activity context){
            mContext = context;
            createView();
        }

        public void setImageViewIsCanEnable(Boolean enable){
            mUploadImage.setEnabled(enable);
        }

        public UploadProductImageView(Activity context,String hintText){
            mContext = context;
            mTextHintString = hintText;
            createView();
        }

        public View getView(){
            return mView;
        }

        private void createView(){
            mView = LayoutInflater.from(mContext).inflate(R.layout.common_layout_upload_image,null);
            mUploadImage = (ImageView) mView.findViewById(R.id.common_layout_upload_image_show_upload_image);
            mDeleteUploadImage = (ImageView) mView.findViewById(R.id.common_layout_upload_image_delete_upload_image);
            mTextHint = (TextView)mView.findViewById(R.id.common_layout_upload_image_delete_upload_text);

            // An empty hint leaves whatever text the layout defines.
            if(!TextUtils.isEmpty(mTextHintString)){
                mTextHint.setText(mTextHintString);
            }


            mUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before the dialog opens, so the later activity result uploads into
                    // this slot.
                    mClickUploadImage = UploadProductImageView.this;
                    showUploadImageDialog();
                }
            });


            mDeleteUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restores the placeholder and clears the address, so the combine methods
                    // treat this slot as empty.
                    mUploadImage.setImageResource(R.drawable.shop_activity_barter_mgr_fill_shop_info_upload_add);
                    imageServiceAddress = "";
                    mDeleteUploadImage.setVisibility(View.GONE);
                }
            });
        }

        private void showUploadImageDialog(){
            //显示dialog
            View dialogContextView = getDialogContextView();
            mUpdateAvatar = DialogTool.getViewDialog(mContext,dialogContextView);
        }

        private View getDialogContextView(){
            View view = LayoutInflater.from(mContext).inflate(R.layout.usermanager_member_info_dialog_upload_avatar,null);
            TextView localFrameView = (TextView) view.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_local_frame);
            TextView cameraView     = (TextView) view.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_camera);
            TextView quitView       = (TextView) view.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_quit);
            // The camera option is hidden, so this dialog only offers the album pick and cancel.
            cameraView.setVisibility(View.GONE);

            localFrameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showUploadImageDialog assigns mUpdateAvatar once the dialog is built, so the
                    // dialog is dismissed here before the album intent starts.
                    if(mUpdateAvatar != null){
                        mUpdateAvatar.dismiss();
                    }
                    SystemIntentTool.getImageFromAlbum(mContext);
                }
            });

            cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemIntentTool.getImageFromCamera(mContext);
                }
            });

            quitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mUpdateAvatar != null){
                        mUpdateAvatar.dismiss();
                    }
                }
            });

            return view;
        }

        public void upLoadImage(File file){
            // The callback is registered with the tool before the upload starts and is tied to
            // this slot, so the returned address lands here.
            UploadBarterPictureTool.setUploadFileResult(new uploadResult());
            UploadBarterPictureTool.updateBarterProductImage(file,mContext);
        }

        /**
         * setDefaultImage also calls this for addresses already on the server.
         */
        public void setUserSelectImage(String address){
            imageServiceAddress = address;
            ImageLoaderManager.loaderFromUrl(address,mUploadImage);
            mDeleteUploadImage.setVisibility(View.VISIBLE);
        }

        private class uploadResult implements  UploadBarterPictureTool.IUploadFileResult {

            @Override
            public void updateSuccess(String address) {
                // Shows the uploaded image and stores its address for the combine methods.
                setUserSelectImage(address);
            }

            @Override
            public void updateFailed(String message) {
                ErrorHandler.toastLong(mContext,"上传图片失败:"+message);
            }
        }
    }
}
