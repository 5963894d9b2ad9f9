/*
 * Submits a product review through GoodsCommentLogic and tells the view whether it was accepted.
 * The review holds text, three picture values and three rating values. setView must run first,
 * since the loading subscriber is built from mContext.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.GoodsCommentLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISetProductCommentView;

public class SetProductCommentPresenter {

    private ISetProductCommentView mView;
    private Context mContext;
    private  GoodsCommentLogic mCommentLogic;

    public SetProductCommentPresenter(GoodsCommentLogic CommentLogic){
        mCommentLogic = CommentLogic;
    }

    public void setView(ISetProductCommentView view,Context context){
        mContext = context;
        mView = view;
    }

    public void setProductComment(String subId,String content,String pic1,String pic2,String pic3,String quality,String fuwu,String speed){
        // Arguments must keep the order setParams expects: subId, content, pic1 to pic3, then
        // quality, fuwu and speed.
        mCommentLogic.setParams(subId,content,pic1,pic2,pic3,quality,fuwu,speed);
        mCommentLogic.execute(new ProductCommentSubscriber(mContext));
    }

    private class ProductCommentSubscriber extends ShowLoadingSubscriber<Boolean> {

        public ProductCommentSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A false result maps to the fixed comment-failed message, while an error passes its
            // own message.
            if(aBoolean){
                mView.commentSuccess();
            }else {
                mView.commentFailed("评论失败");
            }
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.commentFailed(throwable.getMessage());
        }
    }
}
