/*
 * Holds the app's user-facing Chinese message texts as static strings, plus one shared static
 * UserBean reference. There are no methods and no required call order; callers read the fields
 * directly. Fields marked final cannot be reassigned, while the others are plain mutable statics
 * that any code could change at runtime. Several texts carry a %s placeholder that String.format
 * fills in.
 */
package com.syravel.welifeshop.util.constant;

import com.syravel.welifeshop.beans.UserBean;

/**
 * 字符串静态常量
 */
public class StringConstant {

    /**
     * Not initialized here, so it stays null until some code assigns it; as a static it is one
     * instance shared process-wide.
     */
    public static UserBean suibiandaUser;

    /**
     * Final String fields initialized with literals are compile-time constants, so javac copies
     * their text into calling classes; the non-final fields are instead read at runtime.
     */
    public static final String 发送手机验证码成功 = "发送手机验证码成功";
    public static final String 发送手机验证码失败 = "发送手机验证码失败";
    public static String 请先填写对方账户和对方姓名 = "请先填写对方账户和对方姓名";
    public static String 请输入要充值的金额 = "请输入要充值的金额";
    public static String 请检查是否安装QQ = "请检查是否安装QQ";
    public static String 该企业暂时没有电话 = "该企业暂时没有电话";
    public static String 该企业暂时没有QQ = "该企业暂时没有QQ";
    public static String 留言 = "留言：";
    /**
     * The text ends with a full-width comma, so it reads as the first part of a longer message.
     */
    public static final String 开始时间大于结束时间 = "开始时间不能大于结束时间，";
    public static final String 查询的日期大于7天 = "查询的日期大于7天，无法查询";
    public static String 激活成功 = "激活成功";
    public static final String 小钱包首页说明 = "1、 小钱包零钱：\n\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0A.可以购买银品区的加油卡和保险卡；\n\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0B.可以满足日常兑换折抵券商品支付现金部分\n2、 折抵券充值小钱包的零钱不能提现\n3、 小钱包余额中充值部分超过100的可以提现，手续费10%\n4、 10000元以内的商品快钱可以支付，10000元以上可以小钱包零钱支付，支付方式只能选择一种";
    public static String 功能不开放 = "抱歉，此功能在终端上不开放，请在手机上使用此功能";
    public static String x = "x";
    public static String 共 = "共";
    public static final String 提现失败 = "抱歉！提现失败";
    public static final String 提现成功 = "提现申请提交成功，请耐心等待系统审核";
    /**
     * Filled by String.format; for example, String.format(当前最多可提现, "50") yields 当前最多可提现50元.
     */
    public static final String 当前最多可提现 = "当前最多可提现%s元";
    public static final String 请填写开户行 = "请填写开户行";
    public static final String 请填写开户姓名 = "请填写开户姓名";
    public static final String 请填写银行名称 = "请填写银行名称";
    public static final String 请填写城市名 = "请填写城市名";
    public static final String 请填写卡号 = "请填写卡号";
    public static final String 请填写提现金额 = "请填写提现金额";
    public static final String 请填写验证码 = "请填写验证码";
    public static final String 请填写支付密码 = "请填写支付密码";
    public static final String 资料未填写完整 = "资料未填写完整";
    /**
     * The %s placeholder receives the phone number that the verification code was sent to.
     */
    public static final String 提现发送短信的手机号码 = "请输入手机号%s收到的验证码";
    public static final String 上传图片失败 = "上传图片失败:";
    public static String 结算支付暂不支持此格式的二维码 = "结算支付暂不支持此格式的二维码,请扫描我的二维码";
    public static String 最小提现金额 = "最小提现金额%s元";
    public static String 支付成功 = "支付成功";
    public static String 获取数据失败 = "获取数据失败，请检查网络，并重新打开该界面";
    public static String 暂时没有所属店铺 = "暂时没有所属店铺";
    public static String 兑换失败 = "兑换失败！";
    public static String 兑换成功 = "兑换成功！";
    public static String 会员等级不够 = "您的会员等级不够，无法进行该操作";
    /**
     * The %s placeholder receives the per-day quantity limit for a single product.
     */
    public static String 同一个商品一天不能购买次数 = "抱歉，同一个商品一天购买不能超过%s个";
    public static String 件商品 = "件商品";
    /**
     * The \n splits the text into two lines.
     */
    public static String 快钱订单号为空 = "订单号获取失败,无法查询结果！\n如果亲已经支付成功，可能由于账款还未到本公司账户，请耐心等待！";
    public static String 快钱订单号支付成功 = "充值成功！";
    public static String 快钱订单未支付 = "订单未支付！\n如果亲已经支付成功，可能由于账款还未到本公司账户，请耐心等待！";
    public static String 发送短信成功 = "发送短信成功";
    public static final String 仅可提现余额中的充值部分 = "仅可提现余额中充值部分,每笔扣除手续费10%";

    /**
     * The literals are joined into one string when the class is compiled, and the lone "\n"
     * entries leave blank lines between sections.
     */
    public static String 共享单车说明 =
            "使用条件： \n" +
                    "1 首次使用请确保个人资料中的身份证信息完善并确认无误，随后进入“公益共享”购买对应使用资格方可使用；\n" +
                    "2 16周岁以下和不具备独立民事能力者请勿使用本功能，擅自使用一切责任自负；\n" +
                    "3 本功能为预付费使用，不支持退单和退款，支付即表示接受使用条款。\n" +
                    "4 请确保使用后将车辆停放在不违反相关法规的安全位置，由此引发的责任由最后使用人承担；\n" +
                    "\n" +
                    "使用指南：本功能可以通过首页左上角的“扫一扫”直接使用，也可通过“我的周边”进行预约使用，订单可以在“我的订单”-“公益共享订单”中查看。" +
                    "解锁目前支持直接扫描二维码和预约订单中的“解锁车辆”进行解锁，未来开启蓝牙解锁。\n" +
                    "1 微信扫描二维码可下载广港通app；\n" +
                    "2 未登录广港通app扫描二维码，用户注册时候自动绑定分享ID到收益会员编号；\n" +
                    "3 广港通app登录后扫描后可预付费直接使用；\n" +
                    "4 通过我的周边可以预约使用，预约使用自预约之时开始计费，至使用结束时间前预约用户都可以解锁使用，预约期间车辆将处于预约锁定状态，其他人无法使用；\n" +
                    "5 预付费应用，请慎重估算使用时间，超时后按照计费时段（1小时）计费，账户余额不足的将在次日封锁；\n" +
                    "6 车辆使用过程出现问题可以“公益共享订单”中的进行中进行保修和手动结束行程发出报警指示；\n" +
                    "\n" +
                    "特别提示：演示公测期间无实际使用功能，虚拟体验专用会实际扣费不退单，暂停报修功能和锁定功能，提交订单会自动完成。";
}
