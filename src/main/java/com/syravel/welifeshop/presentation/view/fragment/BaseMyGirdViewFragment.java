/*
 * Adds nothing to BaseGirdFragment; subclasses inherit its abstract contract unchanged.
 */
package com.syravel.welifeshop.presentation.view.fragment;

public abstract class BaseMyGirdViewFragment extends BaseGirdFragment {


}
