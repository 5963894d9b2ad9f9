/*
 * Shows a searchable list of companies and opens a company's shop page when a row is tapped.
 * onCreate binds the views, requests the list at once with an empty filter, then installs the
 * listeners. The search button re-runs the same request with the trimmed text from the input box.
 * Each successful response builds a new CompanyAdapter and swaps it into the list, and the tap
 * handler reads ids from whichever adapter is current.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;
import com.syravel.welifeshop.domain.shop.logic.GetCompanyListLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.CompanyAdapter;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.List;

/**
 * 企业库列表
 */
public class CompanyListsActivity extends BaseTitleActivity {
    private ListView mCompanyProducts;
    private EditText mSelectName;
    private Button mSelect;
    private CompanyAdapter mAdapter;
    /**
     * The instance initializer below fills this final field during construction, so the logic
     * object exists before onCreate calls bandData.
     */
    private final GetCompanyListLogic mGetCompanyListLogic;

    {
        mGetCompanyListLogic = ShopComponent.getCompanyListLogic();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CompanyListsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_company_products);
        setTitleName("企业分类");
        init();
        // 获取企业列表
        bandData("");
        setListener();
    }

    private void init() {
        mCompanyProducts = (ListView) findViewById(R.id.menu_activity_company_products_listview);
        mSelectName = (EditText) findViewById(R.id.menu_activity_company_products_select);
        mSelect = (Button) findViewById(R.id.menu_activity_company_products_go);
    }

    /**
     * The filter is set on the shared logic object just before execute, so each call replaces the
     * previous filter; every request gets a new subscriber.
     */
    private void bandData(String textValue) {
        mGetCompanyListLogic.setParams(textValue);
        mGetCompanyListLogic.execute(new GetCompanyListSubscriber(this));
    }

    private void setListener() {
        mCompanyProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Navigator navigator = new Navigator();
                // mAdapter is assigned only in onNext1, so this relies on a list having been
                // loaded before a row is tapped; position indexes the current adapter's data.
                navigator.navgateToShopInfo(CompanyListsActivity.this,mAdapter.getData(position).getId());
            }
        });
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box sends an empty filter, the same as the initial load.
                String tedtValue = mSelectName.getText().toString().trim();
                bandData(tedtValue);
            }
        });
    }

    private class GetCompanyListSubscriber extends ShowLoadingSubscriber<List<CompanyEntity>> {

        public GetCompanyListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(CompanyListsActivity.this, e.getMessage());
        }

        @Override
        public void onNext1(List<CompanyEntity> companyEntities) {
            // A fresh adapter replaces the old one, so a new search's results are not merged with
            // earlier ones.
            mAdapter = new CompanyAdapter(companyEntities, CompanyListsActivity.this);
            mCompanyProducts.setAdapter(mAdapter);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
