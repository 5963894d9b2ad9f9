/*
 * Loads the main categories once per view creation through the product category logic, builds a
 * CategoryLeftAdapter over the result and registers this fragment as that adapter's click
 * listener. Each row click, and the automatic click on the first row after loading, goes through
 * clickItem to the SubRefListener with the category id. If no listener is set at that moment, the
 * id is dropped. A host that wants the initial selection must therefore set the listener before
 * the load finishes.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.CategoryLeftAdapter;

import java.util.List;

/**
 * 分类左边的主分类列表。点击一个主分类（加载后默认第一个）时通知监听者刷新子分类。
 */
public class CategoryLeftFragment extends BaseFragment implements CategoryLeftAdapter.onClickItemListener {

    private ListView mCategory;
    private SubRefListener mSubRefListener;

    public interface SubRefListener {
        void refSub(String category);
    }

    public void setSubRefListener(SubRefListener listener) {
        mSubRefListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_fragment_main_menu_left_fragment, container, false);
        mCategory = (ListView) view.findViewById(R.id.menu_fragment_main_menu_left_fragment_listview);
        // The result arrives in GetProductCategorySubscriber, which uses mCategory, so the list
        // view is looked up before the request starts.
        ShopComponent.getGetProductCategoryLogic().execute(new GetProductCategorySubscriber(getActivity()));
        return view;
    }

    @Override
    public void clickItem(String id) {
        if (mSubRefListener != null) {
            mSubRefListener.refSub(id);
        }
    }

    private class GetProductCategorySubscriber extends ShowLoadingSubscriber<List<ProductCategoryEntity>> {

        public GetProductCategorySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // On failure the list gets no adapter and no sub category refresh is sent.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductCategoryEntity> list) {
            CategoryLeftAdapter adapter = new CategoryLeftAdapter(getActivity(), list);
            adapter.setOnClickItemListener(CategoryLeftFragment.this);
            mCategory.setAdapter(adapter);
            // The adapter highlights the first row, so its sub categories load at once.
            if (list.size() > 0) {
                clickItem(list.get(0).getId());
            }
        }
    }
}
