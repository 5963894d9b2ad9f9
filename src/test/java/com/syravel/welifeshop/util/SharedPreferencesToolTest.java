/*
 * Checks that SharedPreferencesTool saves settings of each type and reads them back, gives the
 * default for missing or removed keys, and lets a later save win. It uses Robolectric's
 * application context, and the tests depend on Robolectric giving each test empty preferences.
 */
package com.syravel.welifeshop.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesToolTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void aSavedSettingIsReadBackWithItsType() {
        // There is one setting per stored type: String, boolean, int, long and float. Each read
        // passes a default of the same type as the saved value.
        SharedPreferencesTool.setParam(mContext, "UserName", "zhang");
        SharedPreferencesTool.setParam(mContext, "SERVER_DEBUG", true);
        SharedPreferencesTool.setParam(mContext, "count", 3);
        SharedPreferencesTool.setParam(mContext, "time", 12L);
        SharedPreferencesTool.setParam(mContext, "rate", 0.5f);
        assertEquals("zhang", SharedPreferencesTool.getParam(mContext, "UserName", ""));
        assertEquals(true, SharedPreferencesTool.getParam(mContext, "SERVER_DEBUG", false));
        assertEquals(3, SharedPreferencesTool.getParam(mContext, "count", 0));
        assertEquals(12L, SharedPreferencesTool.getParam(mContext, "time", 0L));
        assertEquals(0.5f, SharedPreferencesTool.getParam(mContext, "rate", 0f));
    }

    @Test
    public void anUnsavedSettingGivesTheDefault() {
        assertEquals("", SharedPreferencesTool.getParam(mContext, "date", ""));
        // The first test saved SERVER_DEBUG as true, so this false only holds because Robolectric
        // starts each test with empty preferences.
        assertEquals(false, SharedPreferencesTool.getParam(mContext, "SERVER_DEBUG", false));
    }

    @Test
    public void aLaterSaveReplacesTheEarlierValue() {
        SharedPreferencesTool.setParam(mContext, "PopNoticeLastTime", "2017-01-01");
        // The second save to the same key replaces the first, and no history is kept.
        SharedPreferencesTool.setParam(mContext, "PopNoticeLastTime", "2017-03-05");
        assertEquals("2017-03-05", SharedPreferencesTool.getParam(mContext, "PopNoticeLastTime", ""));
    }

    @Test
    public void aRemovedSettingGivesTheDefaultAgain() {
        SharedPreferencesTool.setParam(mContext, "date", "2017-03-05");
        // remove takes the key first and the context second, the opposite order to setParam and
        // getParam.
        SharedPreferencesTool.remove("date", mContext);
        assertEquals("", SharedPreferencesTool.getParam(mContext, "date", ""));
    }
}
