/*
 * Backs the user management screen. It shows or hides the login and quit state, logs the user out,
 * runs a password check, and shows a notice dialog. The view must be a Fragment, because setView
 * casts it and takes its Activity as the context the dialog uses. quit clears the token, a global
 * user reference and the session flag, then calls checkIsLogin so the view reflects the logged-out
 * state.
 */
package com.syravel.welifeshop.presentation.presenter.user;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.VerifyPasswordLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.view.IUserManagerActivityView;
import com.syravel.welifeshop.presentation.view.dialog.PopNoticeDialog;
import com.syravel.welifeshop.util.constant.CallToken;
import com.syravel.welifeshop.util.constant.StringConstant;

public class UserManagerActivityPesenter {

    private IUserManagerActivityView mView;
    private Context mContext;

    private final VerifyPasswordLogic mCheckPasswordLogic;

    public UserManagerActivityPesenter(VerifyPasswordLogic checkPasswordLogic) {
        this.mCheckPasswordLogic = checkPasswordLogic;
    }

    public void setView(IUserManagerActivityView view) {
        this.mView = view;
        // A view that is not a Fragment makes this cast throw. A Fragment not yet attached yields
        // a null Activity, which popNoticeDialog would later pass on.
        this.mContext =((Fragment) view).getActivity() ;
    }

    public void clear() {
    }

    public void quit() {

        // Logging out does anything only when the session is logged in; otherwise the view is not
        // refreshed.
        if (UserSession.getInstance().logined()) {
            CallToken.clearToken();
            // 用于给全局变量赋值为空
            StringConstant.suibiandaUser = null;
            UserSession.getInstance().setLogin(false);
            // Because the session flag is now false, this refresh sends false to both isShowQuit
            // and isLogin.
            checkIsLogin();
        }
    }

    public void checkIsLogin() {

        if (UserSession.getInstance().logined()) {
            mView.isLogin(true);
            mView.isShowQuit(true);
        } else {
            mView.isShowQuit(false);
            mView.isLogin(false);
        }
    }
    /**
     * 检测弹窗密码
     */
    public void CheckPasswordMoudle() {

        CheckPasswordMoudle probe  = new CheckPasswordMoudle();
        probe.init();
    }

    private class CheckPasswordMoudle {
        public void init() {
            // Runs VerifyPasswordLogic each time CheckPasswordMoudle() is called; each call builds
            // a new helper and a new subscriber.
            mCheckPasswordLogic.execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                        // Only a false result reaches the view. A true result, completion and
                        // errors are all silently ignored.
                        if (!aBoolean) {
                            mView.CheckPassWordIsOk(false);
                        }
                }
            });
        }
    }

    public void popNoticeDialog() {
        // Uses the Activity captured in setView, so setView must have run with an attached
        // Fragment.
        PopNoticeDialog pop = new PopNoticeDialog(mContext);
        pop.showDialog();
    }
}
