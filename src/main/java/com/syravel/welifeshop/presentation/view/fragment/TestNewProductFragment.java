/*
 * Fills a two-column paged grid with allotment products by implementing the hooks of
 * BasePullGirdViewFragment. bandData requests the page that pageTool currently points at. The
 * subscriber stores each response in mMoreAdapterData and then reports success or failure to the
 * base class. initAdapterData makes that page the whole data set, and moreAddData appends its
 * items. The adapter listener and the row holder read mAllAdapterData for the size and contents of
 * each row, so a page must have arrived before any of them run.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity;
import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;

public class TestNewProductFragment extends BasePullGirdViewFragment {

	/**
	 * Everything shown in the grid. After initAdapterData it is the same object as the first
	 * page's response, so appending grows that response's list.
	 */
	private AllotmentProductEntity mAllAdapterData;
	/**
	 * The most recent page received, replaced on every successful request.
	 */
	private AllotmentProductEntity mMoreAdapterData;
	
	@Override
	public void setGirdViewAttribute() {
		setGirdViewNumColumns(2);
		setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
		setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
	}
	
	@Override
	public void bandData() {
		AllotmentMgrLogic.GetAllotmentProductListLogic logic = CommonComponent.GetAllotmentProductListLogic();
		// The page number and page size come from pageTool and are sent as strings; the other
		// arguments are passed as they stand.
		logic.setParams("", "1", "1", "" + pageTool.getPage(), "" + pageTool.getLimit(), 4);
		logic.execute(new GetAllotmentProductListListener(getActivity()));
	}
	
	@Override
	public void initAdapterData() {
		// Assigns the reference, so a first load or a reload makes the latest page the entire data
		// set.
		mAllAdapterData = mMoreAdapterData;
	}
	
	@Override
	public void moreAddData() {
		// Needs initAdapterData to have run first, otherwise mAllAdapterData is null.
		mAllAdapterData.mAllotmentProductList.addAll(mMoreAdapterData.mAllotmentProductList);
	}
	
	@Override
	public String getTotalPage() {
		// Taken from the latest response, as a string.
		return mMoreAdapterData.totalPage;
	}
	
	@Override
	public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
		return new MyBaseMyAdapterListener();
	}
	
	private class GetAllotmentProductListListener extends ShowLoadingSubscriber<AllotmentProductEntity> {
		public GetAllotmentProductListListener(Context context) {
			super(context);
		}

		@Override
		public void onError1(Throwable e) {
			onBasePullGirdViewFailed(e);
		}

		@Override
		public void onNext1(AllotmentProductEntity mAllotmentProductEntity) {
			// Stored before success is signalled, because the base-class hooks called next read
			// this field.
			mMoreAdapterData = mAllotmentProductEntity;
			onBasePullGirdViewSuccess();
		}
	}
	
	private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {
		@Override
		public int getDataSize() {
			// The size of the combined list across all loaded pages.
			return mAllAdapterData.mAllotmentProductList.size();
		}

		@Override
		public BaseMyAdapter.BaseHoldView getBaseHoldView() {
			return new MyBaseHoldView();
		}
	}
	
	private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView {
		private AllotmentProductEntity.AllotmentProductItem mItem;
		private View mView;
		private ImageView mProductImage;
		private TextView mProductName;
		private TextView mProductScore;
		private ImageView mProductPayMode;
		
		@Override
		public View initView() {
			// Inflates a new row view each time it is called, with no parent.
			mView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_layout_allotment_list_item, null);
			mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
			mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
			mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
			mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
			return mView;
		}

		@Override
		public void initValues(int position) {
			// The position indexes the combined list, so a row on a later page reads an item that
			// moreAddData appended.
			mItem = mAllAdapterData.mAllotmentProductList.get(position);
			ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
			mProductName.setText(mItem.name);
			mProductScore.setText(mItem.score);
			
			// Every row gets the icon for the same fixed pay-mode value, whatever the item is.
			mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode("7"));

			
			mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads mItem when clicked, so it opens the item most recently bound into this
					// holder.
					new Navigator().navigateToProductInfoByAllotmentActivity(getActivity(), mItem.id, "3");
				}
			});
		}
	}

}
