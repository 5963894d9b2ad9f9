/*
 * Shows the main page's top bar: a logo loaded from a remote picture description, and two buttons
 * that open the code scanner and the product search. The constructor takes the picture logic from
 * the component. onCreateView inflates the bar, binds its views and only then starts the fetch, so
 * mLogo is set before the subscriber's onNext1 loads the logo URL into it. Completion and errors
 * are ignored, so on failure the logo stays as the layout draws it.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentPictureLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class MainHeadFragment extends BaseFragment implements View.OnClickListener {

    ImageView mLogo;
    View mLeft;
    View mRigth;
    private GetPaymentPictureLogic mGetPaymentPictureLogic;

    public MainHeadFragment() {
        mGetPaymentPictureLogic = PointbusinessComponent.getPaymentPictureLogic();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_head_navigation_bar_new, container, false);
        // Must come before execute, because the subscriber writes into mLogo, which is assigned
        // here.
        ButterKnife.bind(this, root);
        mGetPaymentPictureLogic.execute(new GetPaymentPictureSubscriber(getActivity()));
        return root;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the two bound button ids reach this method; any other id falls through the switch and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_head_navication_bar_lin1://扫码
                new Navigator().navigateToScanCode(getActivity());
                break;
            case R.id.base_head_navication_bar_lin3://商品搜索
                new Navigator().navgateToProductSearch(getActivity());
                break;
        }
    }

    /**
     * Built with the hosting activity as its context.
     */
    private class GetPaymentPictureSubscriber extends ShowLoadingSubscriber<PaymentPictureDescEntity> {

        public GetPaymentPictureSubscriber(Context context) {
            super(context);
        }

        @Override public void onNext1(PaymentPictureDescEntity paymentPictureDescEntity) {
            // Runs once per emitted description and replaces whatever image mLogo showed before.
            ImageLoaderManager.loaderFromUrl(paymentPictureDescEntity.getLogo(), mLogo);
        }

        @Override public void onCompleted1() {

        }

        /**
         * Errors are swallowed, so the bar stays usable without a logo.
         */
        @Override public void onError1(Throwable e) {

        }
    }
}
