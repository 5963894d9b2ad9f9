/*
 * Shows the logged-in user's account details and balances. onCreateView looks up every view once,
 * then bandData fills them from the model held by the UserSession singleton. Each onResume asks
 * the user-info logic for a fresh model; GetUserInfoSubscriber stores it in UserSession and reruns
 * bandData. onResume also gets a token and posts a balance request, whose result fills only the
 * phone field. bandData and the balance callback write into views found in onCreateView, so they
 * must not run before it.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.UserBean;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.util.constant.CallToken;
import com.syravel.welifeshop.util.constant.StringConstant;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人账号
 */

public class LoginFragment extends Fragment{

    /**
     * View references set once in onCreateView and later written by bandData and the balance
     * callback.
     */
    private ImageView mPeopleHead;
    private TextView mPeopleName;
    private TextView mPeopleNumber;
    private TextView mPeopleLevel;
    private TextView mScore;
    private TextView mPeopleLingQiang;
    private TextView mYunBaoMa;
    private TextView mGuangLongJin;
    private TextView mYiTongBao;
    private TextView mEDu;
    private TextView phone;
    private TextView commission_total;
    private View mView;

    /**
     * Label prefixes joined to each value; for example HINT_PEOPLENUMBER with register number 1024
     * shows "ID : 1024".
     */
    private static final String HINT_PEOPLENAME = "";
    private static final String HINT_PEOPLENUMBER = "ID : ";
    private static final String HINT_PEOPLELEVEL = "";
    private static final String HINT_LING_QIANG = "链仓宝资产:";
    private static final String HINT_YUN_BAO_MA = "匀宝码数量:";
    private static final String HINT_Y_T = "易通宝资产:";
    private static final String HINT_Score = "折扣券余额:";
    private static final String HINT_Guang_Long_Jin = "可用广隆金:";
    private static final String HINT_E_Du = "可用额度:";
    private static final String HINY_PHONE = "电话购物余额:";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.usermanager_layout_login, container, false);
        mPeopleHead = (ImageView) mView.findViewById(R.id.usermanager_layout_login_people_head);//头像
        mPeopleName = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_name);//名字
        mPeopleNumber = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_number);// ID
        mPeopleLevel = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_level);
        mScore = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_score);
        mPeopleLingQiang = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_ling_qiang);
        mYunBaoMa = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_yun_bao_ma);
        mGuangLongJin = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_guanglongjin);
        mEDu = (TextView) mView.findViewById(R.id.usermanager_layout_login_e_du);
        mYiTongBao = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_yi_tong);
        phone = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_phone);
        commission_total = (TextView) mView.findViewById(R.id.usermanager_layout_login_people_commission_total);
        // Fills the screen at once from the model already in UserSession, so cached values show
        // before the refresh started in onResume returns.
        bandData();
        return mView;
    }
    /**
     * Receives the refreshed user model; errors and completion are ignored, so on failure the
     * screen keeps the values it already shows.
     */
    private class GetUserInfoSubscriber extends DefaultSubscriber<UserModel> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(UserModel userModel) {
            // Stored first because bandData reads only from UserSession, not from the argument.
            UserSession.getInstance().setUserData(userModel);
            bandData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation; the two requests run independently and
        // update different fields, so their completion order does not matter.
        UserComponent.getUserInfoLogic().execute(new GetUserInfoSubscriber());
        initData();
    }

    /**
     * Two asynchronous steps: the token arrives in a callback and is then sent as the
     * SDB-Authorization header of the balance POST.
     */
    private void initData() {
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String token) {
                RequestParams params = new RequestParams("http://voip.example:2018/SbdVoip/userInfo/getBlance");
                params.addHeader("SDB-Authorization", token);
                x.http().post(params, new Callback.CommonCallback<UserBean>() {
                    @Override
                    public void onSuccess(UserBean suibiandaUser) {
                        // Only error code 2000 counts as success; any other code leaves the phone
                        // text and the static user field unchanged.
                        if (suibiandaUser.getErrorCode() == 2000) {
                            // Kept in a static field, so the response outlives this fragment.
                            StringConstant.suibiandaUser = suibiandaUser;
                            suibiandaUser.getJson().getInfo().getId();
                            phone.setText(HINY_PHONE + suibiandaUser.getJson().getMoney());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    /**
     * Reads every value from the current UserSession model, through getters or public fields;
     * string concatenation turns a null value into the text "null".
     */
    private void bandData() {
        ImageLoaderManager.loaderFromUrl(UserSession.getInstance().getUserModel().getAvatar(), mPeopleHead, R.drawable.common_logo);
        // The "" + prefix turns the value into a String, so a null username shows as "null".
        mPeopleName.setText("" + UserSession.getInstance().getUserModel().getUsername());
        mPeopleNumber.setText(HINT_PEOPLENUMBER + UserSession.getInstance().getUserModel().getRegisterNumber());


        // Concatenating with "" always passes a String, so setText(CharSequence) is chosen
        // whatever type getMemberLevel returns.
        mPeopleLevel.setText(""+ UserSession.getInstance().getUserModel().getMemberLevel());
        mScore.setText(HINT_Score + UserSession.getInstance().getUserModel().getScore() );
        mPeopleLingQiang.setText(HINT_LING_QIANG + UserSession.getInstance().getUserModel().lcb);
        mYunBaoMa.setText(HINT_YUN_BAO_MA + UserSession.getInstance().getUserModel().getChain_num());
        mGuangLongJin.setText(HINT_Guang_Long_Jin + UserSession.getInstance().getUserModel().glj_vc);

        mYiTongBao.setText(HINT_Y_T + UserSession.getInstance().getUserModel().ytb);
        mEDu.setText(HINT_E_Du + UserSession.getInstance().getUserModel().quota);
        commission_total.setText("我的佣金:" + UserSession.getInstance().getUserModel().commission_total);
    }
}
