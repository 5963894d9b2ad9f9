/*
 * A base for the app's fragments that creates a Navigator with each instance, caches the hosting
 * activity as its context, and offers helpers for child fragment transactions, short toasts,
 * lookup by tag and a prompt dialog. Add, replace and remove go through the child fragment
 * manager, while findFragment and the dialogs use the activity's support fragment manager. As a
 * result, a fragment added here with a tag is not looked up in the manager that findFragment
 * searches.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Filled lazily by getContext from getActivity.
     */
    private Context mContext;
    protected Navigator mNavigator;

    /**
     * Each fragment instance gets its own Navigator, which subclasses read as mNavigator or
     * through getNavigator.
     */
    public BaseFragment() {
        mNavigator = new Navigator();
    }

    /**
     * Overrides Fragment.getContext; before attach getActivity is null, so nothing is cached and
     * the next call tries again; once set, the activity stays cached.
     */
    public Context getContext() {
        if (mContext == null) {
            mContext = getActivity();
        }
        return mContext;
    }

    /**
     * Each helper commits its own transaction; commit schedules the change rather than running it
     * at once.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        Fragment palyFragment = (Fragment) fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, palyFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same as the two-argument version, but the fragment is tagged so the child manager can find
     * it by that tag.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        Fragment palyFragment = (Fragment) fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, palyFragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * replace removes any fragments already in that container before adding the new one.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        Fragment palyFragment = (Fragment) fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, palyFragment);
        fragmentTransaction.commit();
    }

    protected void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    protected Navigator getNavigator() {
        return mNavigator;
    }

    protected void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Searches the activity's fragment manager, not the child manager that the add and replace
     * helpers use.
     */
    protected Fragment findFragment(String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        return fm.findFragmentByTag(tag);
    }

    /**
     * Uses the tag "dialog" and a single button.
     */
    protected void showDialogMessage(String message, SureOrQuitDialogFragment.ClickSureListener mClickSureListener) {
        showDialogMessage(message, "dialog", mClickSureListener, true);
    }

    protected void showDialogMessage(String message, String dialog, SureOrQuitDialogFragment.ClickSureListener mClickSureListener) {
        showDialogMessage(message, dialog, mClickSureListener, true);
    }

    /**
     * Mode 2 is set first and then changed to 1 when isSingleButton is true, so mode 2 stays only
     * for the two-button form; the title is always "提示".
     */
    protected void showDialogMessage(String message, String dialog, SureOrQuitDialogFragment.ClickSureListener mClickSureListener, boolean isSingleButton) {
        SureOrQuitDialogFragment dialogFragment = new SureOrQuitDialogFragment();
        dialogFragment.setMode(2);
        dialogFragment.setTitle("提示");
        if (isSingleButton) {
            dialogFragment.setMode(1);
        }
        dialogFragment.setMessage(message);
        dialogFragment.setOkListener(mClickSureListener);
        dialogFragment.show(getActivity().getSupportFragmentManager(), dialog);
    }

}
