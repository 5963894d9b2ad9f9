/*
 * Shows and edits the stored member profile. onCreate fills the form from the UserSession user
 * model, locks the phone, ID and real-name fields under set conditions, and sends taps through one
 * shared click listener. Saving reads the form, encrypts the new password pair, checks the input
 * and runs UpdateUserInfoLogic; a true result makes GetUserInfoPresenter refresh the user info,
 * and its listener toasts and finishes the screen. Tapping the avatar opens a dialog that starts
 * the album or the camera. onActivityResult turns the returned image into a file, uploads it with
 * UploadTool, and on success shows the new URL and writes it into the session's user model.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UpdateUserInfoLogic;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.GetUserInfoPresenter;
import com.syravel.welifeshop.presentation.view.IGetUserInfoView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.StringTool;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.UploadTool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import moon.android.util.logging.Logger;

/**
 * View fields are package-private rather than private so the binder in the same package can assign
 * and clear them directly.
 */
public class MemberInfoActivity extends BaseTitleActivity {

    private final static String LOG_TAG = "MemberInfoActivity";
    /**
     * Toast shown by uploadResult once an avatar upload reports a URL.
     */
    private static final String MESSAGE_UPLOAD_SUCCESS = "上传成功";
    /**
     * Built at construction from UserComponent's user-info logic. Its view is set in onCreate,
     * before any save can call updateUserInfo on it.
     */
    private final GetUserInfoPresenter mGetUserInfoPresenter = new GetUserInfoPresenter(UserComponent.getUserInfoLogic());
    @Bind(R.id.user_id)
    TextView mUserId;
    @Bind(R.id.user_phone)
    EditText mUserPhone;
    @Bind(R.id.user_name)
    EditText mUserName;
    @Bind(R.id.user_changepsw)
    EditText mUserChangePsw;
    @Bind(R.id.user_surepsw)
    EditText mUserSurePsw;
    @Bind(R.id.user_old_password)
    EditText mOldPassword;
    @Bind(R.id.user_realname)
    EditText mUserRealName;
    @Bind(R.id.user_email)
    EditText mUserEmail;
    @Bind(R.id.user_people_id)
    EditText mPeopleId;

    @Bind(R.id.user_save)
    Button mUpdateUserInfo;
    @Bind(R.id.user_member_level)
    TextView mMemberLevel;
    @Bind(R.id.user_member_out_time)
    TextView mTimeOutSettlement;
    @Bind(R.id.usermanager_member_info_level)
    RelativeLayout mGoToVipLevel;
    @Bind(R.id.user_avatar)
    View mAvatar;
    @Bind(R.id.user_avatar_image)
    ImageView mAvatarImage;
    @Bind(R.id.user_password_moudle)
    View mLoginPasswordMoudle;
    /**
     * Hidden until the title's Edit action is tapped, which makes it visible.
     */
    @Bind(R.id.user_save_moudle)
    View mOKMoudle;
    @Bind(R.id.usermanager_member_info_my_qr)
    View mMyOr;
    /**
     * Stays null until the avatar is first tapped. Each later tap replaces it with a fresh dialog.
     */
    private Dialog mUpdateAvatar;


