/*
 * Fetches the user's saved address list through GetUserAddressListLogic and hands it to an
 * OnGetListener. GetPresenter starts the request with start, and destroy unsubscribes the logic.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.user.logic.GetUserAddressListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;

public class UserAddressPresenter {

  public interface OnGetListener {

    void onGetUserAddressCompleted(List<UserAddressEntity> list);

    void onGetUserAddressFailed(String error);
  }

  public static class GetPresenter {

    private final GetUserAddressListLogic mLogic;
    /**
     * May be null, and both callbacks check it and otherwise drop the result.
     */
    private final OnGetListener mListener;
    private final Context mContext;

    public GetPresenter(Context context, GetUserAddressListLogic logic, OnGetListener listener) {
      mContext = context;
      mLogic = logic;
      mListener = listener;
    }

    public void start() {
      mLogic.execute(new GetUserAddressSubscriber(mContext));
    }

    public void destroy() {
      mLogic.unsubscribe();
    }

    private class GetUserAddressSubscriber extends ShowLoadingSubscriber<List<UserAddressEntity>> {

      public GetUserAddressSubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mListener != null) {
          mListener.onGetUserAddressFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(List<UserAddressEntity> userAddressEntities) {
        if (mListener != null) {
          // The list is forwarded unchanged. It is not checked for null or emptiness here, unlike
          // the default-address selection in TransferAddressPresenter.
          mListener.onGetUserAddressCompleted(userAddressEntities);
        }
      }
    }
  }

}
