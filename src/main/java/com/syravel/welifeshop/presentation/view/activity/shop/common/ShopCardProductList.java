/*
 * Wraps one inflated list layout holding a SwipeListView of a company's cart goods. The
 * constructor inflates the layout and tunes the swipe behaviour, then attaches a
 * ShopCardCompanyProductAdapter built from the given goods, position and operation listener.
 * Callers take the finished view through getView.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.external.view.swipelistview.SwipeListView;
import com.syravel.welifeshop.presentation.view.adapter.ShopCardCompanyProductAdapter;

import java.util.List;

public class ShopCardProductList {

    private Context mContext ;
    private SwipeListView mSwipeListView;
    private View  mView;
    private ShopCardCompanyProductAdapter mAdapter;
    private int   mPosition;

	public View getView() {
		return mView;
	}

	public ShopCardProductList(Context context,
                               List<ShoppingCartItem.ShoppingCartItemGoods> cartItemGoodsList,
                               int position,
                               ShopCardCompanyProductAdapter.OnItemOperationListener onItemOperationListener) {
        mContext = context;
        mPosition = position;
		// The layout is inflated with no parent, so the root's layout parameters from XML are
		// ignored until a container adds the view.
		mView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_shoppingcart_have_product_company_product_listview, null);
        mSwipeListView = (SwipeListView) mView
                .findViewById(R.id.usermanager_fragment_shoppingcart_have_product_list_listview);
        initSwipeListView();
        mAdapter = new ShopCardCompanyProductAdapter(mContext, cartItemGoodsList, mPosition);
        mAdapter.setOnItemOperationListener(onItemOperationListener);
        mSwipeListView.setAdapter(mAdapter);
	}

    private void initSwipeListView() {

        int nWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel-wide screen the offset is 1080 / 1.3 ≈ 830.8 pixels; dividing by the
        // float literal turns the int width into a float.
        mSwipeListView.setOffsetLeft(nWidth * 1 / 1.3f); // 设置左侧偏移为屏幕宽度的1/1.3
        // 右侧偏移同上
        mSwipeListView.setOffsetRight(nWidth * 1 / 1.3f);
        mSwipeListView.setAnimationTime(30);// 设置滑动时的动画时间

        mSwipeListView.setSwipeOpenOnLongPress(false); // 关闭长按后滑动

    }
}