    /**
     * Plain explicit intent with no extras; the screen reads all of its data from UserSession.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_member_info);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout. Every @Bind field is null before this call.
        ButterKnife.bind(this);
        setTitleName("我的信息");
        setLineIsShow(false);
        // Registered before any save can run, so the presenter has a view to report to after a
        // successful update.
        mGetUserInfoPresenter.setView(new GetUsterInfoListener());
        inintView();
        // Locks the phone field when the stored number contains a '*'; otherwise the field stays
        // editable.
        isCanFixPhone(UserSession.getInstance().getUserModel().getTelphone().trim());
        // Both fields are locked only when the stored ID and nickname are both non-empty.
        isCanFixPeopleID(UserSession.getInstance().getUserModel().getIdentityId(), UserSession.getInstance().getUserModel().getNickname());
    }


    /**
     * Copies the session's user model into the form. Phone and ID are written only when they are
     * neither empty nor the literal text "null", so otherwise those fields keep their layout
     * content. A separate instance of the shared listener class is registered on the avatar, save
     * button, VIP-level row and QR row, and it dispatches by view id.
     */
    private void inintView() {
        String userId = UserSession.getInstance().getUserModel().getRegisterNumber();
        String userName = UserSession.getInstance().getUserModel().getUsername();
        String userPhone = UserSession.getInstance().getUserModel().getTelphone();
        String nickName = UserSession.getInstance().getUserModel().getNickname();
        String email = UserSession.getInstance().getUserModel().getEmail();
        String peopleId = UserSession.getInstance().getUserModel().getIdentityId();
        String memberLevel = UserSession.getInstance().getUserModel().getMemberLevel();
        String outTime = UserSession.getInstance().getUserModel().getDue_time();

        mUserId.setText(userId);
        mUserName.setText(userName);
        mUserRealName.setText(nickName);
        mUserEmail.setText(email);
        mMemberLevel.setText(memberLevel);
        mTimeOutSettlement.setText(outTime);
        ImageLoaderManager.loaderFromUrl(UserSession.getInstance().getUserModel().getAvatar(), mAvatarImage, R.drawable.common_logo);
        checkTelphoneAndbandTelphone(userPhone);
        // The literal string "null" is treated the same as a missing ID.
        if (!TextUtils.isEmpty(peopleId) && !peopleId.equals("null")) {
            Logger.debug(LOG_TAG, "身份证不为空，且不等于null");
            mPeopleId.setText(peopleId);
        }
        mAvatar.setOnClickListener(new onClickListener());
        mUpdateUserInfo.setOnClickListener(new onClickListener());
        mGoToVipLevel.setOnClickListener(new onClickListener());
        mMyOr.setOnClickListener(new onClickListener());
        super.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen opens in view mode, with only the Edit action in the title.
        setRigthTextByNor();
    }

