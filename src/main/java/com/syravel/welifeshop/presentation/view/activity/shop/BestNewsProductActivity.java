/*
 * Shows newly listed shop products in a pull-to-refresh grid and opens a product's detail page
 * when a cell is tapped. The constructor builds one GetBestNewsProductsPresenter from
 * ShopComponent, and every load goes through it. Each load first runs the voucher-mode network
 * check, and only its reslut() callback hands the presenter a fresh GetBestNewsProductsResult and
 * starts the fetch. The first success creates BestNewsProductAdapter, and later successes swap its
 * list. A tap reads the product id from the presenter's getProducts() list at the tapped position,
 * so that list and the adapter's list must keep the same order.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.GetBestNewsProductsPresenter;
import com.syravel.welifeshop.presentation.view.IGetBestNewsProductsView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

/**
 * Last newly the list of new goods Activity;
 */
public class BestNewsProductActivity extends BaseTitleActivity {
    /**
     * Created once in the constructor and reused by every load; item clicks also read product ids
     * from its getProducts() list.
     */
    private GetBestNewsProductsPresenter newsProductsPresenter;
    private PullToRefreshGridView mBestNewsProducts;
    /**
     * Null until the first successful load, which creates it; later loads only replace its list.
     */
    private BestNewsProductAdapter mAdapter;


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BestNewsProductActivity.class);
    }

    /**
     * The presenter is built here, before onCreate, so it already exists when the first load and
     * the refresh listener run.
     */
    public BestNewsProductActivity() {
        newsProductsPresenter = new GetBestNewsProductsPresenter(ShopComponent.getBestNewsProductsLogic());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_most_news_product);
        setTitleName("新品上市");
        setLineIsShow(true);
        // Finding the views and starting the first load run inside CatchError; any exception from
        // them is printed and not rethrown, so onCreate still completes.
        CatchError();
    }

    private void CatchError() {
        try {
            initViews();
            bandBestNewsProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        mBestNewsProducts = (PullToRefreshGridView) findViewById(R.id.shop_activity_most_news_product_list);
        // Only a pull from the end of the grid triggers onRefresh, and each such pull reruns the
        // whole load in bandBestNewsProducts.
        mBestNewsProducts.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mBestNewsProducts.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                bandBestNewsProducts();
            }
        });


        mBestNewsProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the presenter's product list, not the adapter, so both must
                // hold the same items in the same order.
                new Navigator().navigateToProductInfo(BestNewsProductActivity.this, newsProductsPresenter.getProducts().get(i).id);
            }
        });

    }

    /**
     * Loading is deferred until the voucher-mode check calls reslut(); that callback takes no
     * arguments, so the load starts whenever the check calls back, whatever it found.
     */
    private void bandBestNewsProducts() {
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                bandBestNewsProductsAfterChenkVoucher();
            }
        });
    }

    private void bandBestNewsProductsAfterChenkVoucher() {
        // setView runs on every load with a new result object and this activity, before the fetch
        // starts, so the presenter always has a view to report to.
        newsProductsPresenter.setView(new GetBestNewsProductsResult(), this);
        newsProductsPresenter.getBestNewsProducts();
    }

    /**
     * Both callbacks call onRefreshComplete first, so the pull indicator stops on success and on
     * failure alike.
     */
    private class GetBestNewsProductsResult implements IGetBestNewsProductsView {
        @Override
        public void getBestNewsProductsSuccess(List<BestNewsProductsEntity> products) {
            mBestNewsProducts.onRefreshComplete();
            // On the first result the adapter is created and attached; on later results, for
            // example after a pull, the new list replaces the old one and the grid redraws.
            if (mAdapter == null) {
                mAdapter = new BestNewsProductAdapter(BestNewsProductActivity.this, products);
                mBestNewsProducts.setAdapter(mAdapter);
            } else {
                mAdapter.updateBestNewsProducts(products);
            }
        }

        @Override
        public void getBestNewsProductsFiled(String message) {
            mBestNewsProducts.onRefreshComplete();
            // The failure message is shown as a short toast, and the grid keeps whatever it showed
            // before.
            ErrorHandler.toastShort(BestNewsProductActivity.this, message);
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; the context it needs for
     * inflating rows is passed in.
     */
    private static class BestNewsProductAdapter extends BaseAdapter {
        private List<BestNewsProductsEntity> mProductsEntities;
        public Context mContext;

        public BestNewsProductAdapter(Context context, List<BestNewsProductsEntity> mProductsEntities) {
            this.mContext = context;
            this.mProductsEntities = mProductsEntities;
        }

        /**
         * Replaces the list reference rather than merging, so the grid shows exactly the latest
         * list passed in.
         */
        public void updateBestNewsProducts(List<BestNewsProductsEntity> mProductsEntities) {
            this.mProductsEntities = mProductsEntities;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from the current list, so the list passed in must not be null.
            return mProductsEntities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The item is read before the view check, so both fresh and recycled rows are bound to
            // position i.
            BestNewsProductsEntity item = mProductsEntities.get(i);
            // A row is inflated only when the grid has no recycled view to offer; otherwise the
            // existing row and its holder are reused.
            if (view == null) {
                ViewHold viewHold = new ViewHold();
                view = viewHold.getViewItem();
            }
            // This works for both branches because getViewItem stores the holder as the view's
            // tag.
            ViewHold viewHold = (ViewHold) view.getTag();
            viewHold.initData(item);
            return view;
        }


        /**
         * Caches one row's child views so findViewById runs once per inflated row instead of on
         * every bind.
         */
        private class ViewHold {
            private View mView;
            private ImageView mProductImage;
            private TextView mProductName;
            private TextView mProductScore;
            private TextView mProductReturnScore;
            private View mProductReturnScoreMoudle;

            private TextView mBankMark;
            private ImageView mProductPayMode;
            TextView mPriceDanWei;

            private ImageView mCompanyCredit;

            public View getViewItem() {
                mView = LayoutInflater.from(mContext).inflate(R.layout.shop_layout_most_news_product_list_item, null);
                mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
                mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
                mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
                mProductReturnScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_get);
                mProductReturnScoreMoudle = mView.findViewById(R.id.shop_layout_most_news_product_list_item_get_moudle);

                mBankMark = (TextView) mView.findViewById(R.id.product_list_item_band_mark);
                mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
                mPriceDanWei = (TextView) mView.findViewById(R.id.shop_price_dan_wei);
                mCompanyCredit = (ImageView) mView.findViewById(R.id.common_company_credit);

                // The tag is how getView gets this holder back from a recycled row.
                mView.setTag(this);
                return mView;
            }


            public void initData(BestNewsProductsEntity item) {
                ImageLoaderManager.loaderFromUrl(item.image, mProductImage);
                mProductName.setText(item.name);

                // An empty, null or "0" quota shows only unit_str; for example, unit_str "100"
                // with quota "50" shows "100+50额度".
                if (TextUtils.isEmpty(item.quota) || item.quota.equals("0")) {
                    mProductScore.setText(item.unit_str);
                } else {
                    mProductScore.setText(item.unit_str + "+" + item.quota + "额度");
                }
                mProductReturnScore.setText(item.returnScore);
                // Whether the return-score block is visible is decided again on every bind by the
                // voucher-mode check.
                new NetCheckIsShowVoucherModeView().isShowVoucherView(mProductReturnScoreMoudle);

                // The bank mark text, the price unit text and the pay-mode image are all derived
                // from the same mIsCanBankBuy value.
                mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(item.mIsCanBankBuy));
                mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(item.mIsCanBankBuy));
                mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(item.mIsCanBankBuy));
                int mCompanyCreditInt = ProductBankMarkIsShow.getCompanyCredit(item.warranty_level);
                // -1 means there is no credit badge for this level, and the image view is
                // cleared.
                if (mCompanyCreditInt != -1) {
                    mCompanyCredit.setImageResource(mCompanyCreditInt);
                } else {
                    // Clearing matters here because a recycled row may still show the previous
                    // item's badge.
                    mCompanyCredit.setImageDrawable(null);
                }

            }
        }

    }

}
