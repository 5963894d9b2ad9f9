/*
 * Shows the details of one red package identified by the "id" extra. onCreate binds views, styles
 * the title bar, then hands the id to the red-package info logic and runs it. The subscriber's
 * onNext1 feeds the returned entity to bandAdapter for the list and to bandOtherData for the
 * avatar, name and summary line, while an error only shows the message.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.RedPackageInfoEntity;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.RedPackageInfoAdapter;

/**
 * 红包信息
 */
public class RedPackageInfoActivity extends BaseTitleActivity {

    private static final String TOName = "来自%s的红包";
    /**
     * Four slots filled by bandOtherData in the order yetGet, count, yetGetScore, score; with 2,
     * 5, 10 and 50 the text reads 已领取2/5,共10/50折扣券.
     */
    private static final String DEC = "已领取%s/%s,共%s/%s折扣券";
    @Bind(R.id.usermanager_activity_red_package_info_image)
    ImageView mPeople;
    @Bind(R.id.usermanager_activity_red_package_info_name)
    TextView mName;
    @Bind(R.id.usermanager_activity_red_package_info_dec)
    TextView mDec;
    @Bind(R.id.usermanager_activity_red_package_info_list)
    ListView mListView;
    private RedPackageInfoAdapter mAdapter;

    public static Intent getCallingIntent(Context context, String id) {
        Intent intentCallingIntent = new Intent(context, RedPackageInfoActivity.class);
        intentCallingIntent.putExtra("id", id);
        return intentCallingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_red_package_info);
        // Must run before any use of the @Bind fields, which stay null until then.
        ButterKnife.bind(this);
        initNav();
        RedPackageLogic.RedPackageInfoLogic logic = UserComponent.redPackageInfoLogic();
        // The id extra comes from getCallingIntent and is set before execute so the request
        // carries it.
        logic.setParams(getIntent().getStringExtra("id"));
        logic.execute(new RedPackageInfoResult(this));
    }

    private void initNav() {
        setTitleName("红包详情");
        setTitleColor("#e14538");
        setTextColor("#ffffff");
        setArrowColor(false);
    }

    public void bandAdapter(RedPackageInfoEntity redPackageInfoEntity) {
        // A new adapter is built for each result rather than updating an existing one.
        mAdapter = new RedPackageInfoAdapter(this, redPackageInfoEntity);
        mListView.setAdapter(mAdapter);
    }

    public void bandOtherData(RedPackageInfoEntity redPackageInfoEntity) {
        ImageLoaderManager.loaderFromUrl(redPackageInfoEntity.avatar, mPeople);
        mName.setText(redPackageInfoEntity.username);
        mDec.setText(String.format(DEC, redPackageInfoEntity.yetGet, redPackageInfoEntity.count, redPackageInfoEntity.yetGetScore, redPackageInfoEntity.score));
    }

    private class RedPackageInfoResult extends ShowLoadingSubscriber<RedPackageInfoEntity> {

        public RedPackageInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(RedPackageInfoEntity redPackageInfoEntity) {
            bandAdapter(redPackageInfoEntity);
            // Both binders take the same entity; the list is filled first, the header views
            // second, and neither depends on the other.
            bandOtherData(redPackageInfoEntity);
        }
    }

}
