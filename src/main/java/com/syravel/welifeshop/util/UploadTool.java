/*
 * Uploads one image file as Base64 text with an MD5 checksum to a fixed avatar endpoint and hands
 * the returned picture path to a listener. uploadFile(File, Context) shows a loading dialog,
 * encodes and hashes the file, then posts the fields asynchronously, and the nested ResultListener
 * closes the dialog and makes one listener call. The listener and dialog are static and shared by
 * all uploads, so a later upload replaces the dialog an earlier one's callback dismisses. Each
 * failure reports the same fixed message, ERROR_1.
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

import cz.msebera.android.httpclient.Header;

import java.io.File;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTool {

    private static final String TAG_LOG = "UploadTool";

    /**
     * Read when a callback fires; null means outcomes are only logged.
     */
    private static IUploadFileResult mUploadFileResult;
    private static LoadingDialog mLoadingDialog;

    private static final String SHOW_MESSAGE = "正在加载，请稍后...";
    private static final String ERROR_1 = "上传失败";

    /**
     * Needs a non-null file; there is no size limit, and the Context is used only to show the
     * dialog.
     */
    public static void uploadFile(File file, Context context) {

        String file_name = file.getName();

        // The dialog is dismissed in the ResultListener callbacks, or below if encoding fails.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(context, SHOW_MESSAGE);

        try {
            String file_content = BitmapFileAndBase64Conversion.Base64Encoder.encode(file);
            Logger.debug(TAG_LOG, "文件base64内容%s", file_content);

            // MD5 of the Base64 text, not of the raw file bytes.
            String checksum = Md5Tool.getMD5(file_content);
            Logger.debug(TAG_LOG, "文件md5内容%s", checksum);

            uploadFile(file_name, file_content, checksum);

        } catch (Exception e) {
            e.printStackTrace();
            mLoadingDialog.dismiss();
            if (mUploadFileResult !=null) {
                mUploadFileResult.updateFailed(ERROR_1);
            }
        }
    }

    /**
     * Sends the Base64 text itself as the file_content field, so the body is plain form fields
     * with no file part. No timeout is set, so the library default applies.
     */
    private static void uploadFile(String file_name, String file_content, String checksum) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("file_name", file_name);
        params.put("file_content", file_content);
        params.put("checksum", checksum);
        // A new token manager reads the current token for each request.
        params.put("token", new ApiTokenManagerImpl().getToken());

        client.post("https://upload.example/api/v2/utils.avatar", params, new ResultListener());
    }

    /**
     * Maps the reply to one listener call, closing the shared dialog first.
     */
    private static class ResultListener extends JsonHttpResponseHandler{

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            // Closed before parsing, so a malformed reply still clears the dialog.
            mLoadingDialog.dismiss();

            Logger.debug(TAG_LOG, "服务器返回的json:%s", response.toString());

            try {
                jsonDecode(response);

            } catch (JSONException e) {
                e.printStackTrace();
                if (mUploadFileResult !=null) {
                    mUploadFileResult.updateFailed(ERROR_1);
                }
            }
        }

        /**
         * Success needs code exactly "01" and a non-empty resp.avatar:
         * {"code":"01","resp":{"avatar":""}} reports ERROR_1. A missing key throws JSONException,
         * which onSuccess also turns into ERROR_1.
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
                    mUploadFileResult.updateFailed(ERROR_1);
                }
            }
        }

        /**
         * An HTTP failure dismisses the dialog and reports ERROR_1 to the listener.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            mLoadingDialog.dismiss();
            if (mUploadFileResult !=null) {
                mUploadFileResult.updateFailed(ERROR_1);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A failure with a JSON body or none (no connection, timeout) is handled as the plain one.
            onFailure(statusCode, headers, errorResponse == null ? null : errorResponse.toString(), throwable);
        }
    }

    public static void setUploadFileResult(IUploadFileResult uploadFileResult) {
        UploadTool.mUploadFileResult = uploadFileResult;
    }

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
