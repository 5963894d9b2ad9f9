/*
 * Uploads one picture for a barter listing, tagged as an ID card, business licence or product
 * image, and passes the server's picture path to a listener. Each of the three public entry points
 * stores a type code and the File in static fields, then all take one path: a size check, a
 * loading dialog, Base64 and MD5 of the encoded text, and an asynchronous POST whose
 * ResultListener closes the dialog and calls the listener. All state is static and shared, so a
 * second upload started before the first answers overwrites the type, file and dialog the first
 * one's callbacks use. Set the listener with setUploadFileResult before uploading, or outcomes
 * only reach the log.
 */
package com.syravel.welifeshop.util;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.domain.util.BitmapFileAndBase64Conversion;
import com.syravel.welifeshop.domain.util.Md5Tool;
import com.syravel.welifeshop.presentation.view.dialog.LoadingDialog;
import com.syravel.welifeshop.util.constant.ConstantUrl;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadBarterPictureTool {

    private static final String TAG_LOG = "UploadBarterPictureTool";

    /**
     * Read by each callback at the moment it fires, not captured per upload; null means outcomes
     * are only logged.
     */
    private static IUploadFileResult mUploadFileResult;
    private static LoadingDialog mLoadingDialog;
    private static Context mContext;

    private static final String SHOW_MESSAGE = "正在上传，请稍后...";
    private static final String ERROR_1 = "上传失败";
    /**
     * Holds the File sent as the file_content part of the request; each entry point sets it before
     * updateBarterPicture runs.
     */
    private static File file;
    /**
     * Sent as the up_type form field: "1", "2" or "3", depending on which public entry point ran
     * last.
     */
    private static String mUpType;


    /**上传身份证照片 */
    public static void updateBarterCardID(File file, Context context) {
        mUpType = "1";
        UploadBarterPictureTool.file = file;
        updateBarterPicture(file, context);
    }
    /**上传营业执照照片 */
    public static void updateBarterBusiness(File file, Context context) {
        mUpType = "2";
        UploadBarterPictureTool.file = file;
        updateBarterPicture(file, context);
    }
    /**上传商品照片 */
    public static void updateBarterProductImage(File file, Context context) {
        mUpType = "3";
        UploadBarterPictureTool.file = file;
        updateBarterPicture(file, context);
    }

    private static void updateBarterPicture(File file, Context context) {

        mContext = context;

        // The limit is 5,000,000 bytes, so a 5,242,880-byte (5 MiB) file is rejected. This early
        // return only shows a toast: no dialog is opened and the listener is not called.
        if (file.length() > 1000 * 1000 * 5) {

            ErrorHandler.toastLong(mContext, "文件超过5m，不可上传");
            return;
        }

        String file_name = file.getName();

        // The dialog is shown here and is dismissed inside ResultListener, or in the catch below.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(context, SHOW_MESSAGE);

        try {
            String file_content = BitmapFileAndBase64Conversion.Base64Encoder.encode(file);
            Logger.debug(TAG_LOG, "文件base64内容%s", file_content);

            // The checksum is the MD5 of the Base64 text, not of the raw file bytes.
            String checksum = Md5Tool.getMD5(file_content);
            Logger.debug(TAG_LOG, "文件md5内容%s", checksum);

            uploadFile(file_name, file_content, checksum);

        } catch (Exception e) {
            e.printStackTrace();
            mLoadingDialog.dismiss();
            if (mUploadFileResult !=null) {
                mUploadFileResult.updateFailed(ERROR_1 + "," + e.getMessage());
            }
        }
    }

    private static void uploadFile(String file_name, String file_content, String checksum) {

//        设置超时
        AsyncHttpClient client = new AsyncHttpClient();
        // 1000 * 100 = 100,000 ms, a 100-second timeout.
        client.setTimeout(1000 * 100);

        RequestParams params = new RequestParams();
        params.put("file_name", file_name);
        try {
            // The file_content part is the static File itself, so the body is multipart with the
            // raw file; if the file can't be opened, the stack trace is printed and the other
            // fields are still posted.
            params.put("file_content", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        params.put("checksum", checksum);
        // A new token manager is created for each request to read the current token.
        params.put("token", new ApiTokenManagerImpl().getToken());
        params.put("up_type", mUpType);

        Logger.debug(TAG_LOG, "url:"+ConstantUrl.getUploadBarterPictureUrl());
        Logger.debug(TAG_LOG, "file_name:"+file_name);
        Logger.debug(TAG_LOG, "up_type:"+mUpType);

        client.post(ConstantUrl.getUploadBarterPictureUrl(), params, new ResultListener());
    }


    //字符数据流
    public static InputStream getStringStream(String sInputString) {
        // Null, empty or whitespace-only input yields null rather than an empty stream; other text
        // becomes bytes in the platform's default charset.
        if (sInputString == null || sInputString.trim().equals("")){
            return null;
        }
        try {
            ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(sInputString.getBytes());
            return tInputStringStream;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns the server reply into one listener call and closes the shared dialog on each outcome
     * that reaches it.
     */
    private static class ResultListener extends JsonHttpResponseHandler{

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            // Dismissed before parsing, so a parse error still closes the dialog.
            mLoadingDialog.dismiss();

            Logger.debug(TAG_LOG, "服务器返回的json:%s", response.toString());

            try {
                jsonDecode(response);

            } catch (JSONException e) {
                e.printStackTrace();
                if (mUploadFileResult !=null) {
                    mUploadFileResult.updateFailed("上传失败" + ","+response);
                }
            }
        }

        /**
         * Throws JSONException when "code", the "resp" object or its "avatar" is missing, and
         * onSuccess reports that as a failure with the raw response. Success needs code exactly
         * "01" and a non-empty avatar: {"code":"01","resp":{"avatar":"a.jpg"}} gives
         * updateSuccess("a.jpg"), while code "1" gives updateFailed.
         */
        public void jsonDecode(JSONObject response) throws JSONException{

            String code;
            String avatar;
            code = response.getString("code");
            avatar = (response.getJSONObject("resp")).getString("avatar");

            if (code.equals("01") && mUploadFileResult !=null && !TextUtils.isEmpty(avatar)) {
                mUploadFileResult.updateSuccess(avatar);
            } else {
                if (mUploadFileResult !=null) {
                    mUploadFileResult.updateFailed("上传失败:"+response.toString());
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);

            if (mUploadFileResult !=null) {
                // The message carries only the HTTP status code, not the response body.
                mUploadFileResult.updateFailed("上传失败:"+"网络状态码："+statusCode);
            }
            mLoadingDialog.dismiss();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A failure with a JSON body or none (no connection, timeout) is handled as the plain one.
            onFailure(statusCode, headers, errorResponse == null ? null : errorResponse.toString(), throwable);
        }
    }

    public static void setUploadFileResult(IUploadFileResult uploadFileResult) {
        UploadBarterPictureTool.mUploadFileResult = uploadFileResult;
    }

    /**
     * Caller-supplied callbacks: updateSuccess gets the avatar path, and updateFailed gets a
     * message starting with 上传失败 that may carry an exception message, the raw JSON or the HTTP
     * status.
     */
    public interface IUploadFileResult{

        /**
         * @param avatar_url   上传成功的话 服务器返回图片路径
         */
        void updateSuccess(String avatar_url);

        /**
         * @param error_result   上传错误的提示
         */
        void updateFailed(String error_result);
    }
}
