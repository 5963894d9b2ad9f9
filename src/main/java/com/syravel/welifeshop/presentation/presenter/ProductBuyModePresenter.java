/*
 * Drives a checkout screen: the view reports a payment choice through checkSattus, which checks
 * one option on the view and records its code, and buy then routes the order by that code and by
 * whether cart data is present. For a single product, codes 0, 7, 12, 14, 17 and 19 first collect
 * a password through a dialog and submit through SubmitOrderLogic with a fixed pay-type string;
 * for a cart, only code 0 takes that route. Codes 1, 3, 4, 5 and 6 submit through
 * OtherpaySubmitOrderLogic with a pay type from getPayTypeBySelectCheckBox. Each request is
 * started by execute with an inner subscriber that reports the outcome back to the view, and the
 * cart subscribers also clear the shared cart list. setView has to run first, because the
 * selection, dialog and subscriber code use mView and mContext.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syravel.welifeshop.domain.order.logic.OtherpaySubmitOrderLogic;
import com.syravel.welifeshop.domain.order.logic.SubmitOrderLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IProductBuyModeView;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ShoppingCartDataManager;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;

/**
 * Keeps one selection at a time in mSelectItem, and the submit methods and subscribers read it
 * when they run, not when the purchase began, so its value at each read decides the routing.
 */
public class ProductBuyModePresenter {
    /**
     * Assigned only through setView; the subscribers call back into it from their result hooks.
     */
    public IProductBuyModeView mView;
    private Context mContext;

    /**
     * Code of the chosen payment method; starting at 0 means buy takes the password route with pay
     * type 6 if checkSattus is never called.
     */
    private int mSelectItem = 0;
    private final SubmitOrderLogic mSubmitOrderLogic;
    private final OtherpaySubmitOrderLogic mOtherpaySubmitOrderLogic;
    /**
     * Stored only by the single-product password path, so dismisPasswordDialog can close that
     * dialog; the cart path keeps its dialog in a local variable, which this method cannot reach.
     */
    private PayPassWordDialog mPassWordDialog;

    /**
     * Static, so shared by every instance and readable from other classes;
     * getPayTypeBySelectCheckBox sets them to true, and no code in this file sets them back to
     * false.
     */
    public static boolean mIsSerchBankPayResult;
    public static boolean mIsSerchKuaiQianPayResult;

    /**
     * Both logic objects are reused for every order: each submit call sets fresh parameters on one
     * of them and then calls execute.
     */
    public ProductBuyModePresenter(SubmitOrderLogic mSubmitOrderLogic, OtherpaySubmitOrderLogic otherpaySubmitOrderLogic) {
        this.mSubmitOrderLogic = mSubmitOrderLogic;
        this.mOtherpaySubmitOrderLogic = otherpaySubmitOrderLogic;
    }

