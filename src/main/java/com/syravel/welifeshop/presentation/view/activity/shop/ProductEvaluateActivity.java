/*
 * Shows a product's reviews in four tabs whose titles carry review counts. onCreate inflates the
 * layout, binds mTab and mViewPager through ButterKnife, then asks a presenter for the comment
 * counts of the goods id in the "id" extra. Only when the counts arrive does EvaluaterCountResult
 * build the fragments, the pager adapter, the title bar and the tab styling; on failure only a
 * toast is shown and the pager gets no adapter. Each fragment receives the goods id and a level
 * string, and the fragment list order matches the tab title order.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.CommentCountEntity;
import com.syravel.welifeshop.external.view.nav.line_slide.FragmentViewPagerAdapter;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;
import com.syravel.welifeshop.presentation.presenter.GetProductComentNumPresenter;
import com.syravel.welifeshop.presentation.view.IGetProductCommentNumView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.ProductEvaluateFragment;
import com.syravel.welifeshop.util.constant.IntConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */
public class ProductEvaluateActivity extends BaseTitleActivity {



    /**
     * Package-private so the generated ViewBinder can assign it during ButterKnife.bind.
     */
    PagerSlidingTabStrip mTab;
    ViewPager mViewPager;

    /**
     * Built by initFragment; the adapter pairs fragments with titles by index, so this order must
     * match getTags.
     */
    private List<Fragment> mFragments;


    /**
     * The goods id goes under the "id" extra, read by both getEvaluaterCountByNet and
     * initFragment.
     */
    public static Intent getCallingIntent(Context context,String goodsId){
        Intent intent=new Intent(context,ProductEvaluateActivity.class);
        intent.putExtra("id",goodsId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating, binding or starting the count request is printed and
        // swallowed, leaving the activity open.
        try {
            setContentView(R.layout.shop_product_evaluate);
            // Must follow setContentView so the binder can find the tab and pager views in the
            // layout.
            ButterKnife.bind(this);
            getEvaluaterCountByNet();
        }catch (Exception ex){
            ex.printStackTrace();;
        }
    }

    private void getEvaluaterCountByNet() {
        GetProductComentNumPresenter presenter=new GetProductComentNumPresenter(ShopComponent.getGoodsCommentCountLogic());
        // The callback and this activity are handed over together; the count result returns
        // through EvaluaterCountResult.
        presenter.setView(new EvaluaterCountResult(),this);
        presenter.getCommentCount(getIntent().getStringExtra("id"));
    }

    private class EvaluaterCountResult  implements IGetProductCommentNumView{

        @Override
        public void getCommentCountSuccess(CommentCountEntity commentCountEntity) {
            // Fragments are created first because the adapter takes the finished list.
            initFragment();
            FragmentViewPagerAdapter adapter=new FragmentViewPagerAdapter(getSupportFragmentManager(),mFragments,getTags(commentCountEntity));
            mViewPager.setAdapter(adapter);
            setTitleName("商品评价");
            setLineIsShow(true);
            // The strip is attached after the pager has its adapter so it can read the four page
            // titles.
            mTab.setViewPager(mViewPager);
            setTabsValue(mTab,getResources().getDisplayMetrics());
        }

        /**
         * Example: good, neutral and bad counts of 12, 3 and 1 give titles "全部", "好评(12)",
         * "中评(3)", "差评(1)"; index 0 shows no count.
         */
        private String[] getTags(CommentCountEntity commentCountEntity) {
            String[]result=new String[4];
            result[0]="全部";
            result[1]="好评("+commentCountEntity.getmGoodCount()+")";
            result[2]="中评("+commentCountEntity.getmNorCount()+")";
            result[3]="差评("+commentCountEntity.getmBadCount()+")";
            return result;
        }

        @Override
        public void getComentCountFailed(String message) {
            showToastMessage(message);
        }
    }

    private void initFragment() {
        String goodsId=getIntent().getStringExtra("id");
        mFragments=new ArrayList<>();
        ProductEvaluateFragment fragment=new ProductEvaluateFragment();
        ProductEvaluateFragment goodFragment=new ProductEvaluateFragment();
        ProductEvaluateFragment norFragment=new ProductEvaluateFragment();
        ProductEvaluateFragment badFragment=new ProductEvaluateFragment();
        // Tabs run all, good, neutral, bad in the same order as getTags; the three filtered
        // fragments get levels "1", "2" and "3" respectively.
        fragment.setArguments(createBundle(goodsId,""));
        goodFragment.setArguments(createBundle(goodsId,"1"));
        norFragment.setArguments(createBundle(goodsId,"2"));
        badFragment.setArguments(createBundle(goodsId,"3"));
        mFragments.add(fragment);
        mFragments.add(goodFragment);
        mFragments.add(norFragment);
        mFragments.add(badFragment);
    }

    /**
     * A new Bundle is built for every fragment, so no two fragments share argument objects.
     */
    private Bundle createBundle(String goodsId, String goodsLevel) {
        Bundle bundle=new Bundle();
        bundle.putString("goodsId",goodsId);
        bundle.putString("level",goodsLevel);
        return bundle;
    }

    /**
     * Sizes pass through TypedValue.applyDimension to become pixels for this screen's density and
     * are truncated by the int cast; for example at a density of 2.0 the 3dp indicator becomes 6
     * pixels and the 1dp underline 2 pixels, while text uses IntConstant.TabTextSize in sp.
     */
    private void setTabsValue(PagerSlidingTabStrip tabs, DisplayMetrics dm) {
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1, dm));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3, dm));
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, IntConstant.TabTextSize, dm));
        tabs.setIndicatorColor(Color.parseColor("#ff3636"));
        tabs.setSelectedTextColor(Color.parseColor("#ff3636"));
        tabs.setTextColor(Color.parseColor("#000000"));
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
