package com.syravel.welifeshop;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserLoginLogic;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;
import com.syravel.welifeshop.presentation.view.activity.WelcomeActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscriber;
import standin.shopapi.ShopApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the phone and the network do for a test: the shop API stand-in, and waiting for work. */
public final class Host {
    private static ShopApiServer sApi;
    private static Application sOnline;
    private static final List<ActivityController<? extends Activity>> sScreens = new ArrayList<>();

    /** The stand-in, started once; on each new app it also tells the app it is online, as a phone's sticky broadcast does. */
    public static synchronized ShopApiServer api() {
        try {
            if (sApi == null) {
                sApi = ShopApiServer.start(ShopApiServer.DEFAULT_DATA);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (sOnline != RuntimeEnvironment.getApplication()) {
            sOnline = RuntimeEnvironment.getApplication();
            sOnline.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sApi;
    }

    /** Runs the main looper while background work goes on, until done holds (10 s at most). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as the launcher does and follows WelcomeActivity to the main page. */
    public static MainPageActivity start() {
        api();
        final Activity welcome = open(Robolectric.buildActivity(WelcomeActivity.class));
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return open(Robolectric.buildActivity(MainPageActivity.class, shadowOf(welcome).getNextStartedActivity()));
    }

    /** Shows a screen as the system does, and keeps it to close when it finishes or the test ends. */
    private static <T extends Activity> T open(ActivityController<T> screen) {
        sScreens.add(screen);
        return screen.setup().get();
    }

    /** Ends, as a phone does, the screens a test left open, so that nothing they started runs into the next test. */
    public static class Screens extends ExternalResource {
        private long mTimers;

        @Override protected void before() {
            mTimers = timers();
        }

        @Override protected void after() {
            for (int i = sScreens.size() - 1; i >= 0; i--) {
                if (!sScreens.get(i).get().isDestroyed()) {
                    sScreens.get(i).close();
                }
            }
            sScreens.clear();
            await(() -> timers() <= mTimers);
        }
    }

    /** How many java.util.Timer threads run (a screen's picture timer among them). */
    public static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Opens the screen an activity started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started from " + from);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return open(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own login logic, and marks the session logged in, as the login screen does. */
    public static void login() {
        api().put("user.login", "{\"token\":\"tk-user\",\"info\":{\"username\":\"alice\",\"phone\":\"13800000000\",\"telphone\":\"138****0000\"}}");
        api().put("user.judgePayPassword", "{}");
        api().put("register.password", "{}");
        UserLoginLogic login = UserComponent.getUserLoginLogic();
        login.setParams("alice", "secret", "username", "device-1", "alice", "device-2");
        if (run(login) instanceof Throwable) {
            throw new AssertionError("login failed");
        }
        UserSession.getInstance().setLogin(true);
    }

    /** The shown view whose text is the given text, or that holds it; fails when there is none. */
    public static View find(View root, String text) {
        View found = search(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + text(root));
        }
        return found;
    }

    private static View search(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a finger does: a word with no listener of its own presses what lies under its middle. Then lets the app answer. */
    public static void tap(View view) {
        reach(view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View pressed = view.isClickable() ? view : under(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        if (pressed == null) {
            throw new AssertionError("nothing answers a tap on " + view);
        }
        pressed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable view a finger at this point of the screen presses: the topmost drawn, the deepest first. */
    private static View under(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = under(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Holds a finger on a view (its context menu opens as a dialog), and lets the app answer. */
    public static void longPress(View view) {
        reach(view);
        if (!view.performLongClick()) {
            throw new AssertionError("nothing answers a long press on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list or grid (its item click, as a finger on the row does), else the view itself. */
    public static void tapItem(View view) {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                reach(row);
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        tap(view);
    }

    /** Fails unless a finger could reach the view: shown, with a size, and in its window once its scrolling parents have brought it in. */
    private static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof ViewPager) {
                settle((ViewPager) page.getParent());
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.width() < view.getWidth() / 2 || seen.height() < view.getHeight() / 2) {
            throw new AssertionError("a finger can't reach " + view + " (" + view.getWidth() + "x" + view.getHeight() + ", seen " + seen + ") in:\n" + text(view.getRootView()));
        }
    }

    /** A pager's slide to its page runs on frames, which the test's looper does not draw: it is let run its course here. */
    public static void settle(ViewPager pager) {
        if (pager.getScrollX() != pager.getCurrentItem() * pager.getWidth()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            pager.computeScroll();
            pager.computeScroll();
        }
    }

    /** Types into the shown text box that a user tells by this word (its hint while it is empty, or the label just before it), as a finger does. */
    public static EditText fill(View root, String word, String text) {
        EditText box = box(root, word);
        if (box == null) {
            throw new AssertionError("no text box reads \"" + word + "\" in:\n" + text(root));
        }
        reach(box);
        if (!box.requestFocus()) {
            throw new AssertionError("the box for \"" + word + "\" takes no typing");
        }
        box.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return box;
    }

    private static EditText box(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof EditText) {
            EditText box = (EditText) view;
            return box.length() == 0 && word.equals(String.valueOf(box.getHint())) ? box : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View label = i > 0 ? group.getChildAt(i - 1) : null;
                if (group.getChildAt(i) instanceof EditText && group.getChildAt(i).isShown() && label instanceof TextView
                        && !(label instanceof EditText) && !(label instanceof Button) && label.isShown() && word.equals(((TextView) label).getText().toString().replaceAll("[：:\\s]+$", ""))) {
                    return (EditText) group.getChildAt(i);
                }
                EditText found = box(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown dialog holds the text (for waiting). */
    public static boolean shows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Presses Back. Robolectric's Back finishes an activity without its own finish(); a phone's
     * Back reaches an app's onBackPressed, else finish(), and a screen that finishes is destroyed.
     */
    public static void back(Activity activity) {
        try {
            if (activity.getClass().getMethod("onBackPressed").getDeclaringClass().getName().startsWith("com.syravel")) {
                activity.onBackPressed();
            } else {
                activity.finish();
            }
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; activity.isFinishing() && i < sScreens.size(); i++) {
            if (sScreens.get(i).get() == activity) {
                sScreens.remove(i).close();
            }
        }
    }

    /** The shown dialog that holds the given text. */
    public static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && search(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** The screen's text, line by line. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text a user sees on a screen, line by line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Executes a logic as a screen does and waits for its one result: the value, or the error. */
    public static Object run(UseCase logic) {
        final Object[] out = new Object[1];
        logic.execute(new Subscriber<Object>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                out[0] = e;
            }

            @Override public void onNext(Object o) {
                out[0] = o;
            }
        });
        await(() -> out[0] != null);
        return out[0];
    }

    /** The last request the stand-in got for an API method. */
    public static ShopApiServer.Request last(String method) {
        for (int i = api().requests().size() - 1; i >= 0; i--) {
            if (api().requests().get(i).method.equals(method)) {
                return api().requests().get(i);
            }
        }
        throw new AssertionError("no request for " + method);
    }
}
