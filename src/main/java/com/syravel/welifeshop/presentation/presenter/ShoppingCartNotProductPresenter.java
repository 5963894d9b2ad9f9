/*
 * Loads recommended products for an empty shopping cart and shows them in a list. bandProduct
 * first runs the voucher-mode network check, and once its callback fires it requests
 * recommendations with the parameters 0 and 4. The result is stored in mProductEntities and
 * wrapped in a new Adapter that is handed to the view. isShowLogin separately shows the login
 * section only when no user session is logged in. The nested Adapter binds each product to a row,
 * using a view holder kept in the row's tag.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetRecommendProductLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IShoppingCartNotProductView;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

public class ShoppingCartNotProductPresenter {
    private IShoppingCartNotProductView mView;
    private final GetRecommendProductLogic mGetRecommendProductLogic;
    private Context mContext;
    /**
     * Public and replaced on each successful load; the adapter given to the view wraps this same
     * list.
     */
    public List<ProductEntity> mProductEntities;

    public List<ProductEntity> getProductEntities() {
        return mProductEntities;
    }

    public ShoppingCartNotProductPresenter(GetRecommendProductLogic getRecommendProductLogic){
        mGetRecommendProductLogic = getRecommendProductLogic;
    }

    public void setView(IShoppingCartNotProductView view,Context context){
        mView = view;
        mContext = context;
    }
    public void isShowLogin(){
        if(UserSession.getInstance().logined()){
            mView.isShowLoginMoudle(false);
        }else mView.isShowLoginMoudle(true);
    }

    public void bandProduct(){
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                // Recommendations are requested only from the voucher check's callback, so nothing
                // loads until that callback runs.
                bandProductAfterChenkVoucher();
            }
        });
    }
    public void bandProductAfterChenkVoucher(){
        // Calling this method directly skips the voucher check.
        mGetRecommendProductLogic.setParams(0,4);
        mGetRecommendProductLogic.execute(new GetRecommendProduct(mContext));
    }

    /**
     * Static, so it keeps its own Context and list instead of reading the presenter's fields.
     */
    private static class Adapter extends BaseAdapter{
        List<ProductEntity> mProductInfos;
        Context mContext;
        public Adapter(List<ProductEntity> productInfos, Context context){
            mProductInfos = productInfos;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mProductInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable ID is provided: getItem returns null and every row has ID
            // 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ProductEntity productEntity = mProductInfos.get(position);
            // Rows are inflated only when the list has none to recycle, and the holder stored in
            // the tag saves the findViewById lookups on reuse. Inflating with a null parent means
            // the root layout params from the XML are not applied.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_shoppingcart_not_product_list_item,null);
                HoldView holdView = new HoldView();
                holdView.mProductImg = (ImageView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_not_product_list_item_iamge);
                holdView.mProductName = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_not_product_list_item_name);
                holdView.mProductPrice = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_not_product_list_item_scroe);
                holdView.mProductGet = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_not_product_list_item_get);
                holdView.mProductGetMoudle = convertView.findViewById(R.id.usermanager_layout_shoppingcart_not_product_list_item_get_moudle);
                holdView.mBankMark = (TextView) convertView.findViewById(R.id.product_list_item_band_mark);
                holdView.mProductPayMode = (ImageView) convertView.findViewById(R.id.product_layout_common_product_pay_mode_image);
                holdView.mPriceDanWei = (TextView) convertView.findViewById(R.id.shop_price_dan_wei);
                holdView.mCompanyCredit = (ImageView) convertView.findViewById(R.id.common_company_credit);
                convertView.setTag(holdView);
            }
            // Recycled rows keep their old content, so every field below is set on each call,
            // including clearing the credit icon.
            HoldView holdView = (HoldView) convertView.getTag();
            ImageLoaderManager.loaderFromUrl(productEntity.getImage(),holdView.mProductImg);
            holdView.mProductName.setText(productEntity.getName());
            // A quota is appended only when it is present and not "0": quota "5" shows unit_str
            // followed by "+5额度".
            if(!TextUtils.isEmpty(productEntity.getQuota()) && !productEntity.getQuota().equals("0")){
                holdView.mProductPrice.setText(productEntity.unit_str+"+"+productEntity.getQuota()+"额度");
            }else holdView.mProductPrice.setText(productEntity.unit_str);
            holdView.mProductGet.setText(productEntity.getReturnScore());
            // Each row runs the voucher-mode helper on its own reward section.
            new NetCheckIsShowVoucherModeView().isShowVoucherView(holdView.mProductGetMoudle);
            // The bank-buy flag picks the mark text, the unit text and the pay-mode icon through
            // ProductBankMarkIsShow.
            holdView.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(productEntity.isCanBankBuy));
            holdView.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(productEntity.isCanBankBuy));
            holdView.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(productEntity.isCanBankBuy));
            int resOId = ProductBankMarkIsShow.getCompanyCredit(productEntity.warranty_level);
            // -1 means no credit icon, and in that case the image view is cleared.
            if (resOId != -1) {
                holdView.mCompanyCredit.setImageResource(resOId);
            } else {
                holdView.mCompanyCredit.setImageDrawable(null);
            }
            return convertView;
        }
        /**
         * Holds one row's child views and is stored as that row's tag.
         */
        private class HoldView{
            ImageView mProductImg;
            TextView mProductName;
            TextView mProductPrice;
            TextView mProductGet;
            View mProductGetMoudle;
            TextView mBankMark;
            ImageView mProductPayMode;
            TextView mPriceDanWei;
            ImageView mCompanyCredit;// 公司资质
        }
    }
    private class GetRecommendProduct extends ShowLoadingSubscriber<List<ProductEntity>>{

        public GetRecommendProduct(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            // Only the exception message reaches the view, and any previously loaded list is left
            // in place.
            mView.bandProductFaild(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductEntity> productEntities) {
            // Each result gets a new adapter rather than updating an existing one.
            mProductEntities = productEntities;
            Adapter adapter = new Adapter(productEntities,mContext);
            mView.bandProduct(adapter);
        }

    }
}
