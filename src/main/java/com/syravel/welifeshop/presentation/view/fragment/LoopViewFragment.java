/*
 * Shows a looping image carousel of slide news and routes taps on it. onCreateView binds views
 * with ButterKnife and starts the slide news request. When the list arrives,
 * GetSlideNewsSubscriber keeps the models, builds one view per image URL, creates
 * LoopViewpagerManage and adds its view to mViewGroup. A tap looks up the model at the same
 * position. Depending on the model, it opens a web page, a product, a shop or a periods product
 * screen, or shows a confirm dialog that calls fetchSbdMoney. start and stop do nothing until the
 * manager exists.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.component.PublicbusinessComponent;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetSlideNewsLogic;
import com.syravel.welifeshop.domain.publicbusiness.model.SlideNewsModel;
import com.syravel.welifeshop.external.loop_viewpager.LoopViewpagerManage;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoopViewFragment extends BaseFragment {


    private static final String Log_Tag = "LoopViewFragment";

    @Bind(R.id.fragment_mp_loopview_context)
    ViewGroup mViewGroup;

    /**
     * Null until the slide news arrive, which is why start, stop and onDestroyView each check it
     * first.
     */
    private LoopViewpagerManage mLoopViewpagerManage;
    private List<View> mDataView;


    private GetSlideNewsLogic mGetSlideNewsLogic;
    /**
     * Kept with mDataView in the same order, so a clicked carousel position also indexes this
     * list.
     */
    private List<SlideNewsModel> mSlideNewsModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mp_loopview, container, false);
        // Binding must come before the request, because the subscriber adds the carousel into
        // mViewGroup.
        ButterKnife.bind(this, view);
        mGetSlideNewsLogic = PublicbusinessComponent.getSlideNewsLogic();
        mGetSlideNewsLogic.execute(new GetSlideNewsSubscriber(getActivity()));
        return view;
    }

    /**
     * Does nothing before the slide news load, since the manager is created only in onNext1.
     */
    public void start() {
        if (mLoopViewpagerManage == null) return;
        mLoopViewpagerManage.start();
    }

    public void stop() {
        if (mLoopViewpagerManage == null) return;
        mLoopViewpagerManage.stop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops looping once the view is gone; the null check covers a view destroyed before the
        // slide news arrived.
        if (this.mLoopViewpagerManage != null) {
            this.mLoopViewpagerManage.stop();
        }
    }


    /**
     * URLs are collected in list order, so view i matches model i, which clickItem relies on.
     */
    private void initDataView(List<SlideNewsModel> list) {
        List<String> picUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getImage();
            picUrls.add(url);
        }
        this.mDataView = LoopViewpagerManage.initViewList(picUrls, getActivity());
    }

    /**
     * Builds the full URL from the REST path. It adds the token only for token mode "02" and
     * always adds the four device parameters, then sends the request and shows the outcome in a
     * toast.
     */
    void fetchSbdMoney() {
        String restUrl = UserRestApi.url.kApiUrlFetchSbdMoney();
        String requestUrl = RestApiUrl.getUrl(restUrl);

        RequestParams params = new RequestParams(requestUrl);
        String mode = RestApiUrl.getTokenMode(restUrl);
        // Any other mode, including null, sends no token, since "02".equals(null) is false.
        if ("02".equals(mode)) {
            params.addBodyParameter("token", new ApiTokenManagerImpl().getToken());
        }
        params.addBodyParameter("dev_mac", new ApiRequestParamsManagerImpl().getDevMac());
        params.addBodyParameter("dev_id", new ApiRequestParamsManagerImpl().getDevId());
        params.addBodyParameter("version_code", new ApiRequestParamsManagerImpl().getAppVersionCode());
        params.addBodyParameter("dev_type", new ApiRequestParamsManagerImpl().getDevType());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // Code "01" means success; any other code shows the server's msg. A missing
                    // field or malformed JSON throws JSONException, and the catch shows that
                    // exception text instead.
                    if (jsonObject.getString("code").equals("01")) {
                        Toast.makeText(getContext(), "领取成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Toast.makeText(getContext(), throwable.toString(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private class GetSlideNewsSubscriber extends ShowLoadingSubscriber<List<SlideNewsModel>> {

        public GetSlideNewsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<SlideNewsModel> models) {
            // A null list leaves the manager null and no carousel is added, so start and stop stay
            // no-ops.
            if (models == null) return;
            mSlideNewsModels = models;
            initDataView(models);
            mLoopViewpagerManage = new LoopViewpagerManage(getActivity(), mDataView);
            mLoopViewpagerManage.setLoopViewpagerListener(new LoopViewpagerManage.LoopViewpagerListener() {
                @Override
                public void clickItem(int position) {
                    Logger.debug(Log_Tag, "click item " + position);
                    // Position indexes mSlideNewsModels, matching the view order built by
                    // initDataView.
                    SlideNewsModel newsModel = mSlideNewsModels.get(position);
                    //链接类型
                    if (newsModel.getIsLink() == 1) {
                        new Navigator().navigateToWebViewActivity(getContext(), newsModel.getTitle(), newsModel.getLinkUrl(), true);
                    } else {
                        if (TextUtils.isEmpty(newsModel.getGoods_type())) {
                            return;
                        } else {
                            // "101" asks for confirmation before fetchSbdMoney, "1" opens the
                            // product by goods_id and "3" opens the shop given by belong. Any
                            // other non-empty value opens the periods product screen with goods_id
                            // and curr_periods.
                            if (newsModel.getGoods_type().equals("101")) {
                                SureOrQuitDialogFragment sureOrQuitDialogFragment = new SureOrQuitDialogFragment();
                                sureOrQuitDialogFragment.setTitle("免费领取50元话费");
                                sureOrQuitDialogFragment.setMessage("确认领取?");
                                sureOrQuitDialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                                    @Override
                                    public void clickSure() {
                                        fetchSbdMoney();
                                    }
                                });
                                sureOrQuitDialogFragment.show(getActivity().getSupportFragmentManager(), "fetchSbdMoney");
                            } else if (newsModel.getGoods_type().equals("1")) {
                                new Navigator().navigateToProductInfo(getActivity(), newsModel.getGoods_id());
                            } else if (newsModel.getGoods_type().equals("3")) {
                                new Navigator().navgateToShopInfo(getActivity(), newsModel.getBelong());
                            } else {
                                new Navigator().navigateToWinsBabyProductInfoActivity( getActivity(), newsModel.getGoods_id(), newsModel.getCurr_periods() );
                            }
                        }
                    }
                }
            });
            // The carousel view fills the container in both directions.
            mViewGroup.addView(mLoopViewpagerManage.getContextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onCompleted1() {

        }

    }
}
