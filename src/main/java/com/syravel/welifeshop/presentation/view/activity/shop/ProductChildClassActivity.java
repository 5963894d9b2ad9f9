/*
 * Shows the sub-categories of one product category, whose parent id arrives in the "id" extra, and
 * opens the product list for a tapped sub-category. onCreate finds the list, registers the click
 * handler, then starts the sub-category logic with the parent id. The subscriber stores the
 * returned list in mProductCategoryEntities and builds the adapter from that same list, so a
 * clicked row's position is a valid index into the stored field. Each click passes both the parent
 * id and the tapped child's id to the navigator.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductSubCategoryListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

import java.util.List;

public class ProductChildClassActivity extends BaseTitleActivity {

    private GetProductSubCategoryListLogic mGetProductSubCategoryLogic;
    private ListView mList;
    /**
     * Filled only in the subscriber's onNext1; the list view has no rows before then, so the click
     * handler only reads it after it is set.
     */
    private List<ProductCategoryEntity> mProductCategoryEntities;

    /**
     * The parent category id travels under the "id" extra, which onCreate reads both for the load
     * and again on every click.
     */
    public static Intent getCallingIntent(Context context, String parentCategoryId){
        Intent intent=new Intent(context,ProductChildClassActivity.class);
        intent.putExtra("id",parentCategoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_product_child_class);
        setTitleName("商品分类");
        mList=(ListView)findViewById(R.id.shop_activity_product_child_class_list);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Navigator navigator=new Navigator();
                // The position maps straight into mProductCategoryEntities because the adapter
                // wraps that exact list; the parent id is re-read from the launching intent each
                // time.
                navigator.navgateToGetProductByClass(ProductChildClassActivity.this,getIntent().getStringExtra("id"),mProductCategoryEntities.get(position).getId());
            }
        });
        mGetProductSubCategoryLogic= ShopComponent.getProductSubCategoryListLogic();
        // Params are set before execute so the request is made for this screen's parent category.
        mGetProductSubCategoryLogic.setParams(getIntent().getStringExtra("id"));
        // The subscriber is bound to this activity as its context; results come back through its
        // onNext1 and onError1 overrides.
        mGetProductSubCategoryLogic.execute(new GetProductSubCategorySubCategory(this));
    }

    /**
     * Adapter over a fixed list: getCount is the list size and each row shows only the category
     * name.
     */
    private static class ProductChildAdapter extends BaseAdapter{
        private Context mContext;
        private List<ProductCategoryEntity>mCategoryEntities;

        public ProductChildAdapter(Context context,List<ProductCategoryEntity>categoryEntities){
            mContext=context;
            mCategoryEntities=categoryEntities;
        }
        @Override
        public int getCount() {
            return mCategoryEntities.size();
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
            ProductCategoryEntity entity=mCategoryEntities.get(position);
            // Only new row views are inflated and given a holder in their tag; recycled views
            // reuse their stored holder, so findViewById runs once per row view.
            if(convertView==null){
                convertView= LayoutInflater.from(mContext).inflate(R.layout.shop_layout_product_child_class_list_item,null);
                HoldView holdView=new HoldView();
                holdView.init(convertView);
                convertView.setTag(holdView);
            }
            HoldView holdView=(HoldView)convertView.getTag();
            // Runs for new and recycled rows alike, so a reused view is always rebound to the
            // category at this position.
            holdView.initValues(entity);
            return convertView;
        }
        /**
         * Caches the row's name TextView; init must run on a view before initValues can set text.
         */
        private class HoldView{
            TextView mName;
            public void init(View view){
                mName=(TextView)view.findViewById(R.id.shop_layout_product_child_class_list_item_menutext);
            }
            public void initValues(ProductCategoryEntity entity){
                mName.setText(entity.getName());
            }
        }
    }

    /**
     * On success it stores the list and installs a new adapter over it; on error it shows the
     * throwable's message as a toast; completion does nothing.
     */
    private class  GetProductSubCategorySubCategory extends ShowLoadingSubscriber<List<ProductCategoryEntity>>{
        public GetProductSubCategorySubCategory(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductCategoryEntity> productCategoryEntities) {
            // Assigned before the adapter is set so the rows shown and the click lookups use the
            // same list.
            mProductCategoryEntities=productCategoryEntities;
            ProductChildAdapter adapter=new ProductChildAdapter(ProductChildClassActivity.this,productCategoryEntities);
            mList.setAdapter(adapter);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
