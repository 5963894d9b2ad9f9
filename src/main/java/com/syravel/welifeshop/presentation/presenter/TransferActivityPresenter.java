/*
 * Drives the point-transfer screen. It looks up a member's real name from an entered number,
 * validates the form, and either opens the address step through Navigator or submits the transfer
 * through TransferLogic. setView must run before the other methods, since validation messages go
 * to mView and subscribers are built on mActivity. The name lookup stores its result in mRealName
 * asynchronously, and checkName compares the entered name against that value. TransferSubscriber
 * maps true to transferSuccess, and false or errors to transferFailed.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.domain.pointbusiness.logic.TransferLogic;
import com.syravel.welifeshop.domain.service.logic.GetUserRealNameLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ITransferActivityView;

public class TransferActivityPresenter {

  private final GetUserRealNameLogic mGetRealNameLogic;
  private final TransferLogic mTransferLogic;
  private ITransferActivityView mView;
  private Activity mActivity;
  /**
   * Set only by GetRealNameSubscriber.onNext. It stays null until a lookup succeeds, and a failed
   * lookup leaves any earlier value in place.
   */
  private String mRealName;

  public TransferActivityPresenter(final GetUserRealNameLogic getRealNameLogic, final
  TransferLogic transferLogic) {
    mGetRealNameLogic = getRealNameLogic;
    mTransferLogic = transferLogic;
  }

  public void setView(ITransferActivityView view, Context context) {
    mView = view;
    // The context is cast to Activity, so it must be an Activity or a ClassCastException is
    // thrown. Navigator and the subscribers both use this reference.
    mActivity = (Activity) context;
  }

  public void getNameByPhone(boolean isChange, String str) {
    // A lookup starts only when isChange is false. With true nothing happens and mRealName keeps
    // its earlier value.
    if (isChange == false) {
      GetRealNameData(str);
    }
  }

  public void showPayPassswordDialog() {
  }

  public void gotoAddressModeActivity(String memberNo, String name, String score, String
      phoneNumber) {
    // checkParams2 calls its first parameter phoneNumber, but here it receives memberNo. Both
    // memberNo and score must be non-empty before navigating.
    if (checkParams2(memberNo, score) == false) {
      return;
    }
    new Navigator().navigateToTransferAddress(mActivity, memberNo, name, score, phoneNumber);
  }

  /**
   * This overload also carries expressStartTime and goes through setParamsHaveMessage instead of
   * setParams. Validation is the same as in the other overload.
   */
  public void transfer(String score, String phoneNumber, String name, String password, String
      payMode, String type, String addressText, String phone, String
      expressAddress, String postcode, String expressStartTime) {
    if (checkParams(phoneNumber, score, password) == false) {
      return;
    }
    mTransferLogic.setParamsHaveMessage(score, phoneNumber, name, password, payMode, type,
        addressText, phone, expressAddress, postcode, expressStartTime);
    mTransferLogic.execute(new TransferSubscriber(mActivity));
  }

  public void transfer(String score, String phoneNumber, String name, String password, String
      payMode, String type, String addressText, String phone, String
      expressAddress, String postcode) {
    if (checkParams(phoneNumber, score, password) == false) {
      return;
    }

    mTransferLogic.setParams(score, phoneNumber, name, password, payMode, type, addressText,
        phone, expressAddress, postcode);
    mTransferLogic.execute(new TransferSubscriber(mActivity));
  }

  private boolean checkName(String name) {
    // An empty mRealName means no lookup has succeeded yet, so there is nothing to compare
    // against. The check fails with a message asking for the member number again.
    if (TextUtils.isEmpty(mRealName)) {
      mView.transferFailed("联网获取真实姓名失败，请重新输入会员编号");
      return false;
    } else {
      // Uses an exact, case-sensitive String comparison, so any difference, even in spacing, fails
      // the check.
      if (name.equals(mRealName)) {
        return true;
      } else {
        mView.transferFailed("填入姓名错误，无法转账");
        return false;
      }
    }
  }

  private boolean checkParams(String phoneNumber, String score, String password) {
    // Checks run in order and stop at the first empty field, so one attempt shows only one
    // message. TextUtils.isEmpty treats null and "" alike.
    if (TextUtils.isEmpty(phoneNumber)) {
      mView.transferFailed("会员编号不能为空");
      return false;
    }
    if (TextUtils.isEmpty(score)) {
      mView.transferFailed("积分不能为空");
      return false;
    }
    if (TextUtils.isEmpty(password)) {
      mView.transferFailed("支付不能为空密码");
      return false;
    }
    return true;
  }

  private boolean checkParams2(String phoneNumber, String score) {
    if (TextUtils.isEmpty(phoneNumber)) {
      mView.transferFailed("会员编号不能为空");
      return false;
    }
    if (TextUtils.isEmpty(score)) {
      mView.transferFailed("积分不能为空");
      return false;
    }
    return true;
  }

  private class TransferSubscriber extends ShowLoadingSubscriber<Boolean> {

    public TransferSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError1(Throwable e) {
      mView.transferFailed(e.getMessage());
    }

    @Override
    public void onNext1(Boolean aBoolean) {
      if (aBoolean == true) {
        mView.transferSuccess();
      } else {
        // A false result carries no reason from the logic, so a fixed generic failure message is
        // shown.
        mView.transferFailed("转账失败");
      }
    }

    @Override
    public void onCompleted1() {
    }
  }

  private void GetRealNameData(String str) {
    mGetRealNameLogic.setParams(str);
    // Uses DefaultSubscriber with its plain onNext and onError. The transfer path instead goes
    // through ShowLoadingSubscriber's onNext1 and onError1.
    mGetRealNameLogic.execute(new GetRealNameSubscriber());
  }

  private class GetRealNameSubscriber extends DefaultSubscriber<String> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      // The error detail is discarded, and the view always gets the same fixed message.
      mView.getRealNameFaild("通过会员编号获取用户真实姓名失败，请重新输出会员编号");
    }

    @Override
    public void onNext(String s) {
      mRealName = s;
    }
  }

}
