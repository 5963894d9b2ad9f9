/*
 * Shows a paged, pull-to-refresh grid of bond products by filling the hooks of
 * BasePullGirdViewFragment. The activity only sets the layout and title and adds GirdViewFagment
 * on a fresh start. bandData requests one page through GetBondProductListLogic using pageTool's
 * page and limit. The result subscriber stores that page in mMoreProductBondEntity and signals the
 * base class. initAdapterData then makes that page the whole data set, or moreAddData appends its
 * items, and the adapter listener and row holders read only from mAllProductBondEntity, so
 * initAdapterData must run before either of them.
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
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductBondEntity;
import com.syravel.welifeshop.domain.shop.logic.GetBondProductListLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.presentation.view.fragment.BasePullGirdViewFragment;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

/** 债务对冲*/
public class BondProductActivity extends BaseTitleActivity {
	public BondProductActivity() {
	}

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, BondProductActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_activity_bond_product);
		setTitleName("债务对冲");
		// After a re-creation the fragment manager restores the fragment added earlier, so adding
		// one again would stack a second grid in the same container.
		if (savedInstanceState == null) {
			addFragment(R.id.product_activity_bond_product_list, new GirdViewFagment());
		}
	}

	public static class GirdViewFagment extends BasePullGirdViewFragment {
		//债务冲销列表接实现
		private ProductBondEntity mMoreProductBondEntity, mAllProductBondEntity;
		/**
		 * Fetched again from ShopComponent on every bandData call rather than kept between
		 * requests.
		 */
		private GetBondProductListLogic mBondProductListLogic;
		@Override
		public void setGirdViewAttribute() {
			// Two columns with equal horizontal and vertical spacing; the dimension in pixels is
			// truncated to int by the cast.
			setGirdViewNumColumns(2);
			setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
			setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
		}

		@Override
		public void bandData() {
			mBondProductListLogic = ShopComponent.getBondProductListLogic();
			// Page and limit are sent as strings built by concatenation; for example, page 2 and
			// limit 10 become "2" and "10".
			mBondProductListLogic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
			mBondProductListLogic.execute(new BondProductListResult(getActivity()));
		}

		@Override
		public void initAdapterData() {
			// This shares the page object rather than copying it, so later moreAddData calls
			// append into this first page's item list.
			mAllProductBondEntity = mMoreProductBondEntity;
		}

		@Override
		public void moreAddData() {
			// Adds the newest page's items to the accumulated list; for example, a first page of
			// 10 items followed by a page of 8 gives 18 rows.
			mAllProductBondEntity.mProductItems.addAll(mMoreProductBondEntity.mProductItems);
		}

		@Override
		public String getTotalPage() {
			// Always taken from the most recently received page.
			return mMoreProductBondEntity.totalPage;
		}

		@Override
		public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
			return new MyBaseMyAdapterListener();
		}

		private class BondProductListResult extends ShowLoadingSubscriber<ProductBondEntity> {
			public BondProductListResult(Context context) {
				super(context);
			}

			@Override
			public void onError1(Throwable e) {
				onBasePullGirdViewFailed(e);
			}

			@Override
			public void onNext1(ProductBondEntity productBondEntity) {
				// The page is stored before the base class is notified, because the hooks it then
				// calls read mMoreProductBondEntity.
				mMoreProductBondEntity = productBondEntity;
				onBasePullGirdViewSuccess();
			}
		}


		private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {

			@Override
			public int getDataSize() {
				// The grid size is the accumulated list, not just the last page.
				return mAllProductBondEntity.mProductItems.size();
			}

			@Override
			public BaseMyAdapter.BaseHoldView getBaseHoldView() {
				return new MyBaseHoldView();
			}
		}

		private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView {
			private ProductBondEntity.ProductItem mItem;
			private TextView mProductName;
			private TextView mProductScore;
			private TextView mProductReturnScore;
			private ImageView mProductImage;
			private View mProductReturnScoreMoudle;
			private View mView;

			private TextView mBankMark;
			private ImageView mProductPayMode;
			TextView mPriceDanWei;

			private ImageView mCompanyCredit;

			@Override
			public View initView() {
				mView = LayoutInflater.from(getActivity()).inflate(R.layout.product_activity_bond_product_list_item, null);
				mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
				mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
				mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
				mProductReturnScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_get);
				mProductReturnScoreMoudle = mView.findViewById(R.id.shop_layout_most_news_product_list_item_get_moudle);

				mBankMark = (TextView) mView.findViewById(R.id.product_list_item_band_mark);
				mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
				mPriceDanWei = (TextView) mView.findViewById(R.id.shop_price_dan_wei);
				mCompanyCredit = (ImageView) mView.findViewById(R.id.common_company_credit);

                // Stores this holder on its row view.
                mView.setTag(this);
				return mView;
			}

			@Override
			public void initValues(int postion) {
				// The item is kept in a field so the click listener below reads it at click time
				// and opens the product the row currently shows.
				mItem = mAllProductBondEntity.mProductItems.get(postion);
				ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
				mProductName.setText(mItem.name);
				// Unlike the new-products grid, the price shows unit_str alone, with no quota
				// suffix.
				mProductScore.setText(mItem.unit_str);
				mProductReturnScore.setText(mItem.returnScore);
                new NetCheckIsShowVoucherModeView().isShowVoucherView(mProductReturnScoreMoudle);

				mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(mItem.mIsCanBankBuy));
				mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(mItem.mIsCanBankBuy));
				mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(mItem.mIsCanBankBuy));
				int mCompanyCreditInt = ProductBankMarkIsShow.getCompanyCredit(mItem.warranty_level);
				if (mCompanyCreditInt != -1) {
					mCompanyCredit.setImageResource(mCompanyCreditInt);
				} else {
					mCompanyCredit.setImageDrawable(null);
				}

				// The listener is set again on every bind, so it always uses the current mItem.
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
