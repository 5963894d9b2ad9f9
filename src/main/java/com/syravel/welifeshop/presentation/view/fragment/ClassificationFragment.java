/*
 * Hosts a three-pane category browser and keeps the filter state used to query the right-hand
 * product pane. A click in the left pane refreshes the subcategory pane. Clicking a subcategory
 * records the parent and child category and asks the product pane to load with the current
 * pay-mode code (mShow) and sort codes (mOrder, mSort). Two popup windows, created with the
 * fragment, change those codes and reload the product pane once a subcategory is known. The public
 * setModeBy methods fix a mode before the view is built, which hides the pay-mode chooser and
 * shows a back button.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ClassificationPayModePopuWindow;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ClassificationSortPopuWindow;

import moon.android.util.logging.Logger;

public class ClassificationFragment extends BaseFragment implements View.OnClickListener {

    private static final String LOG_TAG = "ClassificationFragment";

    private CategoryLeftFragment mLeftFragment;
    private CategoryRigthSubCategoryFragment mRigthSubCategoryFragment;
    private CategoryRigthProductFragment mProductFragment;

    ViewGroup mPayMode;
    TextView mShowSort;
    ImageView mBack;
    TextView mModeText;

    /**
     * mShow is the pay-mode code passed to the product query; "0" is what the all option sets.
     */
    private String mShow = "0";
    /**
     * mOrder picks the sort key ("0" default, "1" price, "2" time, "3" sales) and mSort the
     * direction ("2" ascending, "1" descending), as the sort handlers below assign them.
     */
    private String mOrder = "0";
    private String mSort = "1";

    //支付模式显示
    private int mIsShowPayModePopuWindow = View.VISIBLE;
    /**
     * Both visibility values are read only in onCreateView, so a change takes effect the next time
     * the view is created.
     */
    private int mIsShowBack = View.GONE;

    /**
     * These stay null until a subcategory is clicked, and refresh does nothing while either is
     * empty.
     */
    private String mParentCategory;
    private String mChildCategore;

    private ClassificationPayModePopuWindow mClassificationPayModePopuWindow;
    private ClassificationSortPopuWindow mClassificationSortPopuWindow;

    /**
     * The popups are built once per fragment instance and reused when the view is recreated; their
     * listeners are set again in every onCreateView.
     */
    public ClassificationFragment() {
        mClassificationPayModePopuWindow = new ClassificationPayModePopuWindow();
        mClassificationSortPopuWindow = new ClassificationSortPopuWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container,false);
        ButterKnife.bind(this, view);

        // The child fragments and their listeners must exist before they are added below.
        initFragmnet();

        mPayMode.setVisibility(mIsShowPayModePopuWindow);
        mBack.setVisibility(mIsShowBack);

        addFragment(R.id.menu_activity_main_fragment_rigth_product_context, mProductFragment);
        addFragment(R.id.menu_activity_main_fragment_rigth_context, mRigthSubCategoryFragment);
        addFragment(R.id.menu_activity_main_fragment_left_context, mLeftFragment);

        bandPopuWindowListener();
        return view;
    }

    /**
     * Call this before the view is created. For example, setModeByScoreProdcut followed by
     * onCreateView hides the pay-mode chooser, shows the back button and filters with mShow "1".
     */
    public void setModeByScoreProdcut() {
        mShow = "1";
        mIsShowPayModePopuWindow = View.GONE;
        mIsShowBack = View.VISIBLE;
    }

    /**
     * This works the same way as setModeByScoreProdcut, with pay-mode code "2"; the setters below
     * use "5", "7" and "3".
     */
    public void setModeByBankProduct() {
        mShow = "2";
        mIsShowPayModePopuWindow = View.GONE;
        mIsShowBack = View.VISIBLE;
    }

    public void setModeByGuangLongJin() {
        mShow = "5";
        mIsShowPayModePopuWindow = View.GONE;
        mIsShowBack = View.VISIBLE;
    }

    public void setModeByYiWu() {
        mShow = "7";
        mIsShowPayModePopuWindow = View.GONE;
        mIsShowBack = View.VISIBLE;
    }


    public void setModeByZaiWuProduct() {
        mShow = "3";
        mIsShowPayModePopuWindow = View.GONE;
        mIsShowBack = View.VISIBLE;
    }

    /**
     * Each popup choice updates the visible label and then the matching filter code, and that
     * handler triggers refresh.
     */
    private void bandPopuWindowListener() {
        mClassificationPayModePopuWindow.setClassificationPayModePopuWindowOnClickListener(new ClassificationPayModePopuWindow.ClassificationPayModePopuWindowOnClickListener() {
            @Override
            public void selectPayModeByScore() {
                payModeByScore();
            }

            @Override
            public void selectPayModeByBank() {
                payModeByBankPay();
            }

            @Override
            public void selectPayModeByAll() {
                payModeByAll();
            }

            @Override
            public void selectPayModeZaiWu() {
                payModeByZaiWu();
            }

            @Override
            public void selectPayModeGuangLongJin() {
                payModeByGuangLongJin();
            }

            @Override
            public void selectPayModeYiWu() {
                payModeByYiWu();
            }
        });

        mClassificationSortPopuWindow.setClassificationSortPopuWindowListener(new ClassificationSortPopuWindow.ClassificationSortPopuWindowListener() {

            @Override
            public void defaultSort(String sortText) {
                // The popup supplies the label text for the chosen sort, which is shown before the
                // reload.
                mShowSort.setText(sortText);
                ClassificationFragment.this.defaultSort();
            }

            @Override
            public void priceASC(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.priceASC();
            }

            @Override
            public void priceDES(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.priceDES();
            }

            @Override
            public void timeASC(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.timeASC();
            }

            @Override
            public void timeDES(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.timeDES();
            }

            @Override
            public void salesASC(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.salesASC();
            }

            @Override
            public void salesDES(String sortText) {
                mShowSort.setText(sortText);
                ClassificationFragment.this.salesDES();
            }
        });
    }


    /**
     * Only the key is reset and mSort keeps the last direction. After price descending, for
     * example, default sends order "0" with sort "1".
     */
    private void defaultSort() {
        mOrder = "0";
        refresh();
    }

    /**
     * Example: choosing price ascending sends order "1" and sort "2", together with the current
     * categories and mShow.
     */
    private void priceASC() {
        mOrder = "1";
        mSort = "2";
        refresh();
    }

    private void priceDES() {
        mOrder = "1";
        mSort = "1";
        refresh();
    }

    private void timeASC() {
        mOrder = "2";
        mSort = "2";
        refresh();
    }

    private void timeDES() {
        mOrder = "2";
        mSort = "1";
        refresh();
    }

    private void salesASC() {
        mOrder = "3";
        mSort = "2";
        refresh();
    }

    private void salesDES() {
        mOrder = "3";
        mSort = "1";
        refresh();
    }

    /**
     * Each pay-mode handler writes its label and its mShow code ("0", "1", "2", "3", "5" or "7"),
     * logs it and reloads. The codes match the ones the setModeBy methods use.
     */
    private void payModeByAll() {
        mModeText.setText("全部");
        mShow = "0";
        Logger.debug(LOG_TAG, "payModeByAll show=" + mShow);
        refresh();
    }

    private void payModeByScore() {
        mModeText.setText("折扣券支付");
        mShow = "1";
        Logger.debug(LOG_TAG, "payModeByScore show=" + mShow);
        refresh();
    }

    private void payModeByBankPay() {
        mModeText.setText("银联支付");
        mShow = "2";
        Logger.debug(LOG_TAG, "payModeByBankPay show=" + mShow);
        refresh();
    }

    private void payModeByZaiWu() {
        mModeText.setText("债务商品");
        mShow = "3";
        Logger.debug(LOG_TAG, "payModeByZaiWu show=" + mShow);
        refresh();
    }

    private void payModeByGuangLongJin() {
        mModeText.setText("广隆金商品");
        mShow = "5";
        Logger.debug(LOG_TAG, "payModeByGuangLongJin show=" + mShow);
        refresh();
    }

    private void payModeByYiWu() {
        mModeText.setText("易通宝商品");
        mShow = "7";
        Logger.debug(LOG_TAG, "payModeByYiWu show=" + mShow);
        refresh();
    }

    /**
     * Reloads the product pane only after a subcategory has been chosen. Before that, a new filter
     * is only stored and is applied by the next subcategory click. TextUtils.isEmpty treats null
     * and "" the same way.
     */
    private void refresh(){
        if(!TextUtils.isEmpty(mParentCategory) && !TextUtils.isEmpty(mChildCategore)){
            mProductFragment.refresh(mParentCategory, mChildCategore, mShow, mOrder, mSort);
        }
    }


    @Override
    public void onClick(View view) {
        // One handler serves all five bound views, and any id not listed is ignored.
        switch (view.getId()){
            case R.id.fragment_classification_show_pay_mode:{//支付模式
                mClassificationPayModePopuWindow.showViewByAtLocationParent(getActivity());
            }break;
            case R.id.fragment_classification_sort:{//排序
                mClassificationSortPopuWindow.showViewByAtLocationParent(getActivity());
            }break;
            case R.id.fragment_classification_back_activity:{//返回
                // Back finishes the hosting activity instead of popping this fragment.
                getActivity().finish();
            }break;
            case R.id.menu_activity_qr:{
                // A new Navigator is created for each click.
                new Navigator().navigateToScanCode(getActivity());
            }break;
            case R.id.menu_activity_select:{
                new Navigator().navgateToProductSearch(getActivity());
            }break;
        }
    }

    /**
     * Fresh child fragments are created on every view creation, while mParentCategory and
     * mChildCategore keep values from earlier views.
     */
    private void initFragmnet(){
        mLeftFragment = new CategoryLeftFragment();
        mRigthSubCategoryFragment = new CategoryRigthSubCategoryFragment();
        mProductFragment = new CategoryRigthProductFragment();

        setFragmentListener();
    }

    private void setFragmentListener() {
        // A selection in the left pane only refreshes the subcategory pane; the product pane waits
        // for a subcategory click.
        mLeftFragment.setSubRefListener(new CategoryLeftFragment.SubRefListener() {
            @Override
            public void refSub(String category) {
                mRigthSubCategoryFragment.refresh(category);
            }
        });
        mRigthSubCategoryFragment.setCategoryRigthSubCategoryListener(new CategoryRigthSubCategoryFragment.CategoryRigthSubCategoryListener() {
            @Override
            public void clickSubCategory(String parentCategory, String childCategory) {
                // Saving the categories lets later sort and pay-mode changes reload the same
                // subcategory.
                mParentCategory = parentCategory;
                mChildCategore = childCategory;

                mProductFragment.refresh(mParentCategory, mChildCategore, mShow, mOrder, mSort);
            }
        });
    }
}
