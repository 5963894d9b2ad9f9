/*
 * Gson target for the goods-exchange parameters: four public String fields and no getters, so
 * callers read, and can overwrite, the fields directly.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class DebtorParamsEntity
{
    @SerializedName("goods_debts_base_value_key")
    public String  goodsDebtsBaseValueKey;//上调参数

    @SerializedName("goods_debts_rebate_value_key")
    public String goodsDebtsRebateValueKey;//下降参数

    @SerializedName("debtor_goods_pay_multiple")
    public String debtorGoodsPayMultiple;//倍数

    @SerializedName("all_debtor_goods_total_debts")
    public String allDebtorGoodsTotalDebts;//总注册券数
}
