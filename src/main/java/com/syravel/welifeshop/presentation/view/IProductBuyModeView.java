/*
 * Pay screen contract for buying a product: a presenter passes the supported modes through
 * setScore, flips one tick state per payment channel, and reports results through paySuccess,
 * payFailed or a per-channel order-created callback.
 */
package com.syravel.welifeshop.presentation.view;

public interface IProductBuyModeView {

    /**
     * 设置购买商品后返回的支持的支付方式
     */
    void setScore(String temp);

    /**
     * 更换微信支付勾选的状态
     */
    void setWeiXinisCheck(boolean isCheck);

    /**
     * 更换积分支付勾选的状态
     */
    void setScorePayisCheck(boolean isCheck);

    /**
     * 系统开关开启了修仙币支付
     */
    void setLingQianCheck(boolean isCheck);

    /**
     * 预留参数
     */
    void setPhonecostCheck(boolean isCheck);

    /**
     * 预留参数
     */
    void setZhiFuBaoisCheck(boolean isCheck);

    /**
     * 预留参数
     */
    void setBank(boolean isCheck);

    /**
     * 预留参数
     */
    void setKuaiQianCheck(boolean isCheck);
    /**
     * 预留参数
     */
    void setWeiChuangBaoCheck(boolean isCheck);
    /**
     * 预留参数
     */
    void setGuangLongJinCheck(boolean isCheck);
    /**
     * 预留参数
     */
    void setYunBaoMaCheck(boolean isCheck);
    /**
     * 预留参数
     */
    void setWangWuWuLiangCheck(boolean isCheck);
    /**
     * 预留参数
     */
    void setYiTongCheck(boolean isCheck);

    /**
     * 支付成功
     */
    void paySuccess();

    /**
     * 支付失败
     *
     * @param msg 错误信息
     */
    void payFailed(String msg);

    /**
     * Bank channel result, passing the pay id and pay type strings back to the screen.
     */
    void bankPaySuccess(String payId, String paytype);

    /**
     * Same id and pay type pair for the KuaiQian channel.
     */
    void kuaiQianPayCreateOrderSuccess(String kuaiQianPayId, String paytype);

    /**
     * Same id and pay type pair for the WeiXin channel.
     */
    void WeiXinCreateOrderSuccess(String wxPayId, String paytype);

    /**
     * WeiChuangBao channel result; its id parameter is also named wxPayId.
     */
    void weiChuangBaoCreateOrderSuccess(String wxPayId, String paytype);

    /**
     * WangWuWuLiang channel result, which reuses the wxPayId parameter name as well.
     */
    void wangWuWuLiangCreateOrderSuccess(String wxPayId, String paytype);
}
