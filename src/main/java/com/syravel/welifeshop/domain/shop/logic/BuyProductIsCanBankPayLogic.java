/*
 * Builds the bank-pay check for goods. Callers set either one goods id with an amount, or a list
 * of ids. The repository call then receives whatever id and amount are stored at that moment.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import java.util.List;

import rx.Observable;

public class BuyProductIsCanBankPayLogic extends BaseShopLogic {
    private String mGoodsId;
    private String mGoods_amount;

    public BuyProductIsCanBankPayLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    public void setParams(String mGoodsId, String mGoods_amount) {
        this.mGoodsId = mGoodsId;
        this.mGoods_amount = mGoods_amount;
    }

    /**
     * This overload replaces only the id. The amount keeps the value from an earlier call, or null
     * on a fresh instance.
     */
    public void setParams(List<String> mGoodsIds) {
        this.mGoodsId = listToString(mGoodsIds);
    }

    /**
     * Joins the ids with underscores in list order. For example, ["7","9","12"] gives "7_9_12", a
     * single id gives itself, and an empty list gives an empty string.
     */
    private String listToString(List<String> mGoodsIds) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mGoodsIds.size(); i++)
            if (i == 0) {
                sb.append(mGoodsIds.get(i));
            }else {
                sb.append("_" + mGoodsIds.get(i));
            }
        return sb.toString();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.BuyProductIsCanBankPay(this.mGoodsId, this.mGoods_amount);
    }
}
