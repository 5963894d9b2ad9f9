/*
 * Loads the shopping cart from the repository and copies it into the session cart, emitting the
 * same list it received. buildUseCaseObservable is public so that ShoppingCartAddNewItemLogic can
 * chain it before adding an item.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.user.UserSession;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ShoppingCartGetLogic1 extends BaseShopLogic {

    public ShoppingCartGetLogic1(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    public Observable buildUseCaseObservable() {
        return mDataRepository.getShoppingCartData()
                .map(new Func1<List<ShoppingCartProductModel>, List<ShoppingCartProductModel>>() {
                    @Override
                    public List<ShoppingCartProductModel> call(List<ShoppingCartProductModel> list) {
                        ShoppingCart shoppingCart = UserSession.getInstance().getShoppingCart();
                        // Clearing the update flag after adding the list records that the session
                        // cart now matches the server. ShoppingCartAddNewItemLogic sets this flag
                        // when it cannot match an entry.
                        shoppingCart.add(list);
                        shoppingCart.setUpdateFlag(false);
                        return list;
                    }
                });
    }

}
