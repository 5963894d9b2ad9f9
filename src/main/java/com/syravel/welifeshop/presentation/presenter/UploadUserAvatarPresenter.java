/*
 * Uploads a user avatar through one UploadUserAvatarLogic, either from a Bitmap with a name or
 * from a File, and reports the outcome to IUploadUserAvatarView. setView must be called before
 * uploading, because each upload builds its subscriber on mContext and the callbacks use mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.syravel.welifeshop.domain.user.logic.UploadUserAvatarLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IUploadUserAvatarView;

import java.io.File;

public class UploadUserAvatarPresenter {

  private final static String HINT_ERROR1 = "上传头像失败";

  private UploadUserAvatarLogic mAvatarLogic;
  private IUploadUserAvatarView mView;
  private Context mContext;

  public UploadUserAvatarPresenter(UploadUserAvatarLogic avatarLogic) {
    mAvatarLogic = avatarLogic;
  }

  public void setView(IUploadUserAvatarView view, Context context) {
    mView = view;
    mContext = context;
  }

  public void uploadUserAvatar(Bitmap bmp, String name) {
    // Parameters are stored on the logic before execute. The two overloads differ only in which
    // setParams they call.
    mAvatarLogic.setParams(bmp, name);
    mAvatarLogic.execute(new UploadUserAvatarSubscriber(mContext));
  }

  public void uploadUserAvatar(final File file) {
    mAvatarLogic.setParams(file);
    mAvatarLogic.execute(new UploadUserAvatarSubscriber(mContext));
  }

  private class UploadUserAvatarSubscriber extends ShowLoadingSubscriber<String> {

    public UploadUserAvatarSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError1(Throwable e) {
      mView.uploadFailed(e.getMessage());
    }

    @Override
    public void onNext1(String avatarUrl) {
      // A null or empty URL counts as failure with HINT_ERROR1 even though no error was raised. On
      // success the URL itself is not passed to the view.
      if (TextUtils.isEmpty(avatarUrl)) {
        mView.uploadFailed(HINT_ERROR1);
        return;
      } else {
        mView.uploadSuccess();
      }
    }
  }

}
