/*
 * Fills a list with product review rows. For each comment entity a row shows the reviewer's
 * avatar, name and time, picture thumbnails that open a large-image screen when tapped, a grid of
 * read-only tags and four rating bars. getView inflates a row only when no recycled view is given,
 * and it caches the row's child views in a HoldView stored as the row's tag. Each bind then runs
 * bandImage, bandTags and addRating, which clear what an earlier comment left in a recycled row
 * before filling it from the current one.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;
import com.syravel.welifeshop.external.view.CircleImageView;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.external.view.MyRatingBar;
import com.syravel.welifeshop.presentation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ProductEvaluateAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * The adapter keeps the caller's list reference and reads it by index in getCount and getView,
	 * so the list must be non-null.
	 */
	private List<GoodsCommentEntity> mGoodsCommentEntities;

	public ProductEvaluateAdapter(Context context, List<GoodsCommentEntity> goodsCommentEntities) {
		super();
		this.mContext = context;
		this.mGoodsCommentEntities = goodsCommentEntities;
	}

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, ProductEvaluateAdapter.class);
	}

	@Override
	public int getCount() {
		return mGoodsCommentEntities.size();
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
		GoodsCommentEntity entiity = mGoodsCommentEntities.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_product_evaluate_list_item, null);
			HoldView holer = new HoldView();
			holer.mPeople = (CircleImageView) convertView.findViewById(R.id.shop_product_evaluate_list_item_people);
			holer.mName = (TextView) convertView.findViewById(R.id.shop_product_evaluate_list_item_people_name);
			holer.mTime = (TextView) convertView.findViewById(R.id.shop_product_evaluate_list_item_time);
			holer.mRating1 = (ViewGroup) convertView.findViewById(R.id.shop_product_evaluate_list_item_rating1);
			holer.mRating2 = (ViewGroup) convertView.findViewById(R.id.shop_product_evaluate_list_item_rating2);
			holer.mRating3 = (ViewGroup) convertView.findViewById(R.id.shop_product_evaluate_list_item_rating3);
			holer.mRating4 = (ViewGroup) convertView.findViewById(R.id.shop_product_evaluate_list_item_rating4);
			holer.mImageView1 = (ImageView) convertView.findViewById(R.id.shop_product_evaluate_list_item_image1);
			holer.mImageView2 = (ImageView) convertView.findViewById(R.id.shop_product_evaluate_list_item_image2);
			holer.mImageView3 = (ImageView) convertView.findViewById(R.id.shop_product_evaluate_list_item_image4);
			holer.mTags = (GridView) convertView.findViewById(R.id.shop_product_evaluate_list_item_tag);
			holer.mClickImageShowBigHint = (TextView) convertView.findViewById(R.id.shop_product_evaluate_list_item_click_image_hint);
			// Storing the holder as the tag lets later binds of this recycled row skip the
			// findViewById lookups; it is read back just below for new and recycled rows alike.
			convertView.setTag(holer);
		}

		HoldView holer = (HoldView) convertView.getTag();

		ImageLoaderManager.loaderFromUrl(entiity.getmUserImage(),holer.mPeople);
		holer.mName.setText(entiity.getmUserName());
		holer.mTime.setText(entiity.getmAddTime());

		// These three steps always overwrite a recycled row's previous state, so none may be
		// skipped even when a comment has no pictures or tags.
		bandImage(holer, entiity);
		bandTags(holer, entiity);
		addRating(holer, entiity);

		return convertView;
	}

	private void bandImage(HoldView holer, GoodsCommentEntity entiity) {
		// Everything starts hidden, so a row that showed three pictures for an earlier comment
		// shows none of them unless the current comment supplies them.
		holer.mImageView1.setVisibility(View.GONE);
		holer.mImageView2.setVisibility(View.GONE);
		holer.mImageView3.setVisibility(View.GONE);
		holer.mClickImageShowBigHint.setVisibility(View.GONE);
		
		List<ImageView> imageViews = new ArrayList<ImageView>();
		imageViews.add(holer.mImageView1);
		imageViews.add(holer.mImageView2);
		imageViews.add(holer.mImageView3);
		
		// Each picture URL goes to the thumbnail at the same index, and the hint appears once
		// there is at least one URL. For example, two URLs make thumbnails one and two visible
		// while the third stays gone, and zero URLs leave the hint hidden.
		for (int i = 0; i < entiity.mPic.size(); i++) {
			holer.mClickImageShowBigHint.setVisibility(View.VISIBLE);
			imageViews.get(i).setVisibility(View.VISIBLE);
			// The URL is kept in the view's tag so the click handler reads the picture of the view
			// that was tapped.
			imageViews.get(i).setTag(entiity.mPic.get(i));
			
			ImageLoaderManager.loaderFromUrl(entiity.mPic.get(i), imageViews.get(i));
			
			// A new listener replaces the old one on every bind, so a recycled thumbnail opens the
			// current comment's picture.
			imageViews.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tag = (String) v.getTag();
					new Navigator().navgateToProductEvaluateBigImageActivity(mContext, tag);
				}
			});
		}

	}

	private void bandTags(HoldView holer, GoodsCommentEntity entiity) {
		// A fresh tag adapter is built per bind, so the grid lists the tags of the comment now
		// shown.
		ProductEvaluateTagAdapter adapter = new ProductEvaluateTagAdapter(mContext, entiity);
		holer.mTags.setAdapter(adapter);
	}

	/**
	 * Builds four new rating bars from the entity's rate strings and swaps them into the four
	 * containers. For example, "4" is parsed by Integer.valueOf and set as rating 4.
	 */
	private void addRating(HoldView holder, GoodsCommentEntity entity) {
		MyRatingBar myRating1 = new MyRatingBar(mContext);
		MyRatingBar myRating2 = new MyRatingBar(mContext);
		MyRatingBar myRating3 = new MyRatingBar(mContext);
		MyRatingBar myRating4 = new MyRatingBar(mContext);
		// Any failure, such as a non-numeric rate string or a missing rate object, is swallowed.
		// Bars set before the failure keep their value, the rest keep the rating they were created
		// with, and all four are still shown.
		try {
		    myRating1.setRating(Integer.valueOf(entity.getmRate().getmBabyAndDescriptionMatch()));
		    myRating2.setRating(Integer.valueOf(entity.getmRate().getmSellerShippingSpeed()));
		    myRating3.setRating(Integer.valueOf(entity.getmRate().getmLogisticsCompanyService()));
		    myRating4.setRating(Integer.valueOf(entity.getmRate().getmLogisticsPersonService()));
		} catch (Exception e) {
		}
		// Clearing first stops a recycled row from gaining one extra bar per container on each
		// bind.
		holder.mRating1.removeAllViews();
		holder.mRating2.removeAllViews();
		holder.mRating3.removeAllViews();
		holder.mRating4.removeAllViews();
		holder.mRating1.addView(myRating1.getView());
		holder.mRating2.addView(myRating2.getView());
		holder.mRating3.addView(myRating3.getView());
		holder.mRating4.addView(myRating4.getView());
	}

	private class HoldView {
		CircleImageView mPeople;
		TextView mName;
		TextView mTime;
		ViewGroup mRating1;
		ViewGroup mRating2;
		ViewGroup mRating3;
		ViewGroup mRating4;
		ImageView mImageView1;
		ImageView mImageView2;
		ImageView mImageView3;
		GridView mTags;
		TextView mClickImageShowBigHint;
	}
}
