/*
 * Hosts the phone section as five tabs on a ViewPager: dial pad, charge details, call log,
 * contacts and recharge. onCreateView runs initView before initData, which builds a title list and
 * a fragment list that match by index. initData hands both lists to MyPageAdapter and links the
 * TabLayout to the pager, so the tabs take their labels from getPageTitle.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneFragment extends Fragment {

    private TabLayout mTabs;
    private ViewPager mViewpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTabs = (TabLayout) view.findViewById(R.id.tabs);
        mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    private void initData() {

        List<String> title = new ArrayList<>();
        title.add("拨号盘");
        title.add("话费明细");
        title.add("通话记录");
        title.add("通讯录");
        title.add("充值");

        List<Fragment> list = new ArrayList<>();
        list.add(new PhoneCallFragment());//拨号
        list.add(new SbdContactsFragment());//话费明细
        list.add(new ContactsFragment());//通话记录
        list.add(new MailListFragment());//通讯录
        list.add(new RechargeFragment());//充值

        // Uses the child fragment manager because these pages are nested inside this fragment.
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), list, title);
        mViewpager.setAdapter(myPageAdapter);
        // The limit equals the page count, so all five pages stay created while the user swipes
        // instead of being destroyed and rebuilt.
        mViewpager.setOffscreenPageLimit(list.size());
        mTabs.setupWithViewPager(mViewpager);
    }


    /**
     * getPageTitle assumes titles is at least as long as list. getCount follows list only and
     * returns 0 when list is null.
     */
    class MyPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> titles;

        public MyPageAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
