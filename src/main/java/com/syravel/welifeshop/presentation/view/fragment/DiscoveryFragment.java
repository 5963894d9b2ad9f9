/*
 * Shows a fixed grid of ten service tiles built from three parallel constant arrays. A tap passes
 * that tile's link and name to EntryItemFragment.openEntry, so these tiles reach their screens
 * through the same link-to-screen switch as the server-fed home grid.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.adapter.DiscoveryAdapter;

/**
 * Discovery tab: a fixed grid of services. Index i of the three arrays forms one entry, and the
 * link opens its screen the same way a home entry does.
 */
public class DiscoveryFragment extends BaseFragment {

    /**
     * IMG, NAME and LINK must keep the same length and order, since one grid position indexes all
     * three; adding a tile means adding to each array at the same index.
     */
    private static final int[] IMG = {R.drawable.discovery_my_around, R.drawable.discovery_wins_baby,
            R.drawable.discovery_red_package, R.drawable.discovery_video, R.drawable.discovery_company_list,
            R.drawable.discovery_channel_building, R.drawable.discovery_settlement, R.drawable.discovery_integral_buy,
            R.drawable.discovery_more, R.drawable.discovery_phone};
    private static final String[] NAME = {"我的周边", "一元夺宝", "红包", "企业宣传", "企业分类", "渠道建设", "结算支付",
            "积分购买", "我要推荐", "电话购物"};
    private static final String[] LINK = {"MyAround", "WinsBabyMain", "RedPackageMain", "Video", "CompanyList",
            "ChannelBuilding", "SettlementPayMode", "IntegralBuy", "More", "Phone"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.fragment_discovery_gridview);
        gridView.setAdapter(new DiscoveryAdapter(getActivity(), IMG, NAME));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives link "MyAround", which openEntry maps to
                // navigateToMyAroundActivity; a link missing from openEntry's switch lands on the
                // coming-soon screen.
                EntryItemFragment.openEntry(getActivity(), LINK[position], NAME[position]);
            }
        });
        return view;
    }
}
