/*
 * Callback for records where the user is the recommender: a list of UserAsRecommenderBean.Item, or
 * an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.user.model.UserAsRecommenderBean;

import java.util.List;

public interface IUserAsRecommenderView {

    void getProductOrderListSuccess(List<UserAsRecommenderBean.Item> data);

    void getProductOrderListFailed(String errorMsg);
}
