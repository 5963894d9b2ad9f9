/*
 * Shows the user's collections in two tabs, products on the left and shops on the right, which
 * share one container and are switched by showing and hiding fragments. A private helper class
 * (not the Android FragmentManager) owns the tab state and is built in onCreate after
 * ButterKnife.bind, because its constructor reads the bound views. On the product tab the title
 * bar's right button toggles the product list between normal and edit mode by its own label, "编辑"
 * and "完成". The shop fragment is created only the first time its tab is opened.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.CollectionProductFragment;
import com.syravel.welifeshop.presentation.view.fragment.CollectionShopFragment;

public class CollectionActivity extends BaseTitleActivity {
  @Bind(R.id.shop_activity_collection_nav_left) TextView mLeftTitle;
  @Bind(R.id.shop_activity_collection_nav_left_line) TextView mLeftLine;
  @Bind(R.id.shop_activity_collection_nav_left_lin) View mLeftGroup;
  @Bind(R.id.shop_activity_collection_nav_rigth) TextView mRigthTitle;
  @Bind(R.id.shop_activity_collection_nav_rigth_lin) View mRigthGroup;
  @Bind(R.id.shop_activity_collection_nav_rigth_line) TextView mRigthLine;
  @Bind(R.id.shop_activity_collection_nav_context) ViewGroup mNavContext;
  /**
   * The inner helper declared below, not the framework class; it stays null until onCreate, so
   * setRigth must not be called earlier.
   */
  private FragmentManager mFragmentManager;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, CollectionActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.shop_activity_collection);
    setTitleName("我的收藏");
    setLineIsShow(true);
    ButterKnife.bind(this);
    // Has to follow ButterKnife.bind: the helper's constructor sets listeners on mLeftGroup and
    // mRigthGroup and selection on the title views, which are null before binding.
    mFragmentManager = new FragmentManager();
  }

  /**
   * Lets other code put the "编辑" button back; it installs a new handler through the helper, and
   * that handler starts from the "编辑" label.
   */
  public void setRigth() {
    mFragmentManager.setRight();
  }

  /**
   * Holds both tab fragments and handles clicks on both tab groups; the product fragment exists
   * from construction, the shop fragment from the first right-tab click.
   */
  private class FragmentManager implements View.OnClickListener {
    private CollectionProductFragment mProductFragment;
    private CollectionShopFragment mShopFragment;

    public FragmentManager() {
      mProductFragment = new CollectionProductFragment();
      selectLeft();
      mLeftGroup.setOnClickListener(this);
      mRigthGroup.setOnClickListener(this);
      // The product fragment is the only one added at start, so the product tab is what shows
      // first.
      addFragment(R.id.shop_activity_collection_nav_context, mProductFragment);
    }

    public void selectLeft() {
      mLeftTitle.setSelected(true);
      mLeftLine.setSelected(true);
      mRigthTitle.setSelected(false);
      mRigthLine.setSelected(false);
      // Selecting the product tab always reinstalls the edit button, so its label goes back to
      // "编辑" whatever state it was in.
      setRight();
    }

    public void setRight() {
      setRightText("编辑", new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The button is disabled while the handler runs and re-enabled on both branches.
          v.setEnabled(false);
          TextView mTextButton = (TextView) v;
          // The label is the only record of the mode: "编辑" switches to "完成" with updateUI(true);
          // any other label switches back with updateUI(false).
          if (mTextButton.getText().equals("编辑")) {
            mTextButton.setText("完成");
            mProductFragment.updateUI(true);
            v.setEnabled(true);
          } else {
            mTextButton.setText("编辑");
            mProductFragment.updateUI(false);
            v.setEnabled(true);
          }
        }
      });
    }

    public void selectRigth() {
      mLeftTitle.setSelected(false);
      mLeftLine.setSelected(false);
      mRigthTitle.setSelected(true);
      mRigthLine.setSelected(true);
      setRightText("", null);
    }

    @Override public void onClick(View v) {
      switch (v.getId()) {
        case R.id.shop_activity_collection_nav_left_lin:
          showFragment(mProductFragment);
          // The shop fragment is null until the right tab has been opened once, so there may be
          // nothing to hide.
          if (mShopFragment != null) hideFragment(mShopFragment);
          // Also resets the title button to "编辑", so the list leaves edit mode to match it.
          mProductFragment.updateUI(false);
          selectLeft();
          break;
        case R.id.shop_activity_collection_nav_rigth_lin:
          // Created and added only on the first right-tab click; later clicks reuse it, so the
          // container never gets a second shop fragment.
          if (mShopFragment == null) {
            mShopFragment = new CollectionShopFragment();
            addFragment(R.id.shop_activity_collection_nav_context, mShopFragment);
          }
          showFragment(mShopFragment);
          hideFragment(mProductFragment);
          selectRigth();
          break;
      }
    }
  }
}
