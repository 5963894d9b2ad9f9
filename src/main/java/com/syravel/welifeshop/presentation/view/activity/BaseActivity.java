/*
 * Subclasses get one Navigator per activity, a context accessor, short toasts, a prompt dialog,
 * and add, replace, show, hide and remove fragment transactions that each commit at once. A static
 * block, run once when the class is loaded, connects ApiCodeManager's token-expiry callback to the
 * event bus, so any screen that subscribes can react.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.moor.imkf.eventbus.EventBus;
import com.syravel.welifeshop.data.core.net.ApiCodeManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

/**
 * Base of the app's screens: toasts, the sure/quit dialog, fragment transactions and the Navigator.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Posted when ApiCodeManager reports an expired or missing token (codes 021, 022, 023).
     */
    public static class TokenOverdueEvent {
    }

    static {
        // The static field holds one callback for the whole process; assigning it anywhere else
        // replaces this one. The block runs on first use of BaseActivity, before any screen is
        // created.
        ApiCodeManager.callBack = new ApiCodeManager.TokenOverdueCallBack() {
            @Override
            public void onTokenOver() {
                // The event carries no data; subscribers on the default bus decide how to react.
                EventBus.getDefault().post(new TokenOverdueEvent());
            }
        };
    }

    private Navigator mNavigator = new Navigator();

    public Navigator getNavigator() {
        return mNavigator;
    }

    /**
     * Returns the activity itself, for callers that need a Context, such as the presenters'
     * setView.
     */
    public Context context() {
        return this;
    }

    protected void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showDialogMessage(String message, SureOrQuitDialogFragment.ClickSureListener listener) {
        // The defaults are the tag "dialog" and a visible quit button.
        showDialogMessage(message, "dialog", listener, true);
    }

    protected void showDialogMessage(String message, String tag, SureOrQuitDialogFragment.ClickSureListener listener) {
        showDialogMessage(message, tag, listener, true);
    }

    /**
     * As in BaseFragment: "sure" and "quit" buttons, or "sure" alone when isShowQuit is false. The
     * listener (may be null) runs after "sure" dismisses the dialog; "quit" only dismisses it.
     */
    protected void showDialogMessage(String message, String tag, SureOrQuitDialogFragment.ClickSureListener listener, boolean isShowQuit) {
        SureOrQuitDialogFragment dialogFragment = new SureOrQuitDialogFragment();
        dialogFragment.setMode(isShowQuit ? SureOrQuitDialogFragment.MODE_OkAndQuit : SureOrQuitDialogFragment.MODE_Ok);
        // The title is the same for every dialog; only the message changes.
        dialogFragment.setTitle("提示");
        dialogFragment.setMessage(message);
        dialogFragment.setOkListener(listener);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment);
        // commit() runs asynchronously and throws IllegalStateException if called after
        // onSaveInstanceState, so call these helpers while the activity is active.
        transaction.commit();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    protected void showFragment(Fragment fragment) {
        // show and hide only change visibility; the fragment stays added and keeps its state.
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    protected void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    protected void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
