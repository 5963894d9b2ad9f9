/*
 * Lists the top-level product categories and opens the sub-category screen for a tapped one.
 * onCreate finds the list, starts the category list logic and registers the click handler. The
 * subscriber stores the returned list and builds the adapter from that same list, so a row
 * position indexes mCategoryEntities. Only the tapped category's id is passed to the navigator.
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
import com.syravel.welifeshop.domain.shop.logic.GetProductCategoryListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

import java.util.List;

public class ProductParentClassActivity extends BaseTitleActivity {
    private GetProductCategoryListLogic mCategoryListLogic;
    /**
     * Assigned only in the subscriber's onNext1; the list has no rows before then, so clicks only
     * read it once it is set.
     */
    private List<ProductCategoryEntity>mCategoryEntities;

    private ListView mList;
    /**
     * Carries no extras because the top-level list needs no parameter.
     */
    public static Intent getCallingIntent(Context context){
        Intent intent=new Intent(context,ProductParentClassActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_product_parent_class);
        setTitleName("商品分类");
        mList=(ListView)findViewById(R.id.shop_product_parent_class_list);
        mCategoryListLogic= ShopComponent.getProductCategoryListLogic();
        // Executed without setParams, unlike the sub-category screen, since no parent id applies
        // here.
        mCategoryListLogic.execute(new CategoryListscriber(this));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Navigator navigator=new Navigator();
                // The tapped category's id is handed on for the sub-category screen; the position
                // indexes the same list the adapter shows.
                navigator.navgateToProductChildClass(ProductParentClassActivity.this, mCategoryEntities.get(position).getId());
            }
        });
    }

    /**
     * 商品一级分类
     */
    private static class ProductParentAdapter extends BaseAdapter {
        /**
         * Used only to get a LayoutInflater for the row layout.
         */
        private Context mContext;
        private List<ProductCategoryEntity>mCategoryEntities;
        public ProductParentAdapter(Context context,List<ProductCategoryEntity>categoryEntities){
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
            // New row views inflate the item layout and store a holder in their tag; recycled
            // views skip this and reuse their holder.
            if(convertView==null){
                convertView= LayoutInflater.from(mContext).inflate(R.layout.shop_layout_product_parent_class_list_item,null);
                HoldView holdView=new HoldView();
                holdView.init(convertView);
                convertView.setTag(holdView);
            }
            HoldView holdView=(HoldView)convertView.getTag();
            // Runs on every call, so a recycled view always shows the current category's name.
            holdView.initValues(entity);
            return convertView;
        }

        /**
         * Holds the name TextView found once per row view; init must run before initValues.
         */
        private class HoldView {
            TextView mName;
            public void init(View view){
                mName=(TextView)view.findViewById(R.id.shop_product_parent_class_list_item_menutext);
            }
            public void initValues(ProductCategoryEntity entity){
                mName.setText(entity.getName());
            }
        }
    }

    /**
     * Success stores the list and then installs a new adapter over it; errors show the throwable's
     * message as a toast; completion does nothing.
     */
    private class CategoryListscriber extends ShowLoadingSubscriber<List<ProductCategoryEntity>> {

        public CategoryListscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductCategoryEntity> productCategoryEntities) {
            // Stored before the adapter is set so clicks and rows share one list.
            mCategoryEntities=productCategoryEntities;
            ProductParentAdapter adapter=new ProductParentAdapter(ProductParentClassActivity.this,productCategoryEntities);
            mList.setAdapter(adapter);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
