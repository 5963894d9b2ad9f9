/*
 * Shows one of three child fragments, chosen through three bottom navigation views. After binding,
 * initNavs adds click listeners and stores the navs in order in mNavs. initFragmentListSwitch then
 * builds a FragmentListSwitch over the three fragments in the same order, so a position means the
 * same nav and fragment in both lists. The switch reports the positions it shows and hides, and
 * these set each nav's selected state. Position 0 is shown first.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.util.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyMainContextFragment extends BaseFragment {

	View mNav1;
	View mNav2;
	View mNav3;
	
	/**
	 * Index i matches fragment i in getFragmentList. The switch callbacks use a position directly
	 * as the index here.
	 */
	List<View> mNavs = new ArrayList<>();

	FragmentManager.FragmentListSwitch mFragmentListSwitch;
	
	public WinsBabyMainContextFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		// Any exception during inflation or setup is printed and replaced by an empty View, so the
		// screen stays blank instead of crashing.
		try {
			return cahchPart(inflater, container);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new View(getActivity());
	}
	
	
	private View cahchPart(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.product_layout_wins_baby_main_context, container, false);
		ButterKnife.bind(this, rootView);
		initNavs();
		initFragmentListSwitch();
		return rootView;
	}
	
	private void initNavs(){
		mNav1.setOnClickListener(new NavClickListener());
		mNav2.setOnClickListener(new NavClickListener());
		mNav3.setOnClickListener(new NavClickListener());
		
		// Cleared first so that a repeated onCreateView keeps exactly three entries at positions 0
		// to 2.
		mNavs.clear();
		mNavs.add(mNav1);
		mNavs.add(mNav2);
		mNavs.add(mNav3);
	}
	
	private void initFragmentListSwitch() {
		// The switch gets new fragment instances each time and places them in the container with
		// this id.
		mFragmentListSwitch = new FragmentManager.FragmentListSwitch(getActivity(), getFragmentList(), R.id.product_layout_wins_baby_main_context);
		mFragmentListSwitch.setSwitchCreateFragmentListener(new FragmentManager.FragmentListSwitch.IFragmentSwitchUiChangeListener() {
			@Override
			public void fragmentSwitchUiShow(int position) {
				mNavs.get(position).setSelected(true);
			}
			@Override
			public void fragmentSwitchUiHind(int position) {
				mNavs.get(position).setSelected(false);
			}
		});
		// Called after the listener is set, so the first nav is marked selected together with the
		// first fragment.
		mFragmentListSwitch.navShowItemByPosition(0);
	}
	
	private List<Fragment> getFragmentList() {
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(new WinsBabyMainContextHomePageFragment());
		fragmentList.add(new WinsBabyMainContextMyJoinFragment());
		fragmentList.add(new WinsBabyMainContextRecordFragment());
		return fragmentList;
	}
	
	
	private class NavClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Maps each nav's id to the position of its fragment; ids other than the three navs
			// are ignored.
			switch (v.getId()) {
				case R.id.product_layout_wins_baby_main_context_bottom_nav1:
					mFragmentListSwitch.navShowItemByPosition(0);
					break;
				case R.id.product_layout_wins_baby_main_context_bottom_nav2:
					mFragmentListSwitch.navShowItemByPosition(1);
					break;
				case R.id.product_layout_wins_baby_main_context_bottom_nav3: {
					mFragmentListSwitch.navShowItemByPosition(2);
				}
				break;
			}
		}
	}
}