    public void setView(IProductBuyModeView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * Accepts 0 to 7, 12, 14, 17 and 19; for each it sets every other option on the view to
     * unchecked, checks the matching one and stores the code. For example, checkSattus(12) checks
     * only GuangLongJin and leaves mSelectItem at 12. Any other value reaches default and leaves
     * both the view and mSelectItem as they were.
     */
    public void checkSattus(int status) {
        switch (status) {
            case 0:
                //积分支付
                mView.setScorePayisCheck(true);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 0;
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                break;
            case 1:
                //微信支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(true);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 1;
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                break;
            case 2:
                //支付宝支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(true);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 2;
                break;
            case 3:
                //银行支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(true);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 3;
                break;
            case 4:

                //卫创宝
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(true);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 4;
                break;
            case 5:
                //旺无忧量
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(true);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 5;
                break;
            case 6:
                //快钱支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(true);
                mView.setLingQianCheck(false);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 6;
                break;
            case 7:
                //灵钱支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(true);
                mView.setPhonecostCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mSelectItem = 7;
                break;
            case 12:
                //广灵金支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setGuangLongJinCheck(true);
                mView.setYiTongCheck(false);
                mView.setPhonecostCheck(false);
                mSelectItem = 12;
                break;
            case 14:
                //云报码支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setYunBaoMaCheck(true);
                mView.setGuangLongJinCheck(false);
                mView.setYiTongCheck(false);
                mView.setPhonecostCheck(false);
                mSelectItem = 14;
                break;
            // Checks only the YiTong option; this code is later sent to the server as pay type 17.
            case 17:
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setYiTongCheck(true);
                mView.setGuangLongJinCheck(false);
                mView.setPhonecostCheck(false);
                mSelectItem = 17;
                break;
            case 19:
                //手机话费支付
                mView.setScorePayisCheck(false);
                mView.setWeiXinisCheck(false);
                mView.setZhiFuBaoisCheck(false);
                mView.setBank(false);
                mView.setWeiChuangBaoCheck(false);
                mView.setWangWuWuLiangCheck(false);
                mView.setKuaiQianCheck(false);
                mView.setLingQianCheck(false);
                mView.setYunBaoMaCheck(false);
                mView.setYiTongCheck(false);
                mView.setPhonecostCheck(true);
                mView.setGuangLongJinCheck(false);
                mSelectItem = 19;
                break;
            // An unknown status keeps the previous selection, so a following buy still uses the
            // last valid code.
            default:
                break;
        }
    }


    /**
     * An empty cart_info (null or "", per TextUtils.isEmpty) selects the single-product path,
     * which uses goods_id, goods_list_qty and tag; any other value selects the cart path, which
     * passes cart_info on instead. A code outside the sets tested in the chosen branch returns
     * without sending a request.
     */
    public void buy(final String goods_id, final String goods_list_qty, final String cart_info, String unused, final String good_list_pay, final String receiver, final String receiver_phone, final String receiver_address, final String num, final String note, final String tag) {
        if (TextUtils.isEmpty(cart_info)) {

            // These codes are paid from an account balance and need the password, so the order is
            // only submitted from the dialog's OK callback.
            if (mSelectItem == 0 || mSelectItem == 7 || mSelectItem == 12 || mSelectItem == 14 || mSelectItem == 17 || mSelectItem == 19) {
                mPassWordDialog = new PayPassWordDialog(mContext);
                // The callback reads mSelectItem when OK is pressed, so a selection changed while
                // the dialog is open decides which submit method runs.
                mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                    @Override
                    public void onClick() {
                        if (!checkParams()) {
                            return;
                        }

                        if (mSelectItem == 0) {
                            // getPassword is read at click time, so the request carries whatever
                            // was typed into this dialog instance.
                            scoreBuyByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        } else if (mSelectItem == 12) {
                            guangLongJinByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        }else if (mSelectItem == 14) {
                            yunBaoMaBuyByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        }else if (mSelectItem == 17) {
                            yiTongBaoByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        }else if (mSelectItem == 19) {
                            phonecostByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        } else {
                            lingQingBuyByProduct(goods_id, goods_list_qty, mPassWordDialog.getPassword(), good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
                        }

                    }
                });
            }else if (mSelectItem == 1 || mSelectItem == 3 || mSelectItem == 4 || mSelectItem == 5 || mSelectItem == 6) {
                //第三方支付
                thirdPayByOneProduct(goods_id, goods_list_qty, good_list_pay, receiver, receiver_phone, receiver_address, num, note, tag);
            }
        } else {
            // On the cart path only code 0 asks for a password; 7, 12, 14, 17 and 19 fall through
            // both branches and send nothing.
            if (mSelectItem == 0) {

                // Held in a final local so the callback can read its password; it is not stored in
                // mPassWordDialog.
                final PayPassWordDialog dialog = new PayPassWordDialog(mContext);
                dialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                    @Override
                    public void onClick() {
                        if (!checkParams()) {
                            return;
                        }

                        //积分支付
                        shopCardScorePay(cart_info, good_list_pay, receiver, receiver_phone, receiver_address, dialog.getPassword(), num, note);
                    }
                });
            } else if (mSelectItem == 1 || mSelectItem == 3 || mSelectItem == 4 || mSelectItem == 5 || mSelectItem == 6) {
                //第三方支付
                thirdPayByShopCard(cart_info, good_list_pay, receiver, receiver_phone, receiver_address, num, note);
            }
        }
    }

    public void isShowZhiFuBao(View view) {
    }

    /**
     * Pay type is fixed at "6" whatever is selected. Calls go setParamsM, setParamsO,
     * setShoppingCartParams, then execute, so all parameters are in place before the request
     * starts.
     */
    public void shopCardScorePay(String cart_info, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String password, String num, String note) {
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "6");
        mSubmitOrderLogic.setParamsO(num, note);
        mSubmitOrderLogic.setShoppingCartParams(cart_info);
        mSubmitOrderLogic.execute(new ScoreBuyByShopCardSubscriber(mContext));
    }

    /**
     * getPayTypeBySelectCheckBox runs three times here, so for codes 3 and 6 the static result
     * flags are set on each call; an empty type returns before any parameter is written.
     */
    public void thirdPayByShopCard(String cart_info, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note) {
        if (TextUtils.isEmpty(getPayTypeBySelectCheckBox())) {
            return;
        }
        mOtherpaySubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, getPayTypeBySelectCheckBox());
        mOtherpaySubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, getPayTypeBySelectCheckBox());
        mOtherpaySubmitOrderLogic.setParamsO(num, note);
        mOtherpaySubmitOrderLogic.setShoppingCartParams(cart_info);
        // good_list_pay is handed to the subscriber as the amount passed on to the view once the
        // order is created.
        mOtherpaySubmitOrderLogic.execute(new ShopCardweixinPaySubscriber(mContext, good_list_pay));
    }

    /**
     * Maps the selection to the server pay-type string: 1 to 3, 3 to 8, 4 to 9, 0 to 6, 5 to 11, 6
     * to 10 and 14 to 14. Codes 3, 6 and 14 also set a static result flag as a side effect, so
     * calling this method is not free of state changes.
     */
    private String getPayTypeBySelectCheckBox() {
        if (mSelectItem == 1) {
            return "3";
        } else if (mSelectItem == 3) {
            mIsSerchBankPayResult = true;
            return "8";
        } else if (mSelectItem == 4) {
            return "9";
        } else if (mSelectItem == 0) {
            return "6";
        } else if (mSelectItem == 5) {
            return "11";
        } else if (mSelectItem == 6) {
            mIsSerchKuaiQianPayResult = true;
            return "10";
        } else if (mSelectItem == 14) {
            mIsSerchKuaiQianPayResult = true;
            return "14";
        }
        // The empty string tells callers no third-party type applies, and both callers then return
        // without a request.
        return "";
    }


    /**
     * Integer.valueOf throws NumberFormatException when goods_list_qty is null, empty or not a
     * whole number, before any parameter reaches the logic object; called from the dialog
     * callback, that exception is thrown inside the click.
     */
    public void scoreBuyByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "6");
        mSubmitOrderLogic.setParamsO(num, note);
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));
    }

    /**
     * Same sequence as scoreBuyByProduct, but with pay type 12; the result goes to the same
     * Boolean subscriber.
     */
    public void guangLongJinByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "12");//购买配置参数
        mSubmitOrderLogic.setParamsO(num, note);//额外配置参数
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));//创建订单数据请求
    }

    /**
     * Same sequence with pay type 17, reached from the dialog when code 17 is selected.
     */
    public void yiTongBaoByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "17");//购买配置参数
        mSubmitOrderLogic.setParamsO(num, note);//额外配置参数
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));//创建订单数据请求
    }

    /**
     * Same sequence with pay type 19, reached from the dialog when code 19 is selected.
     */
    public void phonecostByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "19");//购买配置参数
        mSubmitOrderLogic.setParamsO(num, note);//额外配置参数
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));//创建订单数据请求
    }
    /**
     * Same sequence with pay type 14; code 14 goes through the password route here, not through
     * getPayTypeBySelectCheckBox.
     */
    public void yunBaoMaBuyByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "14");//购买配置参数
        mSubmitOrderLogic.setParamsO(num, note);//额外配置参数
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));//创建订单数据请求
    }
    /**
     * Same sequence with pay type 13, used by buy's final else branch for code 7.
     */
    public void lingQingBuyByProduct(String goods_id, String goods_list_qty, String password, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String tag) {
        mSubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        mSubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, password, "13");//购买配置参数
        mSubmitOrderLogic.setParamsO(num, note);//额外配置参数
        mSubmitOrderLogic.execute(new ScoreBuyByProductSubscriber(mContext));//创建订单数据请求
    }

    /**
     * The now-buy parameters are set before the pay-type check, so when the type is empty they
     * stay stored on the logic object although execute is never called.
     */
    public void thirdPayByOneProduct(String goods_id, String goods_list_qty, String
            good_list_pay, String receiver, String receiver_phone, String receiver_address, String
                                             num, String note, String tag) {
        mOtherpaySubmitOrderLogic.setNowBuyParams(goods_id, Integer.valueOf(goods_list_qty), tag);//订单数据
        if (TextUtils.isEmpty(getPayTypeBySelectCheckBox())) {
            return;
        }
        // The pay type is read again here; for code 3 or 6 this sets the matching static flag a
        // second time.
        mOtherpaySubmitOrderLogic.setParamsM(good_list_pay, receiver, receiver_phone, receiver_address, getPayTypeBySelectCheckBox());
        mOtherpaySubmitOrderLogic.setParamsO(num, note);
        // The subscriber receives good_list_pay as the total fee it later hands to the view.
        mOtherpaySubmitOrderLogic.execute(new OtherpaySubmitOrderSubscriber(mContext, good_list_pay));
    }

    /**
     * Closes only the single-product password dialog; a null check covers the case where buy never
     * created one.
     */
    public void dismisPasswordDialog() {
        if (mPassWordDialog != null) {
            mPassWordDialog.dismiss();
        }
    }

    private boolean checkParams() {
        return true;
    }


    //购买商品  ----------------------------------------------
    private class ScoreBuyByProductSubscriber extends ShowLoadingSubscriber<Boolean> {

        public ScoreBuyByProductSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
            // Any failure of the request is reported to the view with the exception's message
            // text.
            mView.payFailed(e.getMessage());
        }

        @Override
        public void onNext1(Boolean resulte) {
            // The Boolean is unboxed here, so a null result would throw NullPointerException
            // instead of reporting a failure.
            if (resulte) {
                mView.paySuccess();
            } else {
                mView.payFailed("支付失败");
            }
        }
    }

    //购买商品  ----------------------------------------------
    private class ScoreBuyByShopCardSubscriber extends ShowLoadingSubscriber<Boolean> {


        public ScoreBuyByShopCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
            mView.payFailed(e.getMessage());
        }

        @Override
        public void onNext1(Boolean resulte) {
            if (resulte) {
                // Cleared before paySuccess, so any view code run from that callback already sees
                // the emptied cart.
                ShoppingCartDataManager.ShopCardDataListManager.clear();
                mView.paySuccess();
            } else {
                mView.payFailed("支付失败");
            }
        }
    }

    /**
     * Handles cart orders paid through a third party: the server returns order data as a String,
     * and the view is told which channel created the order together with the amount.
     */
    private class ShopCardweixinPaySubscriber extends ShowLoadingSubscriber<String> {
        /**
         * Amount string taken unchanged from good_list_pay.
         */
        public String mMoney;

        public ShopCardweixinPaySubscriber(Context context, String money) {
            super(context);
            mMoney = money;
        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
            mView.payFailed(e.getMessage());
        }

        @Override
        public void onNext1(String resulte) {
            // The cart is cleared as soon as any result arrives, before the channel check, so a
            // code outside 1, 3, 4, 5 and 6 still empties the cart while nothing reaches the view.
            ShoppingCartDataManager.ShopCardDataListManager.clear();
            // mSelectItem is read when the response arrives, so the view method called follows the
            // current selection.
            if (mSelectItem == 1) {
                mView.WeiXinCreateOrderSuccess(resulte, mMoney);//微信
            } else if (mSelectItem == 3) {
                mView.bankPaySuccess(resulte, mMoney);//银行
            } else if (mSelectItem == 4) {
                mView.weiChuangBaoCreateOrderSuccess(resulte, mMoney);//微创宝
            } else if (mSelectItem == 5) {
                mView.wangWuWuLiangCreateOrderSuccess(resulte, mMoney);//旺无忧量
            } else if (mSelectItem == 6) {
                mView.kuaiQianPayCreateOrderSuccess(resulte, mMoney);//快钱支付
            }
        }
    }

    //第三方化支付----------------------------------------------
    public class OtherpaySubmitOrderSubscriber extends ShowLoadingSubscriber<String> {

        /**
         * Total fee string from good_list_pay, passed unchanged to each view callback.
         */
        private String mTotalFee;

        public OtherpaySubmitOrderSubscriber(Context context, String totalfee) {
            super(context);
            mTotalFee = totalfee;
        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
            mView.payFailed(e.getMessage());
        }

        @Override
        public void onNext1(String resulte) {

            // Dispatches on the live selection; for a code outside 1, 3, 4, 5 and 6 the returned
            // order data is dropped with no view call.
            if (mSelectItem == 1) {
                mView.WeiXinCreateOrderSuccess(resulte, mTotalFee);//微信
            } else if (mSelectItem == 3) {
                mView.bankPaySuccess(resulte, mTotalFee);//银行
            } else if (mSelectItem == 4) {
                mView.weiChuangBaoCreateOrderSuccess(resulte, mTotalFee);//微创宝
            } else if (mSelectItem == 5) {
                mView.wangWuWuLiangCreateOrderSuccess(resulte, mTotalFee);//旺无忧量
            } else if (mSelectItem == 6) {
                mView.kuaiQianPayCreateOrderSuccess(resulte, mTotalFee);//快钱支付
            }
        }

    }

}
