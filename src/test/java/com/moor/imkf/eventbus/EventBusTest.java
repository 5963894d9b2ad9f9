package com.moor.imkf.eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {
    public static class Subscriber {
        final List<String> got = new ArrayList<>();

        public void onEventMainThread(String event) {
            got.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }
    }

    @Test
    public void deliversToOnEventMainThreadOnTheMainThread() throws Exception {
        Subscriber s = new Subscriber();
        EventBus.getDefault().register(s);
        EventBus.getDefault().post("a");
        EventBus.getDefault().post(42); // no onEventMainThread(Integer): not delivered
        Thread t = new Thread(() -> EventBus.getDefault().post("b"));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(s);
        EventBus.getDefault().post("c");
        assertEquals("[a@main, b@main]", s.got.toString());
    }
}
