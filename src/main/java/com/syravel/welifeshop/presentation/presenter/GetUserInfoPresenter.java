/*
 * Refreshes the signed-in user's data. updateUserInfo runs the user-info logic and, on success,
 * stores the returned model in the UserSession singleton before telling the view, so code that
 * reads the session after onSuccess sees the new data. The view must be set first, since it
 * supplies the context for the loading subscriber and receives the callbacks.
 */
package com.syravel.welifeshop.presentation.presenter;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.GetUserInfoLogic;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetUserInfoView;

public class GetUserInfoPresenter {

    private IGetUserInfoView mView;
    private final GetUserInfoLogic mGetUserInfoLogic;

    public GetUserInfoPresenter(GetUserInfoLogic getUserInfoLogic) {
        mGetUserInfoLogic = getUserInfoLogic;
    }

    public void setView(IGetUserInfoView view){
       mView=view;
    }

    public void updateUserInfo(){
        mGetUserInfoLogic.execute(new ShowLoadingSubscriber<UserModel>(mView.context()) {
            @Override
            public void onCompleted1() {
            }

            @Override
            public void onError1(Throwable e) {
                mView.onFailed(e.getMessage());
            }

            @Override
            public void onNext1(UserModel userModel) {
                UserSession.getInstance().setUserData(userModel);
                mView.onSuccess();
            }
        });
    }
}
