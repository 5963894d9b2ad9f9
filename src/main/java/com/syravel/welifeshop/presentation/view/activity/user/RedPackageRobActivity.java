/*
 * Shows one red packet that can be robbed, then the result of robbing it. A caller builds the
 * intent with getCallingIntent, which carries the packet id, image url and name. onCreate binds
 * the views, fills the rob panel from those extras and starts in rob mode. Tapping the rob button
 * sends the id through the rob logic. On success, the subscriber swaps to the result panel and
 * fills it; on error, it shows a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.RedPackageRobResultEntity;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class RedPackageRobActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Template for the total line; bandResult replaces the %s with countScore.
     */
    private static final String TotalScore = "合计可用折扣券%s";
    /**
     * Template for the count line; bandResult replaces the %s with countNum.
     */
    private static final String GetRedPackageCount = "已领取红包%s个";
    @Bind(R.id.usermanager_activity_red_package_can_rob)
    View mRobMode;
    @Bind(R.id.usermanager_activity_red_package_can_rob_adv)
    ImageView mRobAdv;
    @Bind(R.id.usermanager_activity_red_package_can_rob_name)
    TextView mRobName;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result)
    View mRobResultMode;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result_score)
    TextView mGetScore;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result_image)
    ImageView mPeople;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result_name)
    TextView mName;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result_count)
    TextView mGetRedPackageCount;
    @Bind(R.id.usermanager_activity_red_package_can_rob_result_total)
    TextView mTotalScore;

    /**
     * The extra keys "id", "adv" and "name" must match the keys that initRobMode and rob read
     * back; the avatar url is stored under "adv".
     */
    public static Intent getCallingIntent(Context context,String id,String avatar,String name) {
        Intent intent =  new Intent(context, RedPackageRobActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("adv",avatar);
        intent.putExtra("name",name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_activity_red_package_can_rob);
        // This must follow setContentView, because the binder looks up views in the inflated
        // layout; until then every bound field is null.
        ButterKnife.bind(RedPackageRobActivity.this);

        setTitleName("抢红包");
        initRobMode();
        // The screen opens with the rob panel showing and the result panel hidden until a rob
        // succeeds.
        changeUIByParams(true);
    }

    private void initRobMode(){
        // If the activity was started without this extra, a null url is passed to the loader
        // unchanged.
        String url=  getIntent().getStringExtra("adv");
        ImageLoaderManager.loaderFromUrl(url, mRobAdv);

        String name=getIntent().getStringExtra("name");
        mRobName.setText(name);
    }

    @OnClick(R.id.usermanager_activity_red_package_can_rob_btn)
    @Override
    public void onClick(View view) {
        // Only the rob button leads to a request; any other view handed to this listener is
        // ignored.
        if(view.getId()==R.id.usermanager_activity_red_package_can_rob_btn)
            rob();
    }

    //调用抢红包api
    private void rob(){
        RedPackageLogic.RedPackageRobLogic data = UserComponent.redPackageRobLogic();
        // The packet id comes from the launching intent and is null if the intent was not built by
        // getCallingIntent.
        data.setParams(getIntent().getStringExtra("id"));
        data.execute(new RedPackageRobResult(RedPackageRobActivity.this));
    }

    /**
     * The two panels are exclusive: true shows the rob panel and hides the result panel, and false
     * does the reverse.
     */
    public void changeUIByParams(boolean robmode){
        if(robmode){
            mRobMode.setVisibility(View.VISIBLE);
            mRobResultMode.setVisibility(View.GONE);
        }else{
            mRobMode.setVisibility(View.GONE);
            mRobResultMode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the result panel from the response. For example, a countNum of 3 renders as "已领取红包3个".
     * getScore is set as-is, without a template.
     */
    public void bandResult(RedPackageRobResultEntity entity){
        ImageLoaderManager.loaderFromUrl(entity.avatar, mPeople);
        mName.setText(entity.nickname);
        mGetRedPackageCount.setText(String.format(GetRedPackageCount, entity.countNum));
        mTotalScore.setText(String.format(TotalScore,entity.countScore));
        mGetScore.setText(entity.getScore);
    }

    /**
     * A non-static inner class, so its callbacks can reach this activity's views and helpers
     * directly.
     */
    private class RedPackageRobResult extends ShowLoadingSubscriber<RedPackageRobResultEntity>{

        public RedPackageRobResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(RedPackageRobResultEntity redPackageRobResultEntity) {
            // The result panel is made visible before its views are filled.
            changeUIByParams(false);
            bandResult(redPackageRobResultEntity);
        }
    }
}
