/*
 * Loads the products of one category and sub-category into a pull-to-refresh grid, one page at a
 * time. Each load first passes through NetCheckIsShowVoucherModeView.netCheckIsShow, and only its
 * reslut callback sends the request, using the number of products already loaded as the offset.
 * Results are appended to mProductEntities, which the adapter holds by reference. The first page
 * creates the adapter and later pages only notify it. Pulling up at the end of the grid asks for
 * the next page.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCategoryLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据分类获取商品列表
 */
public class GetProductByClassActivity extends BaseTitleActivity {

    private PullToRefreshGridView mGridView;
    private GetProductByCategoryLogic mGetProductByCategoryLogic;
    private GetProductByClassAdapter mAdapter;
    /**
     * This is the same list object the adapter reads. Its size is also the offset of the next
     * page, so it may only grow by appending pages.
     */
    private List<ProductEntity> mProductEntities = new ArrayList<>();

    public static Intent getCallingIntent(Context context, String id, String subID) {
        Intent intent = new Intent(context, GetProductByClassActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subID", subID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_class_product);
        setTitleName("分类商品");
        mGridView = (PullToRefreshGridView) findViewById(R.id.shop_activity_class_product_girdview);
        // Only pulling from the end is enabled, so the gesture means "load more" and never reloads
        // from the start.
        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                bandData();
            }
        });

        mGetProductByCategoryLogic = ShopComponent.getProductByCategoryLogic();
        // First load; the list is empty here, so the offset sent is 0.
        bandData();
    }

    public void bandData() {
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                bandDataAfterChenkVoucher();
            }
        });
    }

    public void bandDataAfterChenkVoucher() {
        String id = getIntent().getStringExtra("id");
        String subID = getIntent().getStringExtra("subID");
        // The offset is the count already loaded and the page size is 15, so with 30 products
        // shown the next request starts at 30. The category ids come from the launching intent
        // extras "id" and "subID".
        mGetProductByCategoryLogic.setParams(id, subID, mProductEntities.size(), 15, "0", "0", "1");
        mGetProductByCategoryLogic.execute(new GetProductByCategorySubscriber(this));
    }

    private class GetProductByCategorySubscriber extends ShowLoadingSubscriber<List<ProductEntity>> {

        public GetProductByCategorySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Both outcomes end the refresh state so the indicator stops. On error nothing is
            // appended and the offset is unchanged, so the next pull asks for the same page again.
            mGridView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductEntity> productEntities) {
            mGridView.onRefreshComplete();
            // Appending to the shared list before notifying keeps the adapter's count and the next
            // offset in step.
            mProductEntities.addAll(productEntities);
            // The adapter is created once, on the first successful page; later pages reuse it.
            if (mAdapter == null) {
                mAdapter = new GetProductByClassAdapter(GetProductByClassActivity.this, mProductEntities);
                mGridView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCompleted1() {

        }
    }

    /**
     * Static nested adapter that reads straight from the list it is given, so appended items
     * appear after notifyDataSetChanged.
     */
    private static class GetProductByClassAdapter extends BaseAdapter {

        private List<ProductEntity> mProductEntities;
        private Context mContext;

        public GetProductByClassAdapter(Context context, List<ProductEntity> productEntities) {
            this.mContext = context;
            this.mProductEntities = productEntities;
        }

        @Override
        public int getCount() {
            return mProductEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HoldView holdView;
            // The item is fetched before the recycle check so that new and reused rows are both
            // bound to the current position.
            final ProductEntity productEntity = mProductEntities.get(position);
            if (convertView == null) {
                // A row is inflated only once, and a HoldView with its child views is stored in
                // the tag, so recycled rows skip inflation and the findViewById lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_layout_class_product_item, null);
                holdView = new HoldView();
                holdView.init(convertView);
                convertView.setTag(holdView);
            }

            // The holder is read back from the tag in both branches, so new and recycled rows
            // follow the same binding path.
            holdView = (HoldView) convertView.getTag();
            holdView.initValue(productEntity);

            return convertView;
        }

        /**
         * Caches one row's child views and the product currently shown in it.
         */
        private class HoldView {
            private ImageView mProductImage;
            private TextView mProductName;
            private TextView mProductScore;
            private TextView mProductReturnScore;
            private ProductEntity mItem;
            private View mView;
            private View mProductScoreMoudle;
            private ImageView mCompanyCredit;

            public void init(View view) {
                mView = view;
                mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_class_product_item_image);
                mProductName = (TextView) mView.findViewById(R.id.shop_layout_class_product_item_name);
                mProductScore = (TextView) mView.findViewById(R.id.shop_layout_class_product_item_price);
                mProductReturnScore = (TextView) mView.findViewById(R.id.shop_layout_class_product_item_return_price);
                mProductScoreMoudle = mView.findViewById(R.id.shop_layout_class_product_item_return_price_moudle);
                mCompanyCredit = (ImageView) view.findViewById(R.id.common_company_credit);
            }

            public void initValue(final ProductEntity productEntity) {
                // The listener reads mItem at click time rather than capturing the parameter, so a
                // recycled row opens the product it currently shows.
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator navigator = new Navigator();
                        navigator.navigateToProductInfo(mContext, mItem.getId());
                    }
                });

                mItem = productEntity;

                ImageLoaderManager.loaderFromUrl(productEntity.getImage(), mProductImage);
                mProductName.setText(productEntity.getName());
                mProductScore.setText(productEntity.getScore());
                mProductReturnScore.setText(productEntity.getReturnScore());
                // Hands the return-score block to NetCheckIsShowVoucherModeView, which decides how
                // it is shown, again on every bind.
                new NetCheckIsShowVoucherModeView().isShowVoucherView(mProductScoreMoudle);
                int resourceId = ProductBankMarkIsShow.getCompanyCredit(productEntity.warranty_level);
                // -1 means no credit badge for this warranty level, so any previous image is cleared.
                if (resourceId != -1) {
                    mCompanyCredit.setImageResource(resourceId);
                } else {
                    mCompanyCredit.setImageDrawable(null);
                }
            }
        }
    }
}
