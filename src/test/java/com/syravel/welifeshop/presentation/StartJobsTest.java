/*
 * Robolectric tests that start MainPageActivity against a canned "app.version" reply and check the
 * first screen, the update dialog, tab switching and the quit prompt. Each test puts its version
 * reply into Host.api() before Host.start(), so the reply is already there when the activity
 * starts.
 */
package com.syravel.welifeshop.presentation;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: start to the home feed, the update prompt, the five tabs and quitting. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();

    @Test
    public void startShowsTheHomeFeed() {
        // With version_code "0" the test expects no update dialog, unlike the reply with "99"
        // below.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        final MainPageActivity main = Host.start();

        // Waits until both strings appear in the activity's text, meaning the home feed has
        // loaded.
        Host.await(() -> Host.text(main).contains("精选茶叶礼盒") && Host.text(main).contains("折扣商城"));
        // Every dialog Robolectric recorded is checked, and any that is still showing must not
        // mention an update.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && Host.text(dialog.getWindow().getDecorView()).contains("更新"));
        }
    }

    @Test
    public void aNewerServerVersionOffersTheUpdate() {
        Host.api().put("app.version", "{\"version_code\":\"99\",\"version_force\":\"0\",\"version_note\":\"新版本 2.0\",\"normal_link\":\"https://shop.example/app\"}");
        Host.start();

        Host.dialog("新版本 2.0");
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeQuitting() {
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        MainPageActivity main = Host.start();
        // tabs and tags are parallel arrays: tapping tabs[i] must leave only the fragment tagged
        // tags[i] visible. For example, the third label leaves only TagShoppingCart visible, and
        // the last pair returns to the home tab.
        String[] tabs = {"分类", "发现", "购物车", "我的", "首页"};
        String[] tags = {"TagClassification", "TagDiscovery", "TagShoppingCart", "TagPersonelCenter", "TagMainPage"};
        for (int i = 0; i < tabs.length; i++) {
            Host.tap(Host.find(main.getWindow().getDecorView(), tabs[i]));
            for (String tag : tags) {
                Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
                // The tag is the assertion message, so a failure names the fragment. The expected
                // value is true only for tags[i].
                assertEquals(tag, tag.equals(tags[i]), shown != null && shown.isVisible());
            }
        }

        Host.back(main);
        // Back does not finish the activity at once; a confirm dialog must come first, and only
        // its OK button finishes it.
        assertFalse(main.isFinishing());
        Dialog ask = Host.dialog("是否退出APP?");
        Host.tap(ask.findViewById(com.jalsalor.shop.R.id.common_dialog_sure_or_quit_ok));
        assertTrue(main.isFinishing());
    }
}
