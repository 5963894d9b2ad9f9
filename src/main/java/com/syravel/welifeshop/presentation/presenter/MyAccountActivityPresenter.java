/*
 * Loads the signed-in user's profile and point data for the account screen and forwards each
 * result to IMyAccountActivityView. setView must be called before bandData, because both
 * subscribers are built with mActivity and report through mView. The user-info result is also
 * stored in UserSession before the view sees it.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Activity;
import android.content.Context;

import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.GetUserInfoLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserPointLogic;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IMyAccountActivityView;

public class MyAccountActivityPresenter {

    /**
     * Set from the Context passed to setView; the cast throws ClassCastException unless that
     * context is an Activity.
     */
    private Activity mActivity;
    private IMyAccountActivityView mView;

    private final GetUserInfoLogic mGetUserInfoLogic;
    private final GetUserPointLogic mGetUserPointLogic;

    public MyAccountActivityPresenter(GetUserInfoLogic getUserInfoLogic, GetUserPointLogic getUserPointLogic){
        mGetUserInfoLogic = getUserInfoLogic;
        mGetUserPointLogic = getUserPointLogic;
    }

    public void setView(IMyAccountActivityView view,Context context){
        mView = view;
        mActivity = (Activity) context;
    }

    /**
     * Starts the user-info request first, then the point request. Each reports success or failure
     * to the view through its own subscriber, so one can fail while the other succeeds.
     */
    public void bandData(){
        bandDataScore();
        bandAccountData();
    }

    /**
     * Runs GetUserInfoLogic; its result arrives in GetUserInfoSubscriber, not in the point
     * subscriber.
     */
    private void bandDataScore(){
        mGetUserInfoLogic.execute(new GetUserInfoSubscriber(mActivity));
    }

    private void bandAccountData(){
        mGetUserPointLogic.execute(new GetUserPoinSubscriber(mActivity));
    }

    /**
     * Passes the UserPointEntity unchanged to bandUserSoreAboutSuccess, or the error message to
     * bandUserSoreAboutFailed; completion needs no action.
     */
    private class GetUserPoinSubscriber extends ShowLoadingSubscriber<UserPointEntity>{

        public GetUserPoinSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.bandUserSoreAboutFailed(e.getMessage());
        }

        @Override
        public void onNext1(UserPointEntity userPointEntity) {
            mView.bandUserSoreAboutSuccess(userPointEntity);
        }

        @Override
        public void onCompleted1() {

        }
    }

    private class GetUserInfoSubscriber extends ShowLoadingSubscriber<UserModel> {

        public GetUserInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.bandUserScoreFailed(e.getMessage());
        }

        @Override
        public void onNext1(UserModel user) {
            // Stored in the session singleton before the view is updated, so code reached from
            // bandUserSoreSuccess already sees the new user.
            UserSession.getInstance().setUserData(user);
            mView.bandUserSoreSuccess(user);
        }

        @Override
        public void onCompleted1() {

        }
    }

}
