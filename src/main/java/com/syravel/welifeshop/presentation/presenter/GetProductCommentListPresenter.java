/*
 * getData sends the goods id, the level, the running offset and a page size of 10. Each reply
 * moves the offset by its size and joins mComments, and the whole list then goes to the view.
 * Nothing resets the offset or the list, so a call with another goods id or level carries on from
 * the same offset and list.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;
import com.syravel.welifeshop.domain.shop.logic.GetGoodsCommentLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetProductCommentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a product's comments of one level. Every page is added to one list, which the
 * view gets each time, so an adapter built on it only needs notifying.
 */
public class GetProductCommentListPresenter {

    private final GetGoodsCommentLogic mGetGoodsCommentLogic;
    private IGetProductCommentListView mView;
    private Context mContext;

    private int mLimit = 10;
    private int mStart = 0;
    private List<GoodsCommentEntity> mComments = new ArrayList<>();

    public GetProductCommentListPresenter(GetGoodsCommentLogic getGoodsCommentLogic) {
        mGetGoodsCommentLogic = getGoodsCommentLogic;
    }

    public void setView(IGetProductCommentListView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void getData(String goodsId, String level) {
        mGetGoodsCommentLogic.params(goodsId, level, mStart, mLimit);
        mGetGoodsCommentLogic.execute(new ShowLoadingSubscriber<List<GoodsCommentEntity>>(mContext) {
            @Override
            public void onError1(Throwable e) {
                mView.getProductCommentFailed(e.getMessage());
            }

            @Override
            public void onNext1(List<GoodsCommentEntity> comments) {
                // The offset is moved by the rows received: pages of 10 and 7 rows take it from 0
                // to 10 to 17. An empty page keeps it, so the next call repeats that offset.
                mStart += comments.size();
                mComments.addAll(comments);
                mView.getProductCommentSuccess(mComments);
            }
        });
    }
}
