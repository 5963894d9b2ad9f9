/*
 * Binds each goods line of a bought order to a list row showing the product image, name, quantity
 * and tag, plus the waybill details and buttons for confirming receipt, delaying confirmation,
 * reviewing, complaining and reminding. The adapter keeps two boolean lists, filled with false at
 * construction, that record which rows are confirmed or reviewed. The owner flips them through the
 * two change methods once its own request succeeds, and the resulting notifyDataSetChanged
 * re-binds the rows. Each row's HoldView caches the views, re-binds them from the item and the two
 * flags, and forwards button clicks to the listener with the item and, for confirm and review, its
 * position.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.GetExpressMessagePresenter;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyProductDecAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductOrderDetailEntity.OrderGoodsItem> mGoodsItems;
    /**
     * Receives every button action from every row. The complaint and reminder handlers check it
     * for null before calling it.
     */
    public onOrderBuyProductDecAdapterListener mListener;
    /**
     * Confirmed flag per row, index-parallel to mGoodsItems. getView reads it with the same
     * position, so it must be at least as long as the goods list.
     */
    private List<Boolean> mOrderIsConfirm;
    /**
     * Reviewed flag per row, kept in the same index order as mConfirmed's goods list.
     */
    private List<Boolean> mOrderIsEvaluate;
    private String mOrderStatus;

    /**
     * sure and evaluate also receive the row position, so the caller can hand that position back
     * to the matching change method after its request succeeds.
     */
    public interface onOrderBuyProductDecAdapterListener {
        void sure(ProductOrderDetailEntity.OrderGoodsItem item , int position);
        void delay(ProductOrderDetailEntity.OrderGoodsItem item);
        void evaluate(ProductOrderDetailEntity.OrderGoodsItem item, int position);
        void complaint(String goodsId);
        void reminder(String goodsId);
    }

    public OrderBuyProductDecAdapter(Context context, List<ProductOrderDetailEntity.OrderGoodsItem> goodsItems, onOrderBuyProductDecAdapterListener listener, String orderStatus) {
        mContext = context;
        mGoodsItems = goodsItems;
        mListener = listener;
        mOrderStatus = orderStatus;
        // Both flag lists are sized from the goods list as it is at this moment, with one false
        // entry per item.
        initListFromOrderIsConfirm();
        initListFromIsOrderIsEvaluate();
    }

    private void initListFromOrderIsConfirm() {
        mOrderIsConfirm = new ArrayList<>();
        for (int i = 0; i < mGoodsItems.size(); i++) {
            mOrderIsConfirm.add(false);
        }
    }

    private void initListFromIsOrderIsEvaluate() {
        mOrderIsEvaluate = new ArrayList<>();
        for (int i = 0; i < mGoodsItems.size(); i++) {
            mOrderIsEvaluate.add(false);
        }
    }


    /**
     * Marks the row at position as confirmed, normally the position passed to sure.
     * notifyDataSetChanged re-binds it as the disabled received state. A position outside the list
     * makes ArrayList.set throw.
     */
    public void changeConfirmBtnTextAfterConfirmOrderSuccess(int position) {
        mOrderIsConfirm.set(position, true);
        notifyDataSetChanged();
    }

    /**
     * Marks the row at position as reviewed, and the re-bind then shows the disabled reviewed
     * label.
     */
    public void changeEvaluateBtnTextAfterEvaluateSuccess(int position) {
        mOrderIsEvaluate.set(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGoodsItems.size();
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
        ProductOrderDetailEntity.OrderGoodsItem item = mGoodsItems.get(position);
        HoldView holdView;
        if (convertView == null) {
            // Inflated without a parent, so the list attaches the row itself. Views are looked up
            // once per new row and cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_order_buy_product_dec_list_item, null);
            holdView = new HoldView();
            holdView.init(convertView);
            convertView.setTag(holdView);
        }
        // Reads the holder back on both paths, so new and recycled rows are bound the same way.
        holdView = (HoldView) convertView.getTag();
        holdView.initValues(item, convertView, position, mOrderIsConfirm.get(position), mOrderIsEvaluate.get(position));
        return convertView;
    }

    /**
     * One holder exists per recycled row and serves as the click listener for the confirm, review,
     * delay and express views. mItem and mPosition are overwritten on every bind, so a click
     * always acts on the item the row currently shows.
     */
    private class HoldView implements View.OnClickListener {
        private TextView mExpressId;
        private TextView mExpressName;
        private TextView mConfirmReceiptTime;
        private TextView mDelaySureOrder;
        private TextView mEvaluate;
        private TextView mSure;
        /**
         * The confirm button's original background is saved once at init. The unconfirmed state
         * can then restore it after an earlier bind of this row replaced it with a transparent
         * color.
         */
        private Drawable mSureBackground;
        private TextView mProductName;
        private ImageView mProductImage;
        private TextView mProductNum;
        private ViewGroup mExpressMoudle;
        private TextView mTag;
        private View mView;
        private ProductOrderDetailEntity.OrderGoodsItem mItem;
        private int mPosition;
        TextView mComplaint;
        TextView mReminder;
        private static final String HINT_AUTO_SURE_ORDER_DAY = "自动确认收货";

        public void init(View convertView) {
            mExpressId = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_express_id);
            mExpressName = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_express_name);
            mConfirmReceiptTime = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_confirm_receipt_time);
            mEvaluate = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_evaluate);
            mSure = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_sure);
            // The background must be saved here, before any bind changes it.
            mSureBackground = mSure.getBackground();
            mProductName = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_name);
            mProductImage = (ImageView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_image);
            mProductNum = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_num);
            mExpressMoudle = (ViewGroup) convertView
                    .findViewById(R.id.usermanager_activity_order_buy_product_dec_group2);
            mDelaySureOrder = (TextView) convertView.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_delay);
            mComplaint = (TextView) convertView.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_complaint);
            mReminder = (TextView) convertView.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_reminder);
            mTag = (TextView) convertView.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_tag);
        }

        public void initValues(ProductOrderDetailEntity.OrderGoodsItem item, View convertView, int position, boolean isConfirm, boolean isEvaluate) {
            mItem = item;
            mView = convertView;
            mPosition = position;

            // Cleared when there is no tag, so a recycled row does not keep the previous item's
            // tag.
            if(mItem.goods_tag == null){
                mTag.setText("");
            }else{
                mTag.setText(mItem.goods_tag);
            }
            mProductName.setText(item.goodsName);
            ImageLoaderManager.loaderFromUrl(item.goodsImage, mProductImage);
            // For example, a goodsAmount of 3 shows as "x3".
            mProductNum.setText("x" + item.goodsAmount);
            bandComplaintAndReminderListener();
            isShowExpressInfo(item);
            // The visibility steps run from the item first, then from the flags. setSureBtnText
            // must come after isShowDelayBtn, because for a confirmed row it hides the delay
            // button and the auto-confirm time that isShowDelayBtn may have just shown.
            isShowDelayBtn(item);
            isShowSureBtn(item);
            isShowEvaluateBtn(item);
            setSureBtnText(isConfirm);
            setEvaluateText(isEvaluate);
            complaintmAndReminderIsShow();

            mSure.setOnClickListener(this);
            mEvaluate.setOnClickListener(this);
            mDelaySureOrder.setOnClickListener(this);
            mExpressMoudle.setOnClickListener(this);
            // Tapping anywhere else on the row opens the product page for goodsId, which is read
            // from mItem at click time.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Navigator().navigateToProductInfo(mContext, mItem.goodsId);
                }
            });
        }

        /**
         * New listeners are set on every bind. They read mItem when clicked, so they report the
         * goodsId of the row's current item.
         */
        public void bandComplaintAndReminderListener() {
            mComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.complaint(mItem.goodsId);
                    }
                }
            });
            mReminder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.reminder(mItem.goodsId);
                    }
                }
            });
        }

        private void isShowExpressInfo(ProductOrderDetailEntity.OrderGoodsItem item) {
            // A null or empty waybillId hides the whole express block. That also removes the only
            // view that starts the express lookup, so the lookup only runs for items with a
            // waybill.
            if (TextUtils.isEmpty(item.waybillId)) {
                mExpressMoudle.setVisibility(View.GONE);
            } else {
                // recycled rows may have hidden the express block before
                mExpressMoudle.setVisibility(View.VISIBLE);
                mExpressId.setText("运单号：" + item.waybillId);
                mExpressName.setText(item.deliveryCompany);
            }
        }

        /**
         * The delay button shows only when delayBtn is exactly "1". Any non-empty delayBtn, even
         * one that is not "1", also refreshes the auto-confirm time. An empty delayBtn hides that
         * time view.
         */
        private void isShowDelayBtn(ProductOrderDetailEntity.OrderGoodsItem item) {
            if (TextUtils.isEmpty(item.delayBtn)) {
                mDelaySureOrder.setVisibility(View.GONE);
                mConfirmReceiptTime.setVisibility(View.GONE);
            } else {
                if (item.delayBtn.equals("1")) {
                    mDelaySureOrder.setVisibility(View.VISIBLE);
                } else {
                    mDelaySureOrder.setVisibility(View.GONE);
                }
                bandConfirmReceiptTime(item);
            }
        }

        /**
         * Shows autoConfrimTime followed by HINT_AUTO_SURE_ORDER_DAY, so "3" becomes "3自动确认收货".
         * When the time is null or empty, the text is cleared and the view is hidden.
         */
        private void bandConfirmReceiptTime(ProductOrderDetailEntity.OrderGoodsItem item) {
            if (TextUtils.isEmpty(item.autoConfrimTime)) {
                mConfirmReceiptTime.setText("");
                mConfirmReceiptTime.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(item.autoConfrimTime)) {
                    mConfirmReceiptTime.setText("");
                    mConfirmReceiptTime.setVisibility(View.GONE);
                } else {
                    mConfirmReceiptTime.setVisibility(View.VISIBLE);
                    mConfirmReceiptTime.setText(item.autoConfrimTime + HINT_AUTO_SURE_ORDER_DAY);
                }
            }
        }

        /**
         * Only the exact value "1" shows the confirm button. Null, empty or any other value hides
         * it.
         */
        private void isShowSureBtn(ProductOrderDetailEntity.OrderGoodsItem item) {
            if (TextUtils.isEmpty(item.confirmBtn)) {
                mSure.setVisibility(View.GONE);
            } else {
                if (item.confirmBtn.equals("1")) {
                    mSure.setVisibility(View.VISIBLE);
                } else {
                    mSure.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The review button follows the same rule: only commentBtn equal to "1" shows it.
         */
        private void isShowEvaluateBtn(ProductOrderDetailEntity.OrderGoodsItem item) {
            if (TextUtils.isEmpty(item.commentBtn)) {
                mEvaluate.setVisibility(View.GONE);
            } else {
                if (item.commentBtn.equals("1")) {
                    mEvaluate.setVisibility(View.VISIBLE);
                } else {
                    mEvaluate.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The unconfirmed state restores the saved background and enables the button. The
         * confirmed state relabels it, makes it transparent and disabled, and also hides the delay
         * button and the auto-confirm time, whatever the item's delayBtn says.
         */
        private void setSureBtnText(boolean isConfirm) {
            if (!isConfirm) {
                mSure.setText("确认收货");
                mSure.setBackgroundDrawable(mSureBackground);
                mSure.setEnabled(true);
            } else {
                mSure.setText("已收货");
                // "#00000000" is ARGB with zero alpha, so the button background becomes fully
                // transparent.
                mSure.setBackgroundColor(Color.parseColor("#00000000"));
                mDelaySureOrder.setVisibility(View.GONE);
                mConfirmReceiptTime.setVisibility(View.GONE);
                mSure.setEnabled(false);
            }
        }

        /**
         * Once a row is reviewed, its button is relabelled and disabled so the review cannot be
         * sent again from this row.
         */
        private void setEvaluateText(boolean isEvaluate) {
            if (!isEvaluate) {
                mEvaluate.setText("评价");
                mEvaluate.setEnabled(true);
            } else {
                mEvaluate.setText("已评价");
                mEvaluate.setEnabled(false);
            }
        }

        /**
         * The complaint view shows only when ts is "1", and the reminder view only when cd is "1".
         * Any other value hides the view.
         */
        private void complaintmAndReminderIsShow() {
            if(mItem.ts.equals("1")) {
                mComplaint.setVisibility(View.VISIBLE);
            } else {
                mComplaint.setVisibility(View.GONE);
            }

            if(mItem.cd.equals("1")) {
                mReminder.setVisibility(View.VISIBLE);
            } else {
                mReminder.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id. Only the four views given this holder as listener reach here;
            // the row itself and the complaint and reminder views have their own listeners.
            switch (v.getId()) {
                case R.id.usermanager_layout_order_buy_product_dec_list_item_sure:
                    // Passes mPosition so the owner can later call
                    // changeConfirmBtnTextAfterConfirmOrderSuccess with it.
                    mListener.sure(mItem, mPosition);
                    break;
                case R.id.usermanager_activity_order_buy_product_dec_group2:
                    getKuaiDiUrlAndGoToWebView();
                    break;
                case R.id.usermanager_layout_order_buy_product_dec_list_item_delay:
                    mListener.delay(mItem);
                    break;
                case R.id.usermanager_layout_order_buy_product_dec_list_item_evaluate:
                    mListener.evaluate(mItem, mPosition);
                    break;
                default:
                    break;
            }
        }

        /**
         * Builds a fresh presenter on every tap of the express block. It shows any failure message
         * as a short toast and hands the presenter this item's order id and waybill id.
         */
        public void getKuaiDiUrlAndGoToWebView() {
            GetExpressMessagePresenter presenter = new GetExpressMessagePresenter(CommonComponent.getExpressMessageLogic());
            presenter.setView(mContext, new GetExpressMessagePresenter.IGetExpressMessageView() {
                @Override
                public void onFailed(String error) {
                    ErrorHandler.toastShort(mContext, error);
                }
            });
            presenter.getExpressUrlAndGotoWebView(mItem.ordersId, mItem.waybillId);
        }
    }
}
