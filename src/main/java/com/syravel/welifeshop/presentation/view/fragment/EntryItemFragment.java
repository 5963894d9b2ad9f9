/*
 * Fetches the home menu entries each time the view is created, shows them in a grid and turns a
 * tapped entry's link into navigation. onCreateView wires the click listener, sets the request
 * parameter and starts the load. The subscriber stores the list in mEntries and builds the adapter
 * from that same list, so a click position indexes the entry that was drawn. DiscoveryFragment
 * also calls the static openEntry, which makes it the one place that maps link names to screens.
 * The request is released in onDestroy.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.AppMenuEntity;
import com.syravel.welifeshop.domain.common.logic.GetAppMenuLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.adapter.EntryItemAdapter;

import java.util.List;

/**
 * Home entry grid fed by app.menu. An entry's link is a web address or the name of the screen it
 * opens (the Navigator method's name without "navigateTo" and "Activity").
 */
public class EntryItemFragment extends BaseFragment {

    private GridView mGridView;
    private List<AppMenuEntity> mEntries;
    /**
     * Created with the fragment instance and shared by onCreateView, which starts it, and
     * onDestroy, which unsubscribes it.
     */
    private GetAppMenuLogic mGetAppMenuLogic = CommonComponent.GetAppMenuLogic();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry_item, container, false);
        mGridView = (GridView) view.findViewById(R.id.fragment_entry_item_gridview);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mEntries rather than the adapter; both hold the list delivered by the
                // last onNext.
                AppMenuEntity entity = mEntries.get(position);
                openEntry(getActivity(), entity.getLink(), entity.title);
            }
        });
        // setParams is called before execute so the request carries "1".
        mGetAppMenuLogic.setParams("1");
        mGetAppMenuLogic.execute(new GetAppMenuSubscriber());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the request started in onCreateView when the fragment is destroyed.
        mGetAppMenuLogic.unsubscribe();
    }

    /**
     * Opens the screen an entry names; an unknown name shows the "coming soon" screen.
     */
    public static void openEntry(Context context, String link, String title) {
        Navigator n = new Navigator();
        // A null link becomes "", which matches no case below and so opens the coming-soon screen.
        if (link == null) link = "";
        // Any link starting with "http", covering both http and https, opens in the web view with
        // the entry title. This check runs before the switch, so a web address never reaches it.
        if (link.startsWith("http")) {
            n.navigateToWebViewActivity(context, title, link, false);
            return;
        }
        // Matching is exact and case-sensitive, so "bankproductlist" would fall to default. Most
        // cases pass only the context; SmallChangePay also passes "", and SmallChangeZeKouQuanLog
        // passes "" and the title.
        switch (link) {
            case "BestNewsProduct": n.navgateToBestNewsProduct(context); break;
            case "BoutiqueGoods": n.navigateToBoutiqueGoodsActivity(context); break;
            case "BondProduct": n.navgateToBondProductActivity(context); break;
            case "ScoreProductList": n.navigateToScoreProductListActivity(context); break;
            case "BankProductList": n.navigateToBankProductListActivity(context); break;
            case "BankProductList_new": n.navigateToBankProductListActivity_new(context); break;
            case "GuangLongJinProductList": n.navigateToGuangLongJinProductListActivity(context); break;
            case "YiWuProductList": n.navigateToYiWuProductListActivity(context); break;
            case "AllotmentList": n.navigateToAllotmentListActivity(context); break;
            case "BarterLingQian": n.navigateToBarterLingQianActivity(context); break;
            case "BarterYunBaoMa": n.navigateToBarterYunBaoMaActivity(context); break;
            case "BicycleAboutProductList": n.navigateToBicycleAboutProductListActivity(context); break;
            case "PeiGuProductList": n.navgateToPeiGuProductListActivity(context); break;
            case "WangWuWuLiangProductList": n.navgateToWangWuWuLiangProductListActivity(context); break;
            case "CompanyList": n.navigateToCompanyList(context); break;
            case "MyAround": n.navigateToMyAroundActivity(context); break;
            case "ChannelBuilding": n.navigateToChannelBuildingActivity1(context); break;
            case "SettlementPayMode": n.navigateToSettlementPayMode(context); break;
            case "IntegralBuy": n.navigateToIntegralBuy(context); break;
            case "SmallChangeTradeZeKouQuan": n.navigateToSmallChangeTradeZeKouQuanActivity(context); break;
            case "Video": n.navigateToVideo(context); break;
            case "More": n.navigateToMore(context); break;
            case "Phone": n.navigateToPhone(context); break;
            case "BuyRight": n.navigateToBuyRight(context); break;
            case "SmallChangePay": n.navigateToSmallChangePayActivity(context, ""); break;
            case "SmallChangeZeKouQuanLog": n.navigateToSmallChangeZeKouQuanLogActivity(context, "", title); break;
            case "ProductManager": n.navigateToProductManagerActivity(context); break;
            case "WinsBabyMain": n.navigateToWinsBabyMainActivity(context); break;
            case "RedPackageMain": n.navigateToRedPackageMainActivity(context); break;
            case "JiaJia": n.navigateToJiaJia(context); break;
            case "ZhongJiKeJi": n.navigateToZhongJiKeJi(context); break;
            case "MyHealthy": n.navigateToMyHealthy(context); break;
            case "YunBo": n.navigateToYunBo(context); break;
            // Every unlisted name, including the empty string, shows the coming-soon screen.
            default: n.navigateToNoCanUseActivity(context);
        }
    }

    private class GetAppMenuSubscriber extends DefaultSubscriber<List<AppMenuEntity>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(List<AppMenuEntity> entities) {
            // mEntries is set before the adapter so that taps on the new grid index the list it
            // shows.
            mEntries = entities;
            mGridView.setAdapter(new EntryItemAdapter(getActivity(), entities));
        }
    }
}
