/*
 * Builds a three-pane category screen: a left category list, a right subcategory pane and a right
 * product pane, each added to its own container. The three fragments are created and their
 * listeners wired before any of them is added. A category picked in the left pane is forwarded by
 * ID to the subcategory pane's refresh method. Subcategory clicks are received here, but this
 * activity does not pass them on to the product pane.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.CategoryLeftFragment;
import com.syravel.welifeshop.presentation.view.fragment.CategoryRigthProductFragment;
import com.syravel.welifeshop.presentation.view.fragment.CategoryRigthSubCategoryFragment;

public class ClassificationActivity extends BaseTitleActivity {

  private CategoryLeftFragment mLeftFragment;
  private CategoryRigthProductFragment mProductFragment;
  private CategoryRigthSubCategoryFragment mRigthSubCategoryFragment;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, ClassificationActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_classification);
    setTitleName("资源中心");
    ButterKnife.bind(this);
    // Must run before the addFragment calls below, because they read the fragment fields that
    // initFragmnet fills; if it ran later they would get null.
    initFragmnet();
    addFragment(R.id.menu_activity_main_fragment_rigth_product_context, mProductFragment);
    addFragment(R.id.menu_activity_main_fragment_rigth_context, mRigthSubCategoryFragment);
    addFragment(R.id.menu_activity_main_fragment_left_context, mLeftFragment);
  }

  private void initFragmnet() {
    mLeftFragment = new CategoryLeftFragment();
    mRigthSubCategoryFragment = new CategoryRigthSubCategoryFragment();
    mProductFragment = new CategoryRigthProductFragment();
    // Listeners are set while the fragments are still unattached, so the left pane can already
    // reach the subcategory pane on its first selection.
    setFragmentListener();
  }

  private void setFragmentListener() {
    mLeftFragment.setSubRefListener(new CategoryLeftFragment.SubRefListener() {
      @Override public void refSub(String ID) {
        // The ID chosen on the left is the only link between the two panes; the subcategory pane
        // reloads from it.
        mRigthSubCategoryFragment.refresh(ID);
      }
    });
    mRigthSubCategoryFragment.setCategoryRigthSubCategoryListener(
        new CategoryRigthSubCategoryFragment.CategoryRigthSubCategoryListener() {
          @Override
          public void clickSubCategory(String subCategoryID, String subCategoryName) {
          }
        });
  }
}
