/*
 * Robolectric tests for the red-packet screens reached through
 * BarterJobsTest.open("RedPackageMain", …): sending single and group packets and reading the
 * rules, grabbing packets from the list, and reading the received and sent records. Each test
 * first sets the JSON replies for the api methods it will touch through Host.api(). It then logs
 * in, opens the screen and taps views. Finally it checks both what the screen shows and the params
 * of the last request of each method. The PhoneSpinner shadow from BarterJobsTest is installed for
 * the whole class through @Config.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 75-79: red packets (send, grab, records) and Wins Baby, reached from the home entry grid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BarterJobsTest.PhoneSpinner.class)
public class BarterPromotionJobsTest {
    /**
     * JUnit only accepts public rule fields, so the Host.Screens rule is public and built anew for
     * each test instance.
     */
    @Rule public final Host.Screens screens = new Host.Screens();

    @Test
    public void sendRedPacketsSingleAndGroupAndReadTheRules() {
        // The rules reply is set before the screen is opened, because the await below only passes
        // once the rules page shows this text.
        Host.api().put("app.getText", "\"<b>每日限发10个红包</b>\"");
        Host.api().put("redpacket.send", "\"\"");
        Host.login();
        final Activity send = BarterJobsTest.open("RedPackageMain", R.id.usermanager_activity_red_package_main_send);
        Host.tap(Host.find(send.getWindow().getDecorView(), "促销活动细则"));
        final Activity rules = Host.next(send);
        Host.await(() -> Host.text(rules).contains("每日限发10个红包"));
        assertEquals("3", Host.last("app.getText").params.get("type"));

        // Switches to the single-send tab and submits with every field empty, so the screen must
        // answer with the incomplete-information toast.
        Host.tap(send.findViewById(R.id.usermanager_activity_red_package_send_rigth));
        Host.tap(send.findViewById(R.id.usermanager_activity_red_package_single_send_btn));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // The arguments come in pairs of field label and value, filling amount, receiver number,
        // real name and pay password for the single send.
        BarterJobsTest.type(send, "积分", "50", "对方接收红包编号", "M200", "对方真实姓名", "李四", "支付密码", "123456");
        Host.tap(send.findViewById(R.id.usermanager_activity_red_package_single_send_btn));
        BarterJobsTest.shown("发送红包成功");
        Map<String, String> single = Host.last("redpacket.send").params;
        // The five params are joined with "|" so that one assertEquals checks them together and a
        // failure prints all of them. A single send carries red_packet_num 1 even though no count
        // field was typed.
        assertEquals("50|1|M200|李四|3", single.get("score") + "|" + single.get("red_packet_num") + "|" + single.get("to_register_number") + "|"
                + single.get("to_real_name") + "|" + single.get("terminalType"));
        // The pay password typed as 123456 must not travel in the request as written.
        assertNotEquals("123456", single.get("paypw"));

        // Switches back to the group tab, where a count of 5 is typed instead of a receiver.
        Host.tap(send.findViewById(R.id.usermanager_activity_red_package_send_left));
        BarterJobsTest.type(send, "积分", "100", "红包个数", "5", "支付密码", "123456");
        Host.tap(send.findViewById(R.id.usermanager_activity_red_package_send_btn));
        Host.await(() -> "红包已发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100|5", Host.last("redpacket.send").params.get("score") + "|" + Host.last("redpacket.send").params.get("red_packet_num"));
        // A successful group send closes the send screen.
        assertTrue(send.isFinishing());
    }

    @Test
    public void grabRedPackets() {
        // The three rows cover three outcomes. r1 has expire "0" and only shows the 24-hour
        // message. r2 has can_qiang "0" and opens a screen with the sender's name. r3 has both
        // flags "1" and opens the screen with the grab button.
        Host.api().put("redpacket.list", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"list\":["
                + "{\"id\":\"r1\",\"username\":\"老张\",\"expire\":\"0\",\"can_qiang\":\"1\",\"create_time\":\"昨天\"},"
                + "{\"id\":\"r2\",\"username\":\"小李\",\"expire\":\"1\",\"can_qiang\":\"0\",\"create_time\":\"10:00\"},"
                + "{\"id\":\"r3\",\"username\":\"阿王\",\"expire\":\"1\",\"can_qiang\":\"1\",\"create_time\":\"10:05\"}]}");
        // countNum 3 and countScore 88 feed the summary line checked after the grab, and getScore
        // 12 feeds the amount line.
        Host.api().put("redpacket.get", "{\"getScore\":\"12\",\"nickname\":\"阿王\",\"countNum\":\"3\",\"countScore\":\"88\"}");
        Host.login();
        final Activity list = BarterJobsTest.open("RedPackageMain", R.id.usermanager_activity_red_package_main_rob);
        Host.await(() -> Host.text(list).contains("阿王"));
        BarterJobsTest.row(list, "老张");
        BarterJobsTest.shown("该红包已超过24小时，如已领取，可在“收到红包”中查看");
        BarterJobsTest.row(list, "小李");
        assertTrue(Host.text(Host.next(list)).contains("小李"));
        BarterJobsTest.row(list, "阿王");
        final Activity rob = Host.next(list);
        Host.tap(rob.findViewById(R.id.usermanager_activity_red_package_can_rob_btn));
        Host.await(() -> Host.text(rob).contains("已领取红包3个\n合计可用折扣券88\n"));
        assertTrue(Host.text(rob).contains("12\n"));
        // The grab request carries the id of the tapped row, r3, in param "i".
        assertEquals("r3", Host.last("redpacket.get").params.get("i"));
    }

    @Test
    public void readRedPacketRecordsReceivedAndSentAndADetail() {
        // getCountNum 2 and getCountScore 30 are expected as two consecutive text lines,
        // "2\n30\n", in the received view.
        Host.api().put("redpacket.getLog", "{\"getCountNum\":\"2\",\"getCountScore\":\"30\",\"currentPage\":\"1\",\"totalPage\":\"1\","
                + "\"get_list\":[{\"id\":\"r7\",\"username\":\"老张\",\"get_score\":\"18\",\"create_time\":\"3月1日\"}]}");
        Host.api().put("redpacket.sendLog", "{\"getGiftScore\":\"6\",\"sendCountNum\":\"2\",\"sendCountScore\":\"150\",\"currentPage\":\"1\",\"totalPage\":\"1\","
                + "\"sendList\":[{\"id\":\"r9\",\"type\":\"群发红包\",\"score\":\"100\",\"count\":\"5\",\"yetGet\":\"3\",\"create_time\":\"3月2日\"}]}");
        // The detail text is built from yetGet 2 over count 5 and yetGetScore 30 over score 100,
        // giving "已领取2/5,共30/100折扣券".
        Host.api().put("redpacket.detail", "{\"username\":\"老张\",\"count\":\"5\",\"score\":\"100\",\"yetGet\":\"2\",\"yetGetScore\":\"30\",\"get_list\":[]}");
        Host.login();
        final Activity record = BarterJobsTest.open("RedPackageMain", R.id.usermanager_activity_red_package_main_record);
        Host.await(() -> Host.text(record).contains("老张"));
        assertTrue(Host.text(record).contains("2\n30\n"));
        BarterJobsTest.row(record, "老张");
        final Activity detail = Host.next(record);
        Host.await(() -> Host.text(detail).contains("已领取2/5,共30/100折扣券"));
        // The detail is asked for with the id of the tapped received row, r7.
        assertEquals("r7", Host.last("redpacket.detail").params.get("i"));
        // The right tab of the nav switches the same screen to the sent list. Its summary uses
        // sendCountNum 2 and sendCountScore 150, and its row shows yetGet/count as 3/5.
        Host.tap(record.findViewById(R.id.usermanager_complaint_info_nav_rigth));
        Host.await(() -> Host.text(record).contains("发出红包2个，发出150可用折扣券\n") && Host.text(record).contains("3/5"));
    }
}
