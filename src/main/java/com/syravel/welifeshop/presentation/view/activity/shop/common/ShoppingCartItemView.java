/*
 * Builds the view for one company's block in the shopping cart: a company checkbox and name above
 * a SwipeListView of that company's products. The constructor inflates and finds the views and
 * sets the swipe behaviour. init must then bind a company name, the ShoppingCart and a change
 * listener, and it builds a ShoppingCartProductAdapter for that company's items. A click on the
 * company checkbox selects the company in the cart through siginCheck, then calls the item-view
 * listener and then the change listener's onSelected.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.view.swipelistview.SwipeListView;
import com.syravel.welifeshop.presentation.view.adapter.ShoppingCartProductAdapter;

import moon.android.util.logging.Logger;

public class ShoppingCartItemView {

    private final String LOG_TAG = "ShoppingCartItemView";

    private final Context mContext;

	private final View mView;

	private CheckBox mSelectCompany;
	private TextView mShowCompanyName;
	private SwipeListView mSwipeListView;

	private String mCompanyName;
	private ShoppingCart mShoppingCart;
    private ShoppingCartProductAdapter.OnShoppingCartChangeListener mListener;

    private ShoppingCartProductAdapter mAdapter;
    public interface ShoppingCartItemViewListener {
        void clickCheck();
    }


    public ShoppingCartItemViewListener mShoppingCartItemViewListener;

    public View getView() {
		return mView;
	}

	public ShoppingCartItemView(Context context, ViewGroup parent) {
		this.mContext = context;
		// Passing the parent with attachToRoot false applies the parent's layout parameters but
		// leaves adding the view to the caller.
		mView = LayoutInflater.from(mContext).inflate(R.layout.shop_shopping_cart_item, parent, false);
		// find views
		mShowCompanyName = (TextView) mView.findViewById(R.id.tv_show_company_name);
        mSelectCompany = (CheckBox) mView.findViewById(R.id.cb_select_company);
        mSwipeListView = (SwipeListView) mView.findViewById(R.id.list_show_products);

        initSwipeListView();
	}

	/**
	 * Can be called again to rebind; each call builds a new adapter and replaces the click
	 * listener.
	 */
	public void init(String companyName, ShoppingCart shoppingCart, ShoppingCartProductAdapter.OnShoppingCartChangeListener listener) {
		this.mCompanyName = companyName;
        this.mShoppingCart = shoppingCart;
        this.mListener = listener;

        if(mShoppingCart.isCompanySelected(mCompanyName)) {
            mSelectCompany.setChecked(true);
        } else {
            mSelectCompany.setChecked(false);
        }

        mShowCompanyName.setText(mCompanyName);
        mAdapter = new ShoppingCartProductAdapter(mContext,
                this.mShoppingCart.getItems(mCompanyName),
                this.mShoppingCart,
                mListener);
        mSwipeListView.setAdapter(mAdapter);
        mSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.debug(LOG_TAG, "ShoppingCartItemView company onClick");
                // The cart selection is updated before either listener is notified.
                siginCheck(view);
                runclickCheck();
                if(mListener != null) {
                    mListener.onSelected();
                }
            }
        });
    }

    /**
     * Keeps one company selected across blocks by remembering the last selected company in
     * UserSession. Every path ends with this company selected, including when the click unchecks
     * the box. Example: when the previous company is "A" and "B" is clicked, A is deselected, B is
     * selected and B is stored as the previous company.
     */
    private void siginCheck(View view) {

        if(TextUtils.isEmpty(UserSession.getInstance().mPreviousSelectCompanyName)) {
            Logger.debug(LOG_TAG, "TextUtils.isEmpty(UserSession.getInstance().mPreviousSelectCompanyName)");
            UserSession.getInstance().mPreviousSelectCompanyName = mCompanyName;
            Logger.debug(LOG_TAG, "UserSession.getInstance().mPreviousSelectCompanyName[%s]," + "mCompanyName[%s]",UserSession.getInstance().mPreviousSelectCompanyName,mCompanyName);
            mShoppingCart.selectCompany(mCompanyName,true);
        } else {
            // This compares String references, not contents. An equal name held in a different
            // object takes this branch, which deselects and then reselects the same company, with
            // the same end result.
            if(UserSession.getInstance().mPreviousSelectCompanyName != mCompanyName) {
                Logger.debug(LOG_TAG, "UserSession.getInstance().mPreviousSelectCompanyName != mCompanyName");
                mShoppingCart.selectCompany(UserSession.getInstance().mPreviousSelectCompanyName, false);
                mShoppingCart.selectCompany(mCompanyName, true);
                UserSession.getInstance().mPreviousSelectCompanyName = mCompanyName;
            }else {
                mShoppingCart.selectCompany(mCompanyName, true);
            }
        }
    }

    private void initSwipeListView() {

        int nWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mSwipeListView.setOffsetLeft(nWidth * 1 / 1.3f); // 设置左侧偏移为屏幕宽度的1/1.3
        // 右侧偏移同上
        mSwipeListView.setOffsetRight(nWidth * 1 / 1.3f);
        mSwipeListView.setAnimationTime(30);// 设置滑动时的动画时间
        mSwipeListView.setSwipeOpenOnLongPress(false); // 关闭长按后滑动

    }

    public void setShoppingCartItemViewListener(ShoppingCartItemViewListener listener) {
        mShoppingCartItemViewListener = listener;
    }

    /**
     * Does nothing when no ShoppingCartItemViewListener has been set.
     */
    public void runclickCheck() {

        if (mShoppingCartItemViewListener != null) {
            mShoppingCartItemViewListener.clickCheck();
        }
    }

}
