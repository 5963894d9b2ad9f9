/*
 * Robolectric tests for the wallet screens reached from the Me page. Each test queues canned JSON
 * answers with Host.api().put, opens a screen through fromMe and fills or taps views found by hint
 * or label. It then checks both the shown text and the parameters of the last recorded request for
 * a method. Three WeChat-linking tests share the signInWithWeChat helpers. The answered variant
 * sets WXAPIFactory.answerCode to 0 only while it runs and puts -2 back afterwards, so the cancel
 * test sees -2.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.syravel.welifeshop.jobs.WalletJobsTest.fromMe;
import static com.syravel.welifeshop.jobs.WalletJobsTest.payPassword;
import static com.syravel.welifeshop.jobs.WalletJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 56 (transferring discount coupons) and the guaranteed-trade, bond and commission jobs. */
@RunWith(RobolectricTestRunner.class)
public class WalletTradeJobsTest {
    /**
     * Every test in the class runs under this Host.Screens rule.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    @Test
    public void transferLooksUpTheNameShowsTheFeeAndSends() {
        // Canned transfer limits: a 0.01 fee rate and a range of 1 to 10000. The limit sentence
        // awaited below is built from transferMaxScore.
        Host.api().put("transfer.params", "{\"commission\":\"0.01\",\"transferMaxScore\":\"10000\",\"transferMinScore\":\"1\"}");
        Host.api().put("account.user", "{\"realName\":\"赵六\"}");
        Host.api().put("transfer.score", "{}");
        final Activity transfer = fromMe(R.id.person_center_mainactivity_menu10);
        Host.await(() -> Host.text(transfer).contains("转账最大10000额度，超过的请使用以物易物担保交易"));

        View root = transfer.getWindow().getDecorView();
        EditText phone = Host.fill(root, "会员编号", "13900000000");
        // Typing alone does not start the name lookup, so the test fires the focus loss itself.
        // That makes the screen send account.user with the typed number as t.
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        Host.await(() -> Host.api().requests().stream().anyMatch(r -> r.method.equals("account.user")));
        assertEquals("13900000000", Host.last("account.user").params.get("t"));
        Host.fill(root, "姓名", "赵六");
        // The fee line expected next shows 100, which is the 10000 cap times 0.01 rather than
        // 12000 × 0.01. The amount of 500 typed later gives 500 × 0.01 = 5.
        EditText score = Host.fill(root, "积分", "12000");
        assertTrue(Host.text(transfer), Host.text(transfer).contains("100 可用折扣券"));
        Host.fill(root, "短信验证码", "2468"); // over the 10000 limit the SMS code box shows
        score.setText(""); // the amount is cleared, and its word shows again
        Host.fill(root, "积分", "500");
        assertTrue(Host.text(transfer).contains("5 可用折扣券"));
        // Once the amount is back within the 10000 limit, the SMS code box is hidden again.
        assertFalse(transfer.findViewById(R.id.usermanager_activity_transfer_sms_code).isShown());
        Host.fill(root, "留言", "生日快乐");

        Host.tap(transfer.findViewById(R.id.usermanager_activity_transfer_button));
        // Pressing send opens a pay-password prompt, and payPassword answers it.
        payPassword("112233");
        Host.await(() -> toast("转账成功！"));
        // The send request carries the amount as ts, the member number as tn, the looked-up name
        // as tu and the note as message.
        Map<String, String> sent = Host.last("transfer.score").params;
        assertEquals("500", sent.get("ts"));
        assertEquals("13900000000", sent.get("tn"));
        assertEquals("赵六", sent.get("tu"));
        assertEquals("生日快乐", sent.get("message"));
        // A successful transfer closes the screen.
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void commissionTabsListIncomeAndExpense() {
        // A single income row of type 1. Its amount 5.00 is shown as +5.0, and after_amount
        // supplies the 剩余 figure.
        Host.api().put("money.TransactionLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"type_str\":\"推荐佣金\","
                + "\"remark\":\"会员M2001\",\"create_time\":\"2026-12-05\",\"before_amount\":\"10.00\",\"amount\":\"5.00\",\"after_amount\":\"15.00\",\"type\":\"1\"}]}");
        final Activity commission = fromMe(R.id.person_center_mainactivity_menu27);
        Host.await(() -> Host.text(commission).contains("剩余:15.00"));
        String shown = Host.text(commission);
        assertTrue(shown, shown.contains("推荐佣金:会员M2001") && shown.contains("+5.0") && shown.contains("全部"));
        // The first load asks for type 0 (all), page 1 and ten rows a page.
        assertTrue(Host.api().requests().stream().anyMatch(r -> r.method.equals("money.TransactionLog")
                && "0".equals(r.params.get("type")) && "1".equals(r.params.get("page")) && "10".equals(r.params.get("limit"))));

        Host.api().put("money.TransactionLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[{\"type_str\":\"代提现\","
                + "\"remark\":\"线下\",\"create_time\":\"2026-12-06\",\"before_amount\":\"15.00\",\"amount\":\"3\",\"after_amount\":\"12.00\",\"type\":\"121\"}]}");
        // Switching to the expense tab reloads the list with type 2. The new row has type 121, so
        // its amount 3 is shown as -3.0.
        Host.tap(Host.find(commission.getWindow().getDecorView(), "支出明细"));
        Host.await(() -> Host.text(commission).contains("剩余:12.00"));
        assertTrue(Host.text(commission).contains("-3.0")); // every type but 1 is an expense
        assertEquals("2", Host.last("money.TransactionLog").params.get("type"));
    }

    /** Me → 佣金记录 → 绑定微信号: WeChat answers the sign-in through the app's wxapi.WXEntryActivity (job 69). */
    static Activity signInWithWeChat(Activity commission) {
        // Checking that the labelled view is R.id.wx makes a change to either the label or the id
        // fail here.
        View wx = Host.find(commission.getWindow().getDecorView(), "绑定微信号");
        assertEquals(R.id.wx, wx.getId());
        Host.tap(wx);
        // The screen started from the commission page must be the app's WXEntryActivity, which
        // receives the sign-in answer.
        Activity answer = Host.next(commission);
        assertEquals(com.jalsalor.shop.wxapi.WXEntryActivity.class, answer.getClass());
        return answer;
    }

