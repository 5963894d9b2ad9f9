/*
 * getCommentCount sets the goods id on the logic and runs it with a loading subscriber, which
 * forwards either the count entity or the error message to the view. setView must come first,
 * since both callbacks use mView and mContext. Nothing is kept between calls, so each call is a
 * separate one-shot request.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.CommentCountEntity;
import com.syravel.welifeshop.domain.shop.logic.GetGoodsCommentCountLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetProductCommentNumView;

/**
 * Loads a product's comment counts (good, neutral, bad) for its evaluate tabs.
 */
public class GetProductComentNumPresenter {

    private final GetGoodsCommentCountLogic mGetGoodsCommentCountLogic;
    private IGetProductCommentNumView mView;
    private Context mContext;

    public GetProductComentNumPresenter(GetGoodsCommentCountLogic getGoodsCommentCountLogic) {
        mGetGoodsCommentCountLogic = getGoodsCommentCountLogic;
    }

    public void setView(IGetProductCommentNumView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void getCommentCount(String goodsId) {
        mGetGoodsCommentCountLogic.setParams(goodsId);
        mGetGoodsCommentCountLogic.execute(new ShowLoadingSubscriber<CommentCountEntity>(mContext) {
            @Override
            public void onError1(Throwable e) {
                // Only the message string reaches the view and the throwable itself is dropped;
                // getMessage can be null for exceptions that carry no message.
                mView.getComentCountFailed(e.getMessage());
            }

            @Override
            public void onNext1(CommentCountEntity commentCountEntity) {
                mView.getCommentCountSuccess(commentCountEntity);
            }
        });
    }
}
