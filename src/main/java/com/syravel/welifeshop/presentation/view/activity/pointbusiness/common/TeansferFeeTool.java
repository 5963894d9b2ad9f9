/*
 * Builds a small view that shows the transfer fee for an amount of points, and loads the fee
 * parameters asynchronously when it is constructed. The constructor inflates the layout, shows a
 * zero fee and starts the parameter request, and the subscriber stores the result in
 * mPointTransferParams. Callers embed getView() and pass the typed points to bandData. bandData
 * multiplies them by the stored commission, caps the product at 100 and shows the whole-number
 * result.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.ErrorHandler;

/**
 * 积分转赠，修改了积分，就显示转赠费（最高不超过100）
 */
public class TeansferFeeTool {

    private Context mContext;
    private View mView;

    /**
     * Null until the request started in getParams succeeds; while it is null, bandData changes
     * nothing.
     */
    private PointTransferParams mPointTransferParams;
    private TextView mFee;


    public TeansferFeeTool(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.pointbusiness_layout_teansfer_fee, null);
        mFee = (TextView) mView.findViewById(R.id.pointbusiness_layout_teansfer_fee);
        mFee.setText("0 可用折扣券");
        getParams();

    }

    /**
     * 获取转赠参数
     */
    private void getParams() {
        PointbusinessComponent.getPointTransferParamsLogic().execute(new GetPointTransferParamsResult(mContext));
    }

    /**
     * 计算转赠费
     *
     * @param point 转赠的积分
     */
    public void bandData(String point) {
        // Empty input, or parameters that have not loaded yet, leave the previously shown text in
        // place.
        if (mPointTransferParams != null && !TextUtils.isEmpty(point)) {

            try {
                // Both strings are parsed as doubles, so non-numeric text throws and lands in the
                // catch. For example, 500 points with commission "0.05" gives 25.0, shown as 25;
                // 3000 points gives 150, which is capped to 100.
                double fee = Double.valueOf(point) * Double.valueOf(mPointTransferParams.commission);
                if (fee > 100) {
                    fee = 100;
                }

                // The int cast truncates rather than rounds, so 12.9 is shown as 12.
                mFee.setText((int) fee + " 可用折扣券");

            } catch (Exception e) {
                ErrorHandler.toastShort(mContext, TAG_ERROR);

            }
        }

    }

    public View getView() {
        return mView;
    }

    private class GetPointTransferParamsResult extends ShowLoadingSubscriber<PointTransferParams> {

        public GetPointTransferParamsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(mContext, e.getMessage());
        }

        @Override
        public void onNext1(PointTransferParams pointTransferParams) {
            mPointTransferParams = pointTransferParams;
        }
    }

    private static final String TAG_ERROR = "输入的积分异常!";


}
