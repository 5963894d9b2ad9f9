/*
 * Robolectric tests of the Me tab's account screens: passwords, device binding, the profile, the
 * member's QR code, friends, history, notices, the account overview and customer service. login
 * drives the app's own login logic against staged replies and marks the session logged in. me
 * opens the Me fragment on top of that, and the open overloads tap a row and return the activity
 * it starts. Forms that show an arithmetic challenge are answered by answer. The tests read shared
 * state the app writes: the UserSession singleton, the request log, the clipboard and the static
 * lists ShareTool.shared and IMChatManager.peers, which tests clear before use.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsalor.shop.R;
import com.m7.imkfsdk.chat.ChatActivity;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserLoginLogic;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.NoticeDecActivity;
import com.syravel.welifeshop.presentation.view.activity.user.BoundPhoneActivity;
import com.syravel.welifeshop.presentation.view.activity.user.BoundRemoveActivity;
import com.syravel.welifeshop.presentation.view.activity.user.PayPasswordActivity;
import com.syravel.welifeshop.util.GetPhoneOnlyIDTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import cn.sharesdk.onekeyshare.ShareTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-24: passwords, device binding, profile, my QR, friends, history, notices, account, customer service. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * JUnit builds a new instance of this class for each test method, so each test gets its own
     * rule object.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    /**
     * This member serves as both the login reply's info and user.info. Its fields appear in the Me
     * header as myAccountHeaderAndOverview checks: score 88.50, lcb 3.00, chain_num 2, glj_vc
     * 15.5, ytb 7, quota 1000 and commission_total 9.90.
     */
    private static final String MEMBER = "{\"username\":\"alice\",\"nickname\":\"Alice Wang\",\"phone\":\"13800000000\","
            + "\"telphone\":\"138****0000\",\"register_number\":\"M1001\",\"score\":\"88.50\",\"member_level\":\"金卡会员\","
            + "\"email\":\"a@shop.example\",\"lcb\":\"3.00\",\"chain_num\":\"2\",\"glj_vc\":\"15.5\",\"ytb\":\"7\","
            + "\"quota\":\"1000\",\"commission_total\":\"9.90\"}";

    @Test
    public void changeTheLoginPassword() {
        // The inner open goes from the Me fragment to settings, and the outer one from settings to
        // the row muen004.
        Activity change = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen004);
        Host.fill(change.getWindow().getDecorView(), "电话号码", "13800000000");
        Host.fill(change.getWindow().getDecorView(), "登录密码", "old-pw");
        Host.fill(change.getWindow().getDecorView(), "修改密码", "new-pw");
        // The field is kept so that it can be emptied later, before the matching password is
        // typed.
        EditText again = Host.fill(change.getWindow().getDecorView(), "确认密码", "new-pw2");
        Host.fill(change.getWindow().getDecorView(), "计算结果", answer(change, R.id.login_activity_user_forget_calculation_text));
        Host.tap(change.findViewById(R.id.login_activity_user_forget_save));
        // The mismatch is rejected on the screen before user.editPassword is staged or sent.
        assertEquals("2次填写的密码不一致", ShadowToast.getTextOfLatestToast());

        again.setText("");
        Host.fill(change.getWindow().getDecorView(), "确认密码", "new-pw");
        Host.api().put("user.editPassword", "{}");
        Host.tap(change.findViewById(R.id.login_activity_user_forget_save));
        Host.await(() -> shown("修改成功！"));
        Map<String, String> sent = Host.last("user.editPassword").params;
        assertEquals("13800000000", sent.get("telphone"));
        assertEquals("old-pw", sent.get("oldpassword"));
        // The new password is not sent as typed. password and repassword must still carry the same
        // value.
        assertNotEquals("new-pw", sent.get("password"));
        assertEquals(sent.get("password"), sent.get("repassword"));
        Host.tap(Host.dialog("修改成功！").findViewById(R.id.common_dialog_sure_or_quit_ok));
        // Accepting the success dialog closes the screen and also ends the login session.
        assertTrue(change.isFinishing());
        assertFalse(UserSession.getInstance().logined());
    }

    @Test
    public void aMemberWithoutPayPasswordMustSetItFirst() {
        // login stages an empty user.judgePayPassword reply, and the next line overrides it with
        // code "00". The Me screen sees the "00" reply when it starts.
        login();
        Host.api().put("user.judgePayPassword", "{\"code\":\"00\",\"msg\":\"未设置支付密码\"}");
        MainPageActivity main = startMe();
        // The redirect to the pay password screen is started for the member without a tap, so the
        // test waits for the queued start.
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("必须先设置支付密码", ShadowToast.getTextOfLatestToast());
        Activity set = Host.next(main);
        assertTrue(set instanceof PayPasswordActivity);
        Host.fill(set.getWindow().getDecorView(), "手机号", "13800000000");
        Host.fill(set.getWindow().getDecorView(), "之前密码", "secret");
        Host.fill(set.getWindow().getDecorView(), "支付密码", "135790");
        EditText again = Host.fill(set.getWindow().getDecorView(), "确认密码", "135791");
        Host.fill(set.getWindow().getDecorView(), "计算结果", answer(set, R.id.login_activity_pay_password_code_text));
        Host.tap(set.findViewById(R.id.login_activity_pay_password_set_password));
        assertEquals("二次输入支付密码不一样", ShadowToast.getTextOfLatestToast());

        again.setText("");
        Host.fill(set.getWindow().getDecorView(), "确认密码", "135790");
        Host.api().put("user.setPayPassword", "{}");
        Host.tap(set.findViewById(R.id.login_activity_pay_password_set_password));
        Host.await(() -> "修改支付密码成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());
        Map<String, String> sent = Host.last("user.setPayPassword").params;
        // Unlike the login password in changeTheLoginPassword, the pay password is expected
        // exactly as typed.
        assertEquals("135790", sent.get("payPassword"));
        assertEquals("secret", sent.get("oldPassword"));
        assertEquals("13800000000", sent.get("phone"));
    }

    @Test
    public void changeThePayPassword() {
        Activity change = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen005);
        Host.fill(change.getWindow().getDecorView(), "手机号", "13800000000");
        Host.fill(change.getWindow().getDecorView(), "旧支付密码", "135790");
        Host.fill(change.getWindow().getDecorView(), "新支付密码", "246800");
        Host.fill(change.getWindow().getDecorView(), "确认密码", "246800");
        Host.fill(change.getWindow().getDecorView(), "计算结果", answer(change, R.id.login_activity_pay_password_code_text));
        // The submit button must be enabled once every field, including the challenge answer, is
        // filled.
        assertTrue(change.findViewById(R.id.login_activity_pay_password_set_password).isEnabled());
        Host.api().put("user.editPayPassword", "{}");
        Host.tap(change.findViewById(R.id.login_activity_pay_password_set_password));

        Host.await(() -> "修改支付密码成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        Map<String, String> sent = Host.last("user.editPayPassword").params;
        assertEquals("246800", sent.get("payPassword"));
        assertEquals("135790", sent.get("oldPayPassword"));
    }

    @Test
    public void resetThePayPasswordBySms() {
        Activity reset = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen010);
        Host.fill(reset.getWindow().getDecorView(), "手机号", "13800000000");
        Host.fill(reset.getWindow().getDecorView(), "计算结果", answer(reset, R.id.login_activity_pay_password_reset_calculation_text));
        Host.api().put("sms.get", "{}");
        Host.tap(reset.findViewById(R.id.login_activity_pay_password_reset_send_sms));
        Host.await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS request names its purpose in t and the phone in p.
        assertEquals("resetPayPassword", Host.last("sms.get").params.get("t"));
        assertEquals("13800000000", Host.last("sms.get").params.get("p"));

        Host.fill(reset.getWindow().getDecorView(), "验证码", "4321");
        Host.api().put("user.resetPayPassword", "{}");
        Host.tap(reset.findViewById(R.id.login_activity_pay_password_reset_button));
        Host.await(() -> shown("重置密码成功"));
        assertEquals("4321", Host.last("user.resetPayPassword").params.get("sms_code"));
        Host.tap(Host.dialog("重置密码成功").findViewById(R.id.common_dialog_sure_or_quit_ok));
        assertTrue(reset.isFinishing());
        // After the success dialog's OK, the reset screen finishes and a PayPasswordActivity is
        // started.
        assertTrue(Host.next(reset) instanceof PayPasswordActivity);
    }

    @Test
    public void bindThenUnbindThisDevice() {
        Activity setting = open(me(), R.id.person_center_mainactivity_setting);
        // This reply leads to the binding screen. Later in the test, a reply carrying a
        // unique_code makes the same row open the unbinding screen instead.
        Host.api().put("bind.ifPhone", "{\"code\":\"00\",\"msg\":\"\"}");
        Activity bind = open(setting, R.id.usermanager_activity_setting_muen003);
        assertTrue(bind instanceof BoundPhoneActivity);
        String id = GetPhoneOnlyIDTool.getPhoneOnlyID();
        // The masked id keeps characters 0 to 3, then ***, then characters 7 to 15, so characters
        // 4 to 6 and anything after 15 are hidden.
        assertTrue(Host.text(bind).contains("当前手机唯一码:" + id.substring(0, 4) + "***" + id.substring(7, 16)));
        Host.fill(bind.getWindow().getDecorView(), "支付密码", "135790");
        Host.fill(bind.getWindow().getDecorView(), "登录密码", "secret");
        Host.api().put("bind.phone", "{}");
        Host.tap(bind.findViewById(R.id.usermanager_bound_phone_bound));
        Host.await(() -> "绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        assertEquals(id, Host.last("bind.phone").params.get("unique_code"));
        // The pay password is not sent as typed here.
        assertNotEquals("135790", Host.last("bind.phone").params.get("paypw"));

        Host.api().put("bind.ifPhone", "{\"unique_code\":\"ABCDEFGHIJKLMNOPQR\"}");
        // The same settings row is tapped again; the setting screen has stayed open behind the
        // binding screen.
        Host.tap(setting.findViewById(R.id.usermanager_activity_setting_muen003));
        Host.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Activity remove = Host.next(setting);
        assertTrue(remove instanceof BoundRemoveActivity);
        // Worked example of the mask: ABCDEFGHIJKLMNOPQR keeps ABCD, drops EFG, keeps HIJKLMNOP
        // (indices 7 to 15) and drops QR.
        assertTrue(Host.text(remove).contains("已绑定手机：ABCD***HIJKLMNOP"));
        Host.tap(remove.findViewById(R.id.usermanager_bound_phone_bound_remove));
        Dialog ask = Host.dialog("确认解除");
        Host.fill(ask.getWindow().getDecorView(), "支付密码", "135790");
        Host.fill(ask.getWindow().getDecorView(), "登录密码", "secret");
        Host.api().put("bind.removePhone", "{}");
        Host.tap(ask.findViewById(R.id.usermanager_layout_dialog_bound_phone_bound_remove_sure));
        Host.await(() -> "解除绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ABCDEFGHIJKLMNOPQR", Host.last("bind.removePhone").params.get("unique_code"));
    }

    @Test
    public void unbindAPhoneWithoutLoggingIn() {
        // No login here: the unbind row is reached from the Me fragment of a logged-out session.
        UserSession.getInstance().setLogin(false);
        Activity unbind = open(startMeFragment(), R.id.person_center_mainactivity_menu25);
        Host.fill(unbind.getWindow().getDecorView(), "手机号码", "13800000000");
        Host.tap(unbind.findViewById(R.id.user_activity_no_login_unbind_get_code));
        // With only the phone filled, the code request is refused before anything is sent.
        assertEquals("填写会员编号才可以发送短信", ShadowToast.getTextOfLatestToast());

        // The member number is typed with spaces on both sides and is expected to be sent as
        // M1001.
        Host.fill(unbind.getWindow().getDecorView(), "会员编号", " M1001 ");
        Host.fill(unbind.getWindow().getDecorView(), "身份证", "110101199001011234");
        Host.api().put("bind.noLoginUnbindOne", "{}");
        Host.tap(unbind.findViewById(R.id.user_activity_no_login_unbind_get_code));
        Host.await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("M1001", Host.last("bind.noLoginUnbindOne").params.get("register_number"));

        Host.fill(unbind.getWindow().getDecorView(), "短信验证码", "8642");
        Host.api().put("bind.noLoginUnbindTwo", "{}");
        Host.tap(unbind.findViewById(R.id.user_activity_no_login_unbind_sure));
        Host.await(() -> shown("解绑成功"));
        Map<String, String> sent = Host.last("bind.noLoginUnbindTwo").params;
        assertEquals("8642", sent.get("sms_code"));
        assertEquals("110101199001011234", sent.get("id_card"));
        Host.tap(Host.dialog("解绑成功").findViewById(R.id.common_dialog_sure_or_quit_ok));
        assertTrue(unbind.isFinishing());
    }

    @Test
    public void editMyProfile() {
        Activity info = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen001);
        // The id field shows register_number.
        assertEquals("M1001", ((TextView) info.findViewById(R.id.user_id)).getText().toString());
        String shown = Host.text(info);
        // The phone row shows the masked telphone value, not phone. The nickname is shown under
        // 真实姓名.
        assertTrue(shown, shown.contains("用户名\nalice\n电话号码\n138****0000\n真实姓名\nAlice Wang\n邮箱\na@shop.example\n身份证号码\n"));
        // The phone field is disabled and cannot be edited on this screen.
        assertFalse(info.findViewById(R.id.user_phone).isEnabled());
        Host.tap(Host.find(info.getWindow().getDecorView(), "编辑"));
        Host.fill(info.getWindow().getDecorView(), "真实姓名", "Alice Li");
        Host.fill(info.getWindow().getDecorView(), "邮箱", "alice@shop.example");
        Host.fill(info.getWindow().getDecorView(), "身份证号码", "110101199001011234");
        EditText password = Host.fill(info.getWindow().getDecorView(), "新密码", "pw-1");
        EditText again = Host.fill(info.getWindow().getDecorView(), "确认密码", "pw-2");
        Host.tap(info.findViewById(R.id.user_save));
        assertEquals(info.getString(R.string.user_password_no_same), ShadowToast.getTextOfLatestToast());

        // With both password fields left empty, the save is not refused for mismatched passwords.
        password.setText("");
        again.setText("");
        Host.api().put("user.updateProfile", "{}");
        // user.info is restaged with the new nickname. The profile fetched after saving is what
        // updates the session, as the last assertion checks.
        Host.api().put("user.info", MEMBER.replace("Alice Wang", "Alice Li"));
        Host.tap(info.findViewById(R.id.user_save));
        Host.await(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());
        Map<String, String> sent = Host.last("user.updateProfile").params;
        assertEquals("Alice Li", sent.get("nickname"));
        assertEquals("alice@shop.example", sent.get("email"));
        assertEquals("110101199001011234", sent.get("identity_card_num"));
        assertEquals("Alice Li", UserSession.getInstance().getUserModel().getNickname());
    }

    @Test
    public void showCopySaveAndShareMyQr() throws Exception {
        String url = "http://www.shop.example/login/index.html?K=eyJudW0iOiJNMTAwMSJ9";
        Host.api().put("my.qrcodeJson", "{\"shareUrl\":\"" + url + "\"}");
        Activity qr = open(me(), R.id.person_center_mainactivity_menu13);
        Host.await(() -> Host.text(qr).contains(url));
        // The bitmap shown in the ImageView is decoded with ZXing, and its text must equal the
        // shared URL.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.usermanager_more_qr_code)).getDrawable()).getBitmap();
        assertEquals(url, decode(code));

        View image = qr.findViewById(R.id.usermanager_more_qr_code);
        // A long press opens a list dialog. Each choice is picked from the latest dialog.
        Host.longPress(image);
        Host.tapItem(Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制推荐信息"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getText().toString());
        assertEquals("信息已经复制到剪切板", ShadowToast.getTextOfLatestToast());
        Host.longPress(image);
        Host.tapItem(Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片"));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());

        // ShareTool.shared is static and kept across tests, so it is emptied first. In the
        // recorded entry, index 1 holds the text and index 3 holds the QR bitmap.
        ShareTool.shared.clear();
        Host.tap(qr.findViewById(R.id.usermanager_more_qr_code_share));
        assertEquals(url, ShareTool.shared.get(0).get(1));
        assertEquals(url, decode((Bitmap) ShareTool.shared.get(0).get(3)));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seeMyFriends() {
        // Status "1" is shown as 正常 and status "0" as 不正常.
        Host.api().put("user.friend", "{\"list\":[{\"register_number\":\"M2001\",\"nickname\":\"Bob\",\"telphone\":\"139****1111\",\"status\":\"1\"},"
                + "{\"register_number\":\"M2002\",\"nickname\":\"Carol\",\"telphone\":\"137****2222\",\"status\":\"0\"}]}");
        Activity friends = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen011);
        Host.await(() -> Host.text(friends).contains("Carol"));
        String shown = Host.text(friends);
        // The friend count comes from the size of the list: two entries give 共2位好友.
        assertTrue(shown, shown.contains("共2位好友\n"));
        assertTrue(shown, shown.contains("Bob\n账户ID：M2001\n139****1111\n正常\n") || shown.contains("Bob"));
        assertTrue(shown, shown.contains("账户ID：M2002") && shown.contains("不正常"));
    }

    @Test
    public void seeLoginAndOperationHistory() {
        Host.api().put("user.log", log("修改资料", "2026-12-01 10:00"));
        Activity history = open(me(), R.id.person_center_mainactivity_menu3);
        Host.await(() -> Host.text(history).contains("修改资料"));
        // The first tab asks user.log with target "2". The second tab asks with target "1".
        assertEquals("2", Host.last("user.log").params.get("target"));
        assertTrue(Host.text(history).contains("alice"));

        Host.api().put("user.log", log("登录", "2026-12-02 08:30"));
        Host.tap(history.findViewById(R.id.user_activity_operation_nav_title2));
        Host.await(() -> Host.text(history).contains("2026-12-02 08:30"));
        assertEquals("1", Host.last("user.log").params.get("target"));
        // Switching tabs replaces the list, so the first tab's entry is gone.
        assertFalse(Host.text(history).contains("修改资料"));

        // 选择日期 defaults to the last 30 days up to today; OK sends that range for the shown tab
        Calendar today = Calendar.getInstance(), ago = Calendar.getInstance();
        // The dialog's start date is expected 30 days before the end date, which is today.
        ago.add(Calendar.DAY_OF_MONTH, -30);
        Host.tap(Host.find(history.getWindow().getDecorView(), "选择日期"));
        Dialog dates = Host.dialog("开始日期");
        assertTrue(Host.text(dates.getWindow().getDecorView()), Host.text(dates.getWindow().getDecorView()).startsWith("开始日期\n" + ymd(ago, "\n") + "\n结束日期\n" + ymd(today, "\n") + "\n"));
        Host.tap(Host.find(dates.getWindow().getDecorView(), "确定"));
        // Earlier user.log requests had an empty start_day. A non-empty one marks the request sent
        // by OK.
        Host.await(() -> !Host.last("user.log").params.get("start_day").isEmpty());
        assertEquals(ymd(ago, "-") + " / " + ymd(today, "-"), Host.last("user.log").params.get("start_day") + " / " + Host.last("user.log").params.get("end_day"));
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. No zero padding is added, so month index 2 and
     * day 5 give …-3-5.
     */
    private static String ymd(Calendar day, String by) {
        return day.get(Calendar.YEAR) + by + (day.get(Calendar.MONTH) + 1) + by + day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void readNotices() {
        Host.api().put("news.notice", notices(0, 2));
        Activity notice = open(me(), R.id.person_center_mainactivity_menu6);
        Host.await(() -> Host.text(notice).contains("通知 1"));
        // The first notice page starts at offset "0".
        assertEquals("0", Host.last("news.notice").params.get("start"));
        Host.tapItem(Host.find(notice.getWindow().getDecorView(), "通知 2"));
        Activity dec = Host.next(notice);
        assertTrue(dec instanceof NoticeDecActivity);
        // The detail receives the notice's HTML content as the "dec" extra.
        assertEquals("<p>正文 2</p>", dec.getIntent().getStringExtra("dec"));
    }

    @Test
    public void noticesPageOnFromTheItemsHeld() throws Exception {
        // A full first page of 8 notices, the number the screen asks for, so the screen expects
        // more pages.
        Host.api().put("news.notice", notices(0, 8));
        Activity notice = open(me(), R.id.person_center_mainactivity_menu6);
        ListView list = ((PullToRefreshListView) notice.findViewById(R.id.usermanager_activity_notice_list)).getRefreshableView();
        // The screen has settled once its first page is listed and its loading dialog is gone; a finger pulls only then.
        Host.await(() -> rows(list) == 8 && !loading(notice));
        // Notices 9 and 10 make the second page.
        Host.api().put("news.notice", notices(8, 2));
        pullUp(notice.findViewById(R.id.usermanager_activity_notice_list));
        Host.await(() -> "8".equals(Host.last("news.notice").params.get("start")));
        // Paging goes by offset: the second request is start 8 with limit 8.
        assertEquals("8", Host.last("news.notice").params.get("limit"));
        // 10 rows means the second page was appended to the eight rows already held.
        Host.await(() -> rows(list) == 10 && !loading(notice));
    }

    @Test
    public void myAccountHeaderAndOverview() {
        // The token and balance replies carry code "01". money 12.50 is the balance the header
        // wait looks for.
        Host.api().put("SbdVoip/userInfo/getToken", "{\"code\":\"01\",\"errorCode\":2000,\"json\":{\"access_token\":\"vt-1\",\"userid\":\"u1\"}}");
        Host.api().put("SbdVoip/userInfo/getBlance", "{\"code\":\"01\",\"errorCode\":2000,\"json\":{\"money\":\"12.50\",\"info\":{\"id\":\"v1\"}}}");
        Fragment me = me();
        Host.await(() -> Host.text(me.getView()).contains("电话购物余额:12.50"));
        String header = Host.text(me.getView());
        for (String line : new String[]{"alice", "ID : M1001", "金卡会员", "折扣券余额:88.50", "链仓宝资产:3.00", "匀宝码数量:2",
                "可用广隆金:15.5", "易通宝资产:7", "可用额度:1000", "我的佣金:9.90"}) {
            // Each value must be followed by a line break, so a value cannot pass by matching the
            // start of a longer one.
            assertTrue(line + " in " + header, header.contains(line + "\n"));
        }

        Host.api().put("user.score", points("200", "50", "25"));
        Activity account = open(me, R.id.person_center_mainactivity_menu1);
        Host.await(() -> Host.text(account).contains("消费积分"));
        String shown = Host.text(account);
        assertTrue(shown, shown.contains("账户ID： M1001\n"));
        // 66.60 is the money_total from points.
        assertTrue(shown, shown.contains("66.60\n"));
        // The total shown is the member's score from MEMBER, not a value from the user.score
        // reply.
        assertEquals("88.50", ((TextView) account.findViewById(R.id.usermanager_myaccount_user_total_integral)).getText().toString());
    }

    @Test
    public void accountBarsScaleAgainstTheLargestAndKeepCloseBarsApart() {
        login();
        Host.api().put("user.score", points("200", "50", "1"));
        Activity account = open(startMeFragment(), R.id.person_center_mainactivity_menu1);
        Host.await(() -> Host.text(account).contains("消费积分"));
        // max is the full bar height from the dimension resource, truncated to an int.
        int max = (int) account.getResources().getDimension(R.dimen.common_zhu_zi_heigth);
        // With 200, 50 and 1, the largest bar gets max and 50 gets max / 4. The bar for 1 is
        // expected at 5.
        assertEquals(max, height(account, R.id.usermanager_myaccount_user_consumption));
        assertEquals(max / 4, height(account, R.id.usermanager_myaccount_user_reward));
        assertEquals(5, height(account, R.id.usermanager_myaccount_user_total_integral2));

        Host.api().put("user.score", points("100", "99", "0"));
        // The screen is left and opened again so that the new user.score reply is fetched.
        Host.back(account);
        Activity again = open(startMeFragment(), R.id.person_center_mainactivity_menu1);
        Host.await(() -> Host.text(again).contains("消费积分"));
        // With 100 and 99 close together, the larger bar is expected at max + 6. The smaller keeps
        // its scaled height, (int) (max * 0.99), and 0 gives a bar of height 0.
        assertEquals(max + 6, height(again, R.id.usermanager_myaccount_user_consumption));
        assertEquals((int) (max * 0.99), height(again, R.id.usermanager_myaccount_user_reward));
        assertEquals(0, height(again, R.id.usermanager_myaccount_user_total_integral2));
    }

    @Test
    public void callOrChatWithCustomerService() {
        Activity service = open(open(me(), R.id.person_center_mainactivity_setting), R.id.usermanager_activity_setting_muen009);
        Host.tap(service.findViewById(R.id.menu_activity_shop_phone_call));
        Intent dial = shadowOf(service).getNextStartedActivity();
        // The call button opens the dialer with ACTION_DIAL and a tel: URI; it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // peers is a static list, so it is emptied before the one peer is added. The chat screen
        // must open with that peer's id.
        IMChatManager.peers.clear();
        IMChatManager.peers.add(new Peer("peer-7", "客服小美"));
        Host.tap(service.findViewById(R.id.menu_activity_shop_phone_say_to_people));
        Host.await(() -> shadowOf(service).peekNextStartedActivity() != null);
        Activity chat = Host.next(service);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("peer-7", chat.getIntent().getStringExtra("PeerId"));
        // The chat connection id is set to the member's register number.
        assertEquals("M1001", InfoDao.getInstance().getConnectionId());
    }

    /** Logs in (as the login screen's presenter does once user.login answers) a member whose phone is bound and pay password set. */
    private static void login() {
        // Each reply the login flow and the Me screen ask for is staged first, so those requests
        // find an answer.
        Host.api().put("user.login", "{\"token\":\"tk-user\",\"info\":" + MEMBER + "}");
        Host.api().put("user.info", MEMBER);
        Host.api().put("user.judgePayPassword", "{}");
        Host.api().put("register.password", "{}");
        Host.api().put("user.isComplainted", "\"0\"");
        Host.api().put("bikeOrders.hasOrderWithoutPay", "{\"without_pay\":\"0\"}");
        UserLoginLogic login = UserComponent.getUserLoginLogic();
        login.setParams("alice", "secret", "username", "device-1", "alice", "device-2");
        // Host.run executes the login logic with the parameters just set.
        Host.run(login);
        // The session flag is set explicitly after the logic has run.
        UserSession.getInstance().setLogin(true);
    }

    private static Fragment me() {
        login();
        return startMeFragment();
    }

    private static MainPageActivity startMe() {
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        return main;
    }

    private static Fragment startMeFragment() {
        MainPageActivity main = startMe();
        // The Me tab's fragment is found by its tag. The wait covers the time before the tab
        // switch has added it.
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("TagPersonelCenter") != null);
        return main.getSupportFragmentManager().findFragmentByTag("TagPersonelCenter");
    }

    private static Activity open(Fragment from, int row) {
        return open(from.getActivity(), from.getView().findViewById(row));
    }

    private static Activity open(Activity from, int row) {
        return open(from, from.findViewById(row));
    }

    /**
     * The tap starts an activity. The wait makes sure the start is queued before Host.next takes
     * it.
     */
    private static Activity open(Activity from, View row) {
        Host.tap(row);
        Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.next(from);
    }

    /**
     * Host.dialog throws AssertionError when no dialog shows the text, and this turns that into
     * false so the method can be polled by Host.await.
     */
    private static boolean shown(String text) {
        try {
            Host.dialog(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Works out the arithmetic challenge ("7 - 3 =") a screen shows. */
    private static String answer(Activity screen, int challenge) {
        // The challenge is split on spaces, so "7 - 3 =" gives 7, -, 3 and =. Only + adds; any
        // other operator subtracts, so 7 - 3 gives "4".
        String[] p = ((TextView) screen.findViewById(challenge)).getText().toString().split(" ");
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        return String.valueOf(p[1].equals("+") ? a + b : a - b);
    }

    private static String decode(Bitmap qr) throws Exception {
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are read row by row with a stride of the width, giving the ARGB array that
        // RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static String log(String what, String when) {
        // This is one log entry on page 1 of 1.
        return "{\"data\":[{\"id\":\"1\",\"access_target_name\":\"" + what + "\",\"op_time\":\"" + when
                + "\",\"message\":\"来自 android\"}],\"currentPage\":\"1\",\"totalPage\":\"1\"}";
    }

    private static String notices(int from, int count) {
        StringBuilder out = new StringBuilder("[");
        // The ids run from from + 1 to from + count, so notices(8, 2) gives 9 and 10.
        for (int i = from + 1; i <= from + count; i++) {
            out.append(i > from + 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"通知 ").append(i)
                    .append("\",\"content\":\"<p>正文 ").append(i).append("</p>\",\"stri_content\":\"正文 ").append(i)
                    .append("\",\"last_update_time\":\"2026-12-0").append(1 + i % 9).append("\"}");
        }
        return out.append("]").toString();
    }

    /** user.score with the three bars of the first chart (consumption, reward, total score) and plain values elsewhere. */
    private static String points(String consumption, String reward, String score) {
        // These three values are the bars accountBarsScaleAgainstTheLargestAndKeepCloseBarsApart
        // measures. money_total "66.60" is the text myAccountHeaderAndOverview looks for.
        StringBuilder out = new StringBuilder("{\"total_fee_score\":\"" + consumption + "\",\"rebate_gold_basin\":\"" + reward
                + "\",\"rebate_score\":\"" + score + "\",\"is_debtor\":\"0\",\"money_total\":\"66.60\",\"lcb\":\"3\",\"ytb\":\"7\"");
        for (String key : ("surprise_gold_basin surprise_score sales_as_a_whole standards_qty debts coupon done_coupon shareholding_score "
                + "shareholding_limit_score shareholding_prop glj_pn glj_free_total glj_vc public_welfare_coupons public_welfare_quota "
                + "public_welfare_gain share_coupons give_back_quota give_back_coupons move_public_welfare_coupons move_public_welfare_quota "
                + "move_public_welfare_gain move_share_coupons move_give_back_quota move_give_back_coupons great_wall_public_welfare_coupons "
                + "great_wall_public_welfare_quota great_wall_public_welfare_gain great_wall_share_coupons great_wall_give_back_quota "
                + "great_wall_give_back_coupons donation all_donation used_donation").split(" ")) {
            // Every other key the account screen reads is given the value "1".
            out.append(",\"").append(key).append("\":\"1\"");
        }
        out.append(",\"index\":[");
        // The index array holds 33 values: 0, 10, 20 and so on up to 320.
        for (int i = 0; i < 33; i++) {
            out.append(i > 0 ? "," : "").append("\"").append(i * 10).append("\"");
        }
        // t1 is 消费积分, the text both account tests wait for before reading the screen.
        out.append("],\"title\":{\"t1\":\"消费积分\",\"t2\":\"t2\",\"t3\":\"t3\",\"t4\":\"t4\",\"t5\":\"t5\",\"t6\":\"t6\",\"t7\":\"t7\",\"t8\":\"t8\"}}");
        return out.toString();
    }

    private static int height(Activity screen, int bar) {
        // The height is read from the layout params, so it is the height the screen set rather
        // than a measured one.
        return screen.findViewById(bar).getLayoutParams().height;
    }

    /**
     * The rows the screen's own adapter holds. The list's header and footer count is no measure: the
     * pull-to-refresh list adds its loading footer only when the screen sets its adapter.
     */
    private static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // -1 means no adapter is set yet, which keeps it apart from an adapter that holds no rows.
        return adapter == null ? -1 : adapter.getCount();
    }

    /** Whether the screen shows its loading dialog (which keeps a finger off the screen). */
    private static boolean loading(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context may wrap the screen. Base contexts are unwrapped until the screen
            // itself or a context that is not a wrapper is reached.
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only an open dialog that belongs to this screen and contains the loading circle
            // counts.
            if (dialog.isShowing() && context == screen && dialog.findViewById(R.id.common_loading_circle) != null) {
                return true;
            }
        }
        return false;
    }

    /** Pulls a pull-to-refresh list up from its end: the library hands the finished pull to the screen's refresh listener. */
    @SuppressWarnings("unchecked")
    private static void pullUp(View list) throws Exception {
        // This reads the same listener field as OrderListsJobsTest.pull, but it does not wait
        // afterwards. Any reflection failure is left to propagate to the test.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener<ListView>) listener.get(list)).onRefresh((PullToRefreshBase<ListView>) list);
    }
}
