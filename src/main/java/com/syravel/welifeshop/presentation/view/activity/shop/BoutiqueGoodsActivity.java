/*
 * Shows the recommended products as a paged, pull-to-refresh grid of two columns. It works like
 * the bond product screen: onCreate adds BoutiqueGoodsFregment, and bandData requests one page
 * from GetBoutiqueGoodsLogic with pageTool's page and limit. The subscriber stores each page in
 * mMoreAdapterData and signals the base class, then initAdapterData or moreAddData builds
 * mAllAdapterData. The adapter listener and row holders read only from that accumulated data, so
 * initAdapterData must have run before them. Each row reuses the new-products item layout and
 * opens the product's detail page when tapped.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BoutiqueGoodsEntity;
import com.syravel.welifeshop.domain.common.logic.GetBoutiqueGoodsLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.presentation.view.fragment.BasePullGirdViewFragment;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

public class BoutiqueGoodsActivity extends BaseTitleActivity {
	public BoutiqueGoodsActivity() {
	}
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, BoutiqueGoodsActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_boutique_goods);
		setTitleName("精品推荐");
		addFragment(R.id.shop_boutique_goods_context, new BoutiqueGoodsFregment());
	}



	public static class BoutiqueGoodsFregment extends BasePullGirdViewFragment {
		@Override
		public void setGirdViewAttribute() {
			setGirdViewNumColumns(2);
			// The spacing dimension is converted to pixels and truncated to int.
			setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
			setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
		}

		@Override
		public void bandData() {
			// A new logic instance is obtained for each request.
			GetBoutiqueGoodsLogic getBoutiqueGoodsLogic = CommonComponent.GetBoutiqueGoodsLogic();
			// Page and limit are passed as strings, for example "1" and "10".
			getBoutiqueGoodsLogic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
			getBoutiqueGoodsLogic.execute(new GetBoutiqueGoodsLogicResult(getActivity()));
		}

		@Override
		public void initAdapterData() {
			// Shares the first page's object rather than copying it, so later pages are appended
			// into it.
			mAllAdapterData = mMoreAdapterData;
		}

		@Override
		public void moreAddData() {
			// Appends the newest page; for example, 10 items followed by a page of 6 gives 16
			// rows.
			mAllAdapterData.data.addAll(mMoreAdapterData.data);
		}

		@Override
		public String getTotalPage() {
			// The total page count comes from the most recently received page.
			return mMoreAdapterData.totalPage;
		}

		@Override
		public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
			return new MyBaseMyAdapterListener();
		}

		//结果
		private BoutiqueGoodsEntity mMoreAdapterData, mAllAdapterData;

		private class GetBoutiqueGoodsLogicResult extends ShowLoadingSubscriber<BoutiqueGoodsEntity> {

			public GetBoutiqueGoodsLogicResult(Context context) {
				super(context);
			}

			@Override
			public void onError1(Throwable e) {
				onBasePullGirdViewFailed(e);
			}

			@Override
			public void onNext1(BoutiqueGoodsEntity boutiqueGoodsEntity) {
				// The page is stored before the base class is notified, since the hooks it calls
				// read this field.
				mMoreAdapterData = boutiqueGoodsEntity;
				onBasePullGirdViewSuccess();
			}
		}

		private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {

			@Override
			public int getDataSize() {
				// The row count is the size of the accumulated list.
				return mAllAdapterData.data.size();
			}

			@Override
			public BaseMyAdapter.BaseHoldView getBaseHoldView() {
				return new MyBaseHoldView();
			}
		}

		private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView {
			private BoutiqueGoodsEntity.BoutiqueGoodsItem mItem;

			private TextView mProductName;
			private TextView mProductScore;
			private TextView mProductReturnScore;
			private ImageView mProductImage;
			private View mProductReturnScoreMoudle;
			private View mView;

			private TextView mBankMark;
			private ImageView mProductPayMode;
			private TextView mPriceDanWei;

			private ImageView mCompanyCredit;

			@Override
			public View initView() {
				// Reuses the new-products row layout and its view ids.
				mView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_layout_most_news_product_list_item, null);
				mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
				mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
				mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
				mProductReturnScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_get);
				mProductReturnScoreMoudle = mView.findViewById(R.id.shop_layout_most_news_product_list_item_get_moudle);

				mBankMark = (TextView) mView.findViewById(R.id.product_list_item_band_mark);
				mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
				mPriceDanWei = (TextView) mView.findViewById(R.id.shop_price_dan_wei);
				mCompanyCredit = (ImageView) mView.findViewById(R.id.common_company_credit);
				return mView;
			}

			@Override
			public void initValues(int postion) {
				// The item is kept in a field so the click listener reads the row's current item
				// when tapped.
				mItem = mAllAdapterData.data.get(postion);
				ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
				mProductName.setText(mItem.name);
				// The price shows unit_str alone, without the quota suffix used on the
				// new-products screen.
				mProductScore.setText(mItem.unit_str);
				mProductReturnScore.setText(mItem.returnScore);
                new NetCheckIsShowVoucherModeView().isShowVoucherView(mProductReturnScoreMoudle);

				mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(mItem.mIsCanBankBuy));
				mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(mItem.mIsCanBankBuy));
				mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(mItem.mIsCanBankBuy));
				// -1 means no badge resource for this level, and the image view is then
				// cleared.
				int mCompanyCreditInt = ProductBankMarkIsShow.getCompanyCredit(mItem.warranty_level);
				if (mCompanyCreditInt != -1) {
					mCompanyCredit.setImageResource(mCompanyCreditInt);
				} else {
					mCompanyCredit.setImageDrawable(null);
				}

				// The listener is set again on every bind, so a tap always uses the item bound
				// last.
				mView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						new Navigator().navigateToProductInfo(getActivity(), mItem.id);
					}
				});
			}
		}
	}
}
