/*
 * Lets a user rate a purchased product and submit the rating with tags and images. The caller
 * passes order id, goods id, image and product name as extras; onCreate shows the name and image
 * in a rating list, loads the product's comment tags asynchronously into a grid and adds an
 * image-upload view. The submit button sends four scores, the chosen tags and the uploaded image
 * addresses through SetProductCommentPresenter. The presenter answers through commentSuccess or
 * commentFailed, and picker results arrive in onActivityResult.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.my_common.entity.GoodsCommentContentTagEntity;
import com.syravel.welifeshop.domain.common.logic.GetGoodsCommentContentTagLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SetProductCommentPresenter;
import com.syravel.welifeshop.presentation.view.ISetProductCommentView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;
import com.syravel.welifeshop.presentation.view.adapter.OrderEvaluateAdapter;
import com.syravel.welifeshop.presentation.view.adapter.OrderSetEvaluateTagAdapter;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class OrderSetEvaluateActivity extends BaseTitleActivity implements ISetProductCommentView{

    private static String LOG_TAG = "OrderSetEvaluateActivity";

    /**
     * The four extra keys written here are the ones read back in bandData, setListener and
     * bandTagList, so renaming one means changing both sides.
     */
    public static Intent getCallingIntent(Context context, String orderID, String goodsID, String image,String productName) {
        Intent intent = new Intent(context, OrderSetEvaluateActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("image", image);
        intent.putExtra("productName", productName);
        return intent;
    }

    private OrderEvaluateAdapter mAdapter;
    private OrderSetEvaluateTagAdapter mOrderSetEvaluateTaAdapter;

    ListView mList;

    GridView mTagGridView;

    ViewGroup mViewGroup;

    Button mSure;

    private BarterMgrUploadProductImageViewMgr mBarterMgrUploadProductImageViewMgr;

    /**
     * Built once at construction with the goods comment logic; its view is attached on each
     * submit, not in onCreate.
     */
    private SetProductCommentPresenter mCommentPresenter = new SetProductCommentPresenter(ShopComponent.goodsCommentLogic());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_evaluate);
        // setListener runs before the adapters exist. This works because the click handler reads
        // them only when pressed and checks both for null.
        ButterKnife.bind(this);
        setTitleName("商品评价");
        setListener();
        setLineIsShow(true);
        bandData();
        bandTagList();
        addUploadImage();
    }

    private void addUploadImage(){
        mBarterMgrUploadProductImageViewMgr = new BarterMgrUploadProductImageViewMgr(OrderSetEvaluateActivity.this);
        List<String> string = new ArrayList<>();
        string.add("添加图片");
        string.add("添加图片");
        string.add("添加图片");
        // The hint list is set before createView builds the view that is then added to mViewGroup.
        mBarterMgrUploadProductImageViewMgr.setImageViewHintText(string);
        mViewGroup.addView(mBarterMgrUploadProductImageViewMgr.createView());
    }

    private void bandData(){
        String productImages = getIntent().getStringExtra("image");
        String productName = getIntent().getStringExtra("productName");
        Logger.debug(LOG_TAG,"productImage:"+productImages+"productName:"+productName);
        mAdapter = new OrderEvaluateAdapter(OrderSetEvaluateActivity.this,productName,productImages);
        mList.setAdapter(mAdapter);
    }

    private void setListener(){
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without submitting if the rating adapter was never created. The tag
                // adapter, by contrast, may still be null and is replaced by an empty tag string
                // below.
                if(mAdapter==null){
                    return;
                }
                // The presenter receives this activity as both context and result view on every
                // press, before the request is sent, so commentSuccess or commentFailed can be
                // called back.
                mCommentPresenter.setView(OrderSetEvaluateActivity.this,OrderSetEvaluateActivity.this);
                // Row 0 of the rating adapter holds the scores; its first four values are read in
                // order as description, seller service, logistics and courier scores.
                List list = mAdapter.getRatingItem(0);
                //订单ID
                String orderID = getIntent().getStringExtra("orderID");
                //需要评论的商品ID
                String goodsID = getIntent().getStringExtra("goodsID");
                // Concatenating with "" turns each value into its string form, so a null entry
                // becomes the text "null".
                String decScore =  list.get(0)+"";
                String serviceScore = list.get(1)+"";
                String logisticsScore = list.get(2)+""; //物流评星
                String courierScore = list.get(3)+"";
                //评论标签文本
                String text = mOrderSetEvaluateTaAdapter == null ? "" : mOrderSetEvaluateTaAdapter.getCombinationTags();
                //上传图片地址
                String imageUrl = mBarterMgrUploadProductImageViewMgr.combinationUrlAddressList();
                Logger.debug(LOG_TAG,"对商品进行评论 orderID:[%s],goodsID:[%s],描述评分:[%s],卖家服务：[%s],物流评分：[%s],快递员评分:[%s]"
                        ,orderID,goodsID,decScore,serviceScore,logisticsScore,courierScore);
                mCommentPresenter.setProductComment(goodsID,orderID,decScore,serviceScore,logisticsScore,courierScore,text,imageUrl);
            }
        });
    }

    @Override
    public void commentSuccess() {
        Logger.trace(LOG_TAG, "评价成功");
        showToastMessage("评价成功");
        NeedRefData.setOrderBuyProductDecIsRefData(true); //订单详情需要刷新
        NeedRefData.setShopOrderActivityIsRefData(true);
        finish();
    }

    @Override
    public void commentFailed(String message) {
        Logger.trace(LOG_TAG, "评价失败:[%s]", message);
        showToastMessage(message);
    }

    private void bandTagList(){
        //需要评论的商品ID
        String goodsID = getIntent().getStringExtra("goodsID");
        // The tag request uses only the goods id. Its error handler does nothing, so after a
        // failure the grid stays empty and mOrderSetEvaluateTaAdapter stays null.
        GetGoodsCommentContentTagLogic goodsCommentContentTagLogic = CommonComponent.GetGoodsCommentContentTagLogic();
        goodsCommentContentTagLogic.setParams(goodsID);
        goodsCommentContentTagLogic.execute(new ShowLoadingSubscriber<GoodsCommentContentTagEntity>(this) {
            @Override
            public void onError1(Throwable e) {

            }

            @Override
            public void onNext1(GoodsCommentContentTagEntity goodsCommentContentTagEntity) {
                mOrderSetEvaluateTaAdapter = new OrderSetEvaluateTagAdapter(OrderSetEvaluateActivity.this,goodsCommentContentTagEntity);
                mTagGridView.setAdapter(mOrderSetEvaluateTaAdapter);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when no result intent came back, for example when the picker was dismissed.
        // Otherwise the codes and intent go unchanged to the upload manager that addUploadImage
        // created in onCreate.
        if (data == null)
            return;
        mBarterMgrUploadProductImageViewMgr.uploadUserSelectImage(requestCode, resultCode, data);
    }
}
