// Stand-in for the EventBus (greenrobot 2.x style) bundled in the 7moor SDK: delivers each posted event on the main thread to the subscribers' onEventMainThread(Event) methods whose parameter type takes it.
package com.moor.imkf.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike greenrobot 2.x, register neither throws on a second registration nor on a subscriber
 * without onEvent methods, only onEventMainThread is dispatched, and a subscriber's exception is
 * rethrown as RuntimeException instead of being logged.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.getName().equals("onEventMainThread") && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                methods.add(m);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        Runnable deliver = () -> {
            Map<Object, List<Method>> now;
            synchronized (this) {
                now = new LinkedHashMap<>(subscribers);
            }
            for (Map.Entry<Object, List<Method>> e : now.entrySet()) {
                for (Method m : e.getValue()) {
                    if (!m.getParameterTypes()[0].isInstance(event) || !isRegistered(e.getKey())) continue;
                    try {
                        m.invoke(e.getKey(), event);
                    } catch (Exception ex) {
                        throw new RuntimeException("Could not dispatch " + event + " to " + m, ex);
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
        else new Handler(Looper.getMainLooper()).post(deliver);
    }
}
