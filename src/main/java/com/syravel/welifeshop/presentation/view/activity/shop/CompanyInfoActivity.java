/*
 * Shows a shop's home page for the shop id passed in the "id" extra. onCreate binds views,
 * attaches two presenters and requests the shop info; on success the header, collection label and
 * credit badge are filled, and the tab helper is built with the loaded data. The collect button
 * decides between collecting and cancelling from the current label text, needs a logged-in user,
 * and on a finished operation flips the label and raises a refresh flag for the product info
 * screen.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.presenter.GetShopInfoPresenter;
import com.syravel.welifeshop.presentation.presenter.ShopCollectionOperationPresenter;
import com.syravel.welifeshop.presentation.view.IGetShopInfoView;
import com.syravel.welifeshop.presentation.view.IShopCollectionOperationView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.dialog.HintDialog;
import com.syravel.welifeshop.presentation.view.fragment.CompanyInfoLeftFragment;
import com.syravel.welifeshop.presentation.view.fragment.CompanyInfoRigthFragment;
import com.syravel.welifeshop.util.NeedRefData;

public class CompanyInfoActivity extends BaseTitleActivity implements IGetShopInfoView,
    IShopCollectionOperationView, View.OnClickListener {
  @Bind(R.id.shop_company_info_logo) ImageView mCompanyLogo;
  @Bind(R.id.shop_company_info_name) TextView mCompanyName;
  @Bind(R.id.shop_company_info_phone) TextView mCompanyPhone;
  @Bind(R.id.shop_company_info_email) TextView mCompanyEmail;
  @Bind(R.id.shop_company_info_collect) View mCollection;
  @Bind(R.id.shop_company_info_collection_text) TextView mCollectionText;
  @Bind(R.id.shop_company_info_grading) TextView mShopScore;
  @Bind(R.id.shop_company_info_nav_left) TextView mShopNavLeft;
  @Bind(R.id.shop_company_info_nav_left_line) TextView mLeftLine;
  @Bind(R.id.shop_company_info_nav_rigth) TextView mShopNavRigth;
  @Bind(R.id.shop_company_info_nav_rigth_line) TextView mRigthLine;
  @Bind(R.id.shop_company_info_complaint_undone_count) TextView mComplaintUndoneCount;
  @Bind(R.id.common_company_credit) ImageView mCompanyCredit;
  @Bind(R.id.shop_company_info_nav_context) ViewGroup mNavContext;
  private String mShopID;
  private ShopInfoEntity mShopInfoEntity;
  /**
   * Both presenters are built when the activity is constructed; they get their view attached in
   * onCreate, before any request is made.
   */
  private GetShopInfoPresenter mShopInfoPresenter = new GetShopInfoPresenter(ShopComponent.getShopInfoLogic());
  private ShopCollectionOperationPresenter mShopCollectionOperationPresenter = new ShopCollectionOperationPresenter(ShopComponent.collectionOperationLogic());

  /**
   * The shop id travels under the key "id", which checkParams, onCreate and collection each read
   * back.
   */
  public static Intent getCallingIntent(Context context, String id) {
    Intent intent = new Intent(context, CompanyInfoActivity.class);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.shop_company_info);
    setTitleName("店铺首页");
    ButterKnife.bind(this);
    // checkParams returns false only if reading the extra throws; a missing extra gives null, so
    // mShopID can be null while this still proceeds.
    if (!checkParams()) return;
    mShopCollectionOperationPresenter.setView(this, this);
    mShopInfoPresenter.setView(this, this);
    mShopInfoPresenter.getShopInfo(getIntent().getStringExtra("id"));
  }

  private boolean checkParams() {
    try {
      mShopID = getIntent().getStringExtra("id");
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  @Override public void onGetShopSuccess(ShopInfoEntity shopInfoEntity) {
    mShopInfoEntity = shopInfoEntity;
    mCompanyName.setText(shopInfoEntity.companyName);
    mCompanyEmail.setText(shopInfoEntity.companyEmail);
    mCompanyPhone.setText(shopInfoEntity.companyTel);
    // For example a count of 3 gives "未处理投诉3条".
    mComplaintUndoneCount.setText("未处理投诉" + shopInfoEntity.complaint_undone_count +"条");
    mShopScore.setText("店铺评分 " + shopInfoEntity.companyScount + "分");
    // The flag is a string: "0" shows "收藏", any other value shows "已收藏".
    isCollection(shopInfoEntity.isStoreCollected);
    int imgId =
        ProductBankMarkIsShow.getCompanyCredit(shopInfoEntity.warranty_level);
    // getCompanyCredit returns -1 when there is no badge for the level, and the image is then left
    // unchanged.
    if (imgId != -1) {
      mCompanyCredit.setImageResource(imgId);
    }
    // The tabs are built only after the data arrives, because the left fragment is handed
    // mShopInfoEntity when it is created.
    new FragmentManager().init();
  }

  /**
   * The label is the only collection state kept here; onClick reads it back to choose the
   * operation, so the texts in both methods must stay the same. code must not be null.
   */
  public void isCollection(String code){
    if(code.equals("0")){
      mCollectionText.setText("收藏");
    }else{
      mCollectionText.setText("已收藏");
    }
  }

  @Override public void onGetShopFailed(String msg) {
    showToastMessage(msg);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.shop_company_info_collect:
        collection(mCollectionText.getText().toString());
        break;
    }
  }

  private void collection(String state) {
    // A guest gets a hint dialog and no request is sent.
    if (!UserSession.getInstance().logined()) {
      HintDialog.showDialog(false, "请先登录", this);
      return;
    }
    String shopId = getIntent().getStringExtra("id");
    // "已收藏" means the shop is collected, so the tap cancels; any other label, normally "收藏",
    // collects.
    if(state.equals("已收藏")){
      mShopCollectionOperationPresenter.shopCollectioncanle(shopId);
    }else{
      mShopCollectionOperationPresenter.shopCollection(shopId);
    }
  }

  @Override public void collectionOperationSuccess(boolean isCompletedOperation, int operationID) {
    // An operation reported as not completed leaves both the label and the refresh flag untouched.
    if (!isCompletedOperation) return;
    // The flag is set for operation IDs other than 1 and 2 too, although only those two change the
    // label.
    NeedRefData.setProductInfoActivityIsRefData(true);
    // 1: collected, 2: collection cancelled
    switch (operationID) {
      case 1:
        isCollection("1");
        break;
      case 2:
        isCollection("0");
        break;
    }
  }

  @Override public void collectionOperationFailed(String messgae) {
    showToastMessage(messgae);
  }

  /**
   * The left fragment is added in init and the right one on the first right-tab click; after that
   * the two tabs switch by show and hide, and the views of the selected tab are marked selected.
   */
  private class FragmentManager {
    private CompanyInfoLeftFragment mLeftFragment;
    private CompanyInfoRigthFragment mRigthFragment;
    private View mLeft;
    private View mRigth;

    public void init() {
      // The tab groups are looked up here with findViewById instead of being bound fields.
      mLeft = findViewById(R.id.shop_company_info_nav_left_lin);
      mRigth = findViewById(R.id.shop_company_info_nav_rigth_lin);
      mLeftFragment = new CompanyInfoLeftFragment();
      // The left fragment gets the loaded entity and the shop id before it is added to the
      // container.
      mLeftFragment.setShopInfo(mShopInfoEntity, mShopID);
      addFragment(R.id.shop_company_info_nav_context, mLeftFragment);
      // Shows the left tab first and marks its title and line as selected.
      reft();
      setListener();
    }

    private void setListener() {
      mLeft.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          reft();
        }
      });
      mRigth.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          rigth();
        }
      });
    }

    private void reft() {
      showFragment(mLeftFragment);
      mShopNavLeft.setSelected(true);
      mShopNavRigth.setSelected(false);
      mLeftLine.setSelected(true);
      mRigthLine.setSelected(false);
      // The right fragment is null until the right tab is first opened, so there is nothing to
      // hide yet.
      if (mRigthFragment == null) return;
      hideFragment(mRigthFragment);
    }

    private void rigth() {
      // Created and added only once; later clicks on the right tab just show it again.
      if (mRigthFragment == null) {
        mRigthFragment = new CompanyInfoRigthFragment();
        addFragment(R.id.shop_company_info_nav_context, mRigthFragment);
      }
      hideFragment(mLeftFragment);
      showFragment(mRigthFragment);
      mShopNavLeft.setSelected(false);
      mShopNavRigth.setSelected(true);
      mLeftLine.setSelected(false);
      mRigthLine.setSelected(true);
    }
  }
}
