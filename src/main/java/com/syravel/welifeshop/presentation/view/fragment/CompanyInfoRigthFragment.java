/*
 * Reuses the paged product grid of GetProductByCompanyIDFragment but fills it from
 * GetHotProductListLogic.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.domain.shop.logic.GetHotProductListLogic;

/**
 * 店铺首页右侧：热销商品（goods.hot）网格，与企业产品列表同样分页。
 */
public class CompanyInfoRigthFragment extends GetProductByCompanyIDFragment {

    private GetHotProductListLogic mHotLogic = ShopComponent.getHotProductListLogic();

    @Override
    protected void bandData() {
        // No shop id is sent. The offset is the count held, 10 per page.
        mHotLogic.setParams(mDatas.size(), 10);
        mHotLogic.execute(new GetProductListSubscriber());
    }
}