    /**
     * Puts an Edit action in the title. Tapping it reveals the save section and calls
     * setRigthTextByEdit, which swaps the Edit action for an empty one with no listener, so it
     * cannot be tapped again. It is also called after a successful save.
     */
    public void setRigthTextByNor() {
        setRightText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOKMoudle.setVisibility(View.VISIBLE);
                setRigthTextByEdit();
            }
        });
    }

    public void setRigthTextByEdit() {
        setRightText("", null);
    }

    /**
     * Empty or literal "null" numbers leave mUserPhone untouched.
     */
    private void checkTelphoneAndbandTelphone(String userPhone) {
        if (TextUtils.isEmpty(userPhone)) {
            return;
        }
        if (!userPhone.equals("null")) {
            Logger.debug(LOG_TAG, "电话号码不等于null，绑定");
            mUserPhone.setText(userPhone);
        }
    }

    /**
     * 手机号是否可以修改，有*则不可以修改
     */
    private void isCanFixPhone(String userPhone) {
        // An empty number leaves the field editable. Otherwise the field is disabled when
        // StringTool.getCharNumber reports one or more '*' characters.
        if (TextUtils.isEmpty(userPhone)) {
            mUserPhone.setEnabled(true);
            return;
        }
        if (StringTool.getCharNumber(userPhone, '*') >= 1) {
            mUserPhone.setEnabled(false);
        } else {
            mUserPhone.setEnabled(true);
        }
    }

    /**
     * Locking is all or nothing for the two fields. For example, a nickname with an empty ID
     * leaves both the ID and real-name fields editable.
     */
    private void isCanFixPeopleID(String peopleId, String nickName) {
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(peopleId)) {
            mPeopleId.setEnabled(false);
            mUserRealName.setEnabled(false);
        } else {
            mPeopleId.setEnabled(true);
            mUserRealName.setEnabled(true);
        }
    }


    /**
     * The new and confirm passwords go through PasswordEncryptionTool before check compares them,
     * so equality is tested on the encrypted values. The other fields are passed on trimmed.
     */
    private void updateUserInfo() {
        String userName = mUserName.getText().toString().trim();
        String nickName = mUserRealName.getText().toString().trim();
        String userPhone = mUserPhone.getText().toString().trim();
        String email = mUserEmail.getText().toString().trim();
        String pwsd = PasswordEncryptionTool.encryption(mUserChangePsw.getText().toString().trim());
        String surePwsd = PasswordEncryptionTool.encryption(mUserSurePsw.getText().toString().trim());
        String oldPsw = mOldPassword.getText().toString().trim();
        String peopleId = mPeopleId.getText().toString().trim();

        if (check(userName, nickName, userPhone, surePwsd, pwsd, email)) {
            // A logic instance is fetched on each save, and setParams must come before execute.
            // The subscriber takes this activity as its context.
            UpdateUserInfoLogic updateUserInfoLogic = UserComponent.getUpdateUserInfoLogic();
            updateUserInfoLogic.setParams(userPhone, userName, pwsd, nickName, email, oldPsw, peopleId);
            updateUserInfoLogic.execute(new UpdateUserInfoSubscriber(this));
        }
    }


    /**
     * Rules are checked in order: matching passwords, a non-empty user name, then a non-empty real
     * name. The first rule that fails shows a short toast and returns false. Phone and email are
     * accepted as they are.
     */
    private boolean check(String userName, String nickName, String userPhone, String pwsd, String surePwsd, String email) {
        if (!pwsd.equals(surePwsd)) {
            ErrorHandler.toastShort(this, getString(R.string.user_password_no_same));
            return false;
        }
        if (TextUtils.isEmpty(userName)) {
            ErrorHandler.toastShort(this, "用户名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(nickName)) {
            ErrorHandler.toastShort(this, "真实姓名不能为空");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no data comes back, so a pick or shot that delivers no intent changes
        // nothing.
        if (data == null) {
            return;
        }
        // Request code 0 goes to the album handler and 1 to the camera handler; any other code is
        // ignored. Only the camera branch looks at resultCode.
        switch (requestCode) {
            case 0: {
                ImageFromAlbum(data);
                break;
            }
            case 1: {
                cameraResult(resultCode, data);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Converts the picked content URI to a file path through the media store, then uploads that
     * file. The result listener is set before uploadFile so the outcome reaches this screen's
     * uploadResult.
     */
    private void ImageFromAlbum(Intent data) {
        Uri uri = data.getData();
        String path = changeUriToPath(uri);
        if (path == null) {
            Logger.debug(LOG_TAG, "图片路径获取失败");
            return;
        }
        UploadTool.setUploadFileResult(new uploadResult());
        UploadTool.uploadFile(new File(path), this);

    }

    private String changeUriToPath(Uri uri) {
        // Takes the DATA column of the first row. Without a cursor, the column or a row, the path
        // is null.
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // getColumnIndex returns -1 when the projection lacks the column.
        int column_index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        if (column_index < 0 || !cursor.moveToFirst()) {
            return null;
        }
        String picturePath = cursor.getString(column_index);
        return picturePath;
    }

    /**
     * -1 is Activity.RESULT_OK; any other code stops here. The photo is uploaded only if external
     * storage is mounted and the bitmap was written to a file.
     */
    private void cameraResult(int resultCode, Intent data) {
        if (resultCode != -1) {
            Logger.debug(LOG_TAG, "拍照失败");
            return;
        }
        if (!checkSDCard()) {
            Logger.debug(LOG_TAG, "sd卡不可用");
            return;
        }
        Bitmap bm = getBitmapByIntent(data);
        String filePath = createFileDirAndGetImageFilePath();
        boolean isSave = saveFile(filePath, bm);
        if (!isSave) {
            Logger.debug(LOG_TAG, "文件保存失败");
            return;
        }
        UploadTool.setUploadFileResult(new uploadResult());
        UploadTool.uploadFile(new File(filePath), this);
    }

    private boolean checkSDCard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED passes, so read-only or removed storage is rejected.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the Bitmap stored under the "data" extra of the camera's result.
     */
    private Bitmap getBitmapByIntent(Intent data) {
        Bundle extras = data.getExtras();
        Bitmap bm = (Bitmap) extras.get("data");
        return bm;
    }

    /**
     * mkdirs creates the folder if needed, and its result is not checked. The file name follows
     * the pattern "yyyyMMdd_hhmmss": eight date digits, an underscore and six time digits,
     * followed by ".jpg".
     */
    private String createFileDirAndGetImageFilePath() {
        File dir = new File("/sdcard/myImage/");
        dir.mkdirs();
        DateFormat df = new DateFormat();
        String fileName = df.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String dirPath = "/sdcard/myImage/";
        String filePath = dirPath + fileName;
        return filePath;
    }

    /**
     * Writes the bitmap as JPEG at quality 100. It returns false if the file can't be opened, or
     * if flush or close throws; it returns true otherwise. The stream is closed in finally
     * whenever it was opened.
     */
    private boolean saveFile(String filePath, Bitmap bm) {
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(filePath);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Builds a new dialog on each call and keeps it in mUpdateAvatar so the quit button can
     * dismiss it.
     */
    public void showMyDialog() {
        View v = getDialogContextView();
        mUpdateAvatar = DialogTool.getViewDialog(this, v);
    }

    private View getDialogContextView() {
        LayoutInflater factory = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog, not this layout, supplies the window.
        View v = factory.inflate(R.layout.usermanager_member_info_dialog_upload_avatar, null);
        TextView localFrame = (TextView) v.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_local_frame);
        TextView camera = (TextView) v.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_camera);
        TextView quit = (TextView) v.findViewById(R.id.usermanager_member_info_dialog_upload_avatar_quit);
        localFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentTool.getImageFromAlbum(MemberInfoActivity.this);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentTool.getImageFromCamera(MemberInfoActivity.this);
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers any tap that arrives before showMyDialog has stored the
                // dialog.
                if (mUpdateAvatar != null) {
                    mUpdateAvatar.dismiss();
                }
            }
        });
        return v;
    }

    /**
     * Handles the save result. Errors toast the exception message. true returns the title to view
     * mode and asks the presenter to reload the user info, which leads to GetUsterInfoListener.
     * false shows a save-failed toast and leaves the form open.
     */
    private class UpdateUserInfoSubscriber extends ShowLoadingSubscriber<Boolean> {
        public UpdateUserInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(MemberInfoActivity.this, e.getMessage());

        }

        @Override
        public void onNext1(Boolean isSuccess) {
            if (isSuccess) {
                setRigthTextByNor();
                mGetUserInfoPresenter.updateUserInfo();
            } else {
                Toast.makeText(MemberInfoActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs only after the update itself has returned true. That is why the failure toast reports a
     * successful save with a failed info refresh. Both outcomes finish the screen.
     */
    private class GetUsterInfoListener implements IGetUserInfoView {
        @Override
        public void onSuccess() {
            Toast.makeText(MemberInfoActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onFailed(String message) {
            showToastMessage("保存成功！,更新用户信息失败！");
            finish();

        }

        @Override
        public Context context() {
            return MemberInfoActivity.this;
        }
    }

    /**
     * On success it shows the upload toast, loads the URL into the avatar, and stores the URL in
     * the session's user model so a later visit loads the new avatar. On failure it only toasts
     * the message.
     */
    private class uploadResult implements UploadTool.IUploadFileResult {

        @Override
        public void updateSuccess(String url) {
            showToastMessage(MESSAGE_UPLOAD_SUCCESS);
            ImageLoaderManager.loaderFromUrl(url, mAvatarImage, R.drawable.common_logo);
            UserSession.getInstance().getUserModel().setAvatar(url);
        }

        @Override
        public void updateFailed(String message) {
            showToastMessage(message);
        }
    }

    /**
     * Dispatches by view id. Ids outside the four cases fall through and do nothing. Each
     * navigation creates its own Navigator.
     */
    private class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_avatar: {
                    showMyDialog();
                    break;
                }
                case R.id.user_save: {
                    updateUserInfo();
                    break;
                }
                case R.id.usermanager_member_info_level: {
                    Navigator navigator = new Navigator();
                    navigator.navigateToVIPLevelExplain(MemberInfoActivity.this);
                    break;
                }
                case R.id.usermanager_member_info_my_qr: {
                    Navigator navigator = new Navigator();
                    navigator.navigateToMyQr(MemberInfoActivity.this);
                    break;
                }
            }

        }
    }

}
