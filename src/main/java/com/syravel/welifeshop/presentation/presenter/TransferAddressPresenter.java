/*
 * Runs the transfer screen that includes a delivery address. It fills the default address from the
 * user's address list, toggles the address section with two mutually exclusive checkboxes, and
 * submits once the payment-password dialog is confirmed. The view doubles as the Context. The
 * dialog is kept in mPassWordDialog because the checks and the transfer read the password from it,
 * and a successful result dismisses it. Checkbox 1 selects type "1" and skips the address fields.
 * Otherwise the type is "2", and receiver name, phone and address are required.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.TransferLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserAddressListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ITransferAddressView;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

import java.util.List;

public class TransferAddressPresenter {

  private final GetUserAddressListLogic mGetUserAddressListLogic;
  private final TransferLogic mTransferLogic;
  private ITransferAddressView mView;
  private Context mContext;
  /**
   * Set only by showPayPassswordDialog. transfer dereferences it, and transfer is reached only
   * from that dialog's OK listener, which runs after this field is set.
   */
  private PayPassWordDialog mPassWordDialog;

  public TransferAddressPresenter(final GetUserAddressListLogic getUserAddressListLogic, final
  TransferLogic transferLogic) {
    mGetUserAddressListLogic = getUserAddressListLogic;
    mTransferLogic = transferLogic;
  }

  public void setView(ITransferAddressView view) {
    mView = view;
    // The view itself is cast to Context, so it must be a Context implementation or a
    // ClassCastException is thrown.
    mContext = (Context) view;
  }

  public void showPayPassswordDialog() {
    // Each call replaces any earlier dialog, so only the latest dialog's password is read and only
    // that dialog is dismissed on success.
    mPassWordDialog = new PayPassWordDialog(mContext);
    mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
      @Override
      public void onClick() {
        transfer();
      }
    });
  }

  public void isShowTransferAddressInfo() {
    // Checkbox 1 checked hides the address block, and unchecked shows it.
    if (mView.getCheck1() == true) {
      mView.setTransferAddressIsShow(false);
    } else {
      mView.setTransferAddressIsShow(true);
    }
  }

  /**
   * Keeps the checkboxes exclusive: true checks 1 and unchecks 2, false does the reverse. Either
   * way the address block's visibility is refreshed afterwards.
   */
  public void setCheckStatus(Boolean check) {
    if (check == true) {
      mView.setCheck1(true);
      mView.setCheck2(false);
      isShowTransferAddressInfo();
    } else {
      mView.setCheck1(false);
      mView.setCheck2(true);
      isShowTransferAddressInfo();
    }

  }

  public void bandAddressInfoByNet() {
    mGetUserAddressListLogic.execute(new GetUserAddressListSubscriber(mContext));
  }

  private void transfer() {
    if (checkTransferParams() == false) {
      return;
    }
    String transferPhone = mView.getTransferPhone();
    String transferScore = mView.getTransferScore();
    // The raw password from the dialog goes through PasswordEncryptionTool before it is sent. The
    // emptiness check above uses the raw value.
    String password = PasswordEncryptionTool.encryption(mPassWordDialog.getPassword());
    String transferName = mView.getTransferName();
    String sms = mView.getSms();
    String type = getTransferAddressSelectType();
    String transferAddressName = mView.getTransferAddressName();
    String transferAddressPhone = mView.getTransferAddressPhone();
    String transferAddressText = mView.getTransferAddressText();
    String transferAddressMessage = mView.getTransferAddressMessage();
    // Argument order must match TransferLogic.setParams. Score comes before phone, and the
    // receiver name, phone, address text and message fill the address slots.
    mTransferLogic.setParams(transferScore, transferPhone, transferName, password, sms, type,
        transferAddressName, transferAddressPhone, transferAddressText, transferAddressMessage);
    mTransferLogic.execute(new TransferSubscriber(mContext));
  }

  private boolean checkTransferParams() {
    if (TextUtils.isEmpty(mView.getTransferPhone())) {
      mView.failedTransfer("对方编号或手机不能为空");
      return false;
    }
    if (TextUtils.isEmpty(mView.getTransferScore())) {
      mView.failedTransfer("转账积分不能为空");
      return false;
    }
    if (TextUtils.isEmpty(mPassWordDialog.getPassword())) {
      mView.failedTransfer("支付密码不能为空");
      return false;
    }
    // Address fields are validated only when checkbox 1 is unchecked, which is when the block is
    // shown. With checkbox 1 checked they may be empty.
    if (mView.getCheck1() == false) {
      if (TextUtils.isEmpty(mView.getTransferAddressName())) {
        mView.failedTransfer("收货人不能为空");
        return false;
      }
      if (TextUtils.isEmpty(mView.getTransferAddressPhone())) {
        mView.failedTransfer("联系电话不能为空");
        return false;
      }
      if (TextUtils.isEmpty(mView.getTransferAddressText())) {
        mView.failedTransfer("收货地址不能为空");
        return false;
      }
    }
    return true;
  }

  /**
   * Maps checkbox 1 to "1" and anything else to "2". The result becomes the type parameter of the
   * transfer.
   */
  private String getTransferAddressSelectType() {
    if (mView.getCheck1() == true) {
      return "1";
    } else {
      return "2";
    }
  }

  private class TransferSubscriber extends ShowLoadingSubscriber<Boolean> {

    public TransferSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError1(Throwable e) {
      mView.failedTransfer(e.getMessage());
    }

    @Override
    public void onNext1(Boolean aBoolean) {
      if (aBoolean == true) {
        // The dialog is closed only on success. On false or error it stays open with its entered
        // password.
        mPassWordDialog.dismiss();
        mView.SuccessTransfer();
      } else {
        mView.failedTransfer("转账失败");
      }
    }

    @Override
    public void onCompleted1() {

    }
  }

  private class GetUserAddressListSubscriber extends ShowLoadingSubscriber<List<UserAddressEntity>> {

    public GetUserAddressListSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError1(Throwable e) {

    }

    @Override
    public void onNext1(List<UserAddressEntity> addressEntities) {
      if (addressEntities == null) {
        return;
      }
      // isEmpty turns true once an entry with default mark "1" is found, and index records that
      // entry. The loop stops at the first match, so marks ["0","1","1"] give index 1.
      boolean isEmpty = false;
      int index = 0;
      for (int i = 0; i < addressEntities.size(); i++) {
        if (addressEntities.get(i).getDefaultMark().equals("1")) {
          isEmpty = true;
          index = i;
          break;
        }
      }

      // With no default entry, including an empty list, the view gets a placeholder prompt and a
      // blank name and phone.
      if (isEmpty == false) {
        mView.setTransferAddress("点击设置默认地址");
        mView.setTransferAddressName("");
        mView.setTransferAddressPhone("");
        return;
      }
      UserAddressEntity addressEntity = addressEntities.get(index);
      mView.setTransferAddressName(addressEntity.getName());
      mView.setTransferAddressPhone(addressEntity.getTelephone());
      // Province, city, area and street detail are passed to AddressGetPresenter.addressCombined,
      // and its result is what the view shows.
      mView.setTransferAddress(AddressGetPresenter.addressCombined(addressEntity.getProvinceName
          (), addressEntity.getCityName(), addressEntity.getAreaName(), addressEntity
          .getAddress()));
    }

    @Override
    public void onCompleted1() {

    }
  }

}