    /** signInWithWeChat with WeChat answering it (a fresh code), until the answer screen closes. */
    static Activity signInWithWeChatAnswered(Activity commission) {
        // With answerCode 0 the WXAPIFactory used here answers with a sign-in code. The finally
        // block restores -2 even when an assertion fails, so later tests run with -2.
        WXAPIFactory.answerCode = 0;
        try {
            final Activity answer = signInWithWeChat(commission);
            // The helper returns only after the answer screen has finished.
            Host.await(answer::isFinishing);
            return answer;
        } finally {
            WXAPIFactory.answerCode = -2;
        }
    }

    @Test
    public void linkingWeChatSignsInShowsTheWeChatNameAndSendsTheOpenId() {
        Host.api().put("money.TransactionLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // Canned token and profile answers share the openid o-1, so the binding request can be
        // traced back to both.
        Host.api().put("sns/oauth2/access_token", "{\"code\":\"0\",\"access_token\":\"at-1\",\"openid\":\"o-1\",\"expires_in\":7200}");
        Host.api().put("sns/userinfo", "{\"code\":\"0\",\"openid\":\"o-1\",\"nickname\":\"微信小明\",\"headimgurl\":\"https://wx.qlogo.example/h.png\",\"unionid\":\"u-1\"}");
        Host.api().put("user.SetWeixin", "{}");
        final Activity commission = fromMe(R.id.person_center_mainactivity_menu27);
        final Activity answer = signInWithWeChatAnswered(commission);
        final TextView name = (TextView) commission.findViewById(R.id.wxName);
        Host.await(() -> "微信小明".equals(name.getText().toString()));
        assertTrue(answer.isFinishing());
        assertTrue(Host.text(commission).contains("微信小明"));
        Map<String, String> token = Host.last("sns/oauth2/access_token").params;
        assertEquals("api.weixin.qq.com", Host.last("sns/oauth2/access_token").host);
        // The access-token request goes to api.weixin.qq.com with the app id and the
        // authorization_code grant type.
        assertEquals("YOUR_WX_APP_ID|authorization_code", token.get("appid") + "|" + token.get("grant_type"));
        // The code comes from the sign-in answer, so it is checked only for being non-empty. The
        // secret is checked only for being present.
        assertTrue(token.toString(), token.get("code") != null && !token.get("code").isEmpty() && token.get("secret") != null);
        assertEquals("at-1|o-1", Host.last("sns/userinfo").params.get("access_token") + "|" + Host.last("sns/userinfo").params.get("openid"));
        Map<String, String> bound = Host.last("user.SetWeixin").params;
        // The binding request combines the openid, nickname and unionid taken from the profile
        // answer.
        assertEquals("o-1|微信小明|u-1", bound.get("openid") + "|" + bound.get("nickname") + "|" + bound.get("unionid"));
    }

    @Test
    public void linkingWeChatStaysUnboundWhenTheSignInIsCancelled() {
        Host.api().put("money.TransactionLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        final Activity commission = fromMe(R.id.person_center_mainactivity_menu27);
        // Clearing the request log here lets the check below see only requests made after the
        // screen loaded.
        Host.api().requests().clear();
        Activity answer = signInWithWeChat(commission);
        Host.await(() -> true);
        assertTrue(answer.isFinishing());
        // With answerCode left at -2, the flow sends no sns/ request and no binding, and wxName
        // stays empty.
        assertTrue(Host.api().requests().toString(), Host.api().requests().stream().noneMatch(r -> r.method.startsWith("sns/") || r.method.equals("user.SetWeixin")));
        assertEquals("", ((TextView) commission.findViewById(R.id.wxName)).getText().toString());
    }

    @Test
    public void linkingWeChatShowsWeChatsRefusalOfTheCode() {
        Host.api().put("money.TransactionLog", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // The token answer carries errcode and errmsg. Its errmsg is shown as a toast and the flow
        // stops, so the canned sns/userinfo error is never requested.
        Host.api().put("sns/oauth2/access_token", "{\"code\":\"0\",\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        Host.api().put("sns/userinfo", "{\"code\":\"0\",\"errcode\":41001,\"errmsg\":\"access_token missing\"}");
        final Activity commission = fromMe(R.id.person_center_mainactivity_menu27);
        signInWithWeChatAnswered(commission);
        assertTrue(toast("invalid code"));
        assertTrue(Host.api().requests().stream().noneMatch(r -> r.method.equals("sns/userinfo") || r.method.equals("user.SetWeixin")));
    }

    @Test
    public void recommendedPeopleShowTheirRewards() {
        // recommend_count fills the 共推荐2人 header. Each row shows registerNumber, moneyTypeMsg and
        // moneyNum with a ￥ sign.
        Host.api().put("user.getUsersAsRecommender", "{\"meta\":{\"recommend_count\":2,\"recommend_count_msg\":\"\"},"
                + "\"list\":[{\"registerNumber\":\"M3001\",\"moneyTime\":\"2026-12-06\",\"moneyTypeMsg\":\"注册奖励\",\"moneyNum\":\"8.00\"}]}");
        final Activity recommended = fromMe(R.id.person_center_mainactivity_menu26);
        Host.await(() -> Host.text(recommended).contains("共推荐2人"));
        String shown = Host.text(recommended);
        assertTrue(shown, shown.contains("用户ID:M3001") && shown.contains("注册奖励:") && shown.contains("￥8.00"));
    }

    @Test
    public void bondTradeShowsTheBondsAndTransfersThem() {
        // The debts, coupon and done_coupon values are each expected as visible text on the bond
        // screen.
        Host.api().put("debtor.getDebtsInfo", "{\"debts\":\"3000\",\"coupon\":\"120\",\"done_coupon\":\"45\"}");
        Host.api().put("debtor.tradeDebts", "{}");
        final Activity bond = fromMe(R.id.person_center_mainactivity_menu15);
        Host.await(() -> Host.text(bond).contains("3000"));
        assertTrue(Host.text(bond).contains("120") && Host.text(bond).contains("45"));

        View root = bond.getWindow().getDecorView();
        Host.fill(root, "手机号码", "13700000000");
        Host.fill(root, "姓名", "孙七");
        Host.fill(root, "债券金额", "1000");
        Host.fill(root, "短信验证码", "转让");
        Host.fill(root, "交易密码", "123456");
        Host.tap(bond.findViewById(R.id.pointbusiness_activity_bond_trade_sure));
        Host.await(() -> toast("转让债券成功"));
        // The transfer request sends the name as toNickname, the phone as toUserPhone and the
        // amount as transfer_debts.
        Map<String, String> sent = Host.last("debtor.tradeDebts").params;
        assertEquals("孙七", sent.get("toNickname"));
        assertEquals("13700000000", sent.get("toUserPhone"));
        assertEquals("1000", sent.get("transfer_debts"));
        assertTrue(bond.isFinishing());
    }
}
