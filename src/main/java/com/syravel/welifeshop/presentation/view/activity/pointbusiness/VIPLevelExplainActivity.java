/*
 * Shows one remotely supplied image explaining member levels. The constructor takes the picture
 * logic from PointbusinessComponent, and onCreate sets the layout and title and finds the
 * ImageView. It then runs the logic with a loading subscriber. On success the subscriber loads the
 * entity's member-level URL into that ImageView; on error it toasts the error message.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentPictureLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;

public class VIPLevelExplainActivity extends BaseTitleActivity {
	
	private GetPaymentPictureLogic mGetPaymentPictureLogic ;
	private ImageView mLevel;
	public static Intent getCallingIntent(Context context){
		return new Intent(context, VIPLevelExplainActivity.class);
	}
	
	public VIPLevelExplainActivity() {
		super();
		mGetPaymentPictureLogic = PointbusinessComponent.getPaymentPictureLogic();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanager_member_info_vip_level_explain);
		setLineIsShow(true);
		setTitleName("客户身份");
		// mLevel must be assigned before execute is called, because onNext1 loads into it.
		mLevel = (ImageView) findViewById(R.id.usermanager_member_info_vip_level_explain);
		
		mGetPaymentPictureLogic.execute(new GetPaymentPictureSubscriber(this));
	}
	
	private class GetPaymentPictureSubscriber extends ShowLoadingSubscriber<PaymentPictureDescEntity>{

		public GetPaymentPictureSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError1(Throwable e) {
			ErrorHandler.toastShort(VIPLevelExplainActivity.this,e.getMessage());
		}

		@Override
		public void onNext1(PaymentPictureDescEntity entity) {
			// getMemberLevel supplies the image URL, and ImageLoaderManager fills mLevel from it.
			ImageLoaderManager.loaderFromUrl(entity.getMemberLevel(), mLevel);
		}

		@Override
		public void onCompleted1() {
			
		}
		
	}

}
