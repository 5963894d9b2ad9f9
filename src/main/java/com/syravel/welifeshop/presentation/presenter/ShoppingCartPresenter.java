/*
 * Exposes four independent shopping-cart presenters: fetching items, adding an item or changing
 * its quantity, removing items, and clearing the cart. Each wraps one or two domain logic objects
 * and a listener from IShoppingCartView. Each public action sets parameters on its logic where
 * needed and then calls execute with a fresh ShowLoadingSubscriber subclass. That subclass's
 * onNext1 and onError1 callbacks become the listener's completed or failed calls. Listeners may be
 * null, and every callback checks for this and then does nothing. destroy unsubscribes the
 * presenter's logic objects.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartAddLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartAddNewItemLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartClearLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartGetLogic1;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartRemoveLogic;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IShoppingCartView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter {

  public static class GetDataPresenter {

    private final ShoppingCartGetLogic1 mLogic;
    private final IShoppingCartView.OnGetDataListener mView;
    private final Context mContext;

    public GetDataPresenter(final Context context, final ShoppingCartGetLogic1 logic, final IShoppingCartView.OnGetDataListener view) {
      mContext = context;
      mLogic = logic;
      mView = view;
    }

    /**
     * Each call builds a new GetDataSubscriber bound to mContext, and the results of this run
     * reach mView only through it.
     */
    public void start() {
      mLogic.execute(new GetDataSubscriber(mContext));
    }

    public void destroy() {
      mLogic.unsubscribe();
    }

    private class GetDataSubscriber extends ShowLoadingSubscriber<List<ShoppingCartProductModel>> {

      public GetDataSubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mView != null) {
          // The throwable's message is passed as-is, so the listener can receive null when the
          // error carried no message.
          mView.onGetFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(List<ShoppingCartProductModel> models) {
        if (mView != null) {
          // The list is forwarded unchanged, including an empty one, and no filtering happens
          // here.
          mView.onGetCompleted(models);
        }
      }
    }
  }

  public static class AddProductPresenter {

    private final ShoppingCartAddLogic mAddQuantityLogic;
    private final ShoppingCartAddNewItemLogic mAddNewItemLogic;
    private final IShoppingCartView.OnAddProductListener mView;
    private final Context mContext;

    public AddProductPresenter(Context context, ShoppingCartAddLogic logic,
        ShoppingCartAddNewItemLogic addNewItemLogic, IShoppingCartView.OnAddProductListener view) {
      mContext = context;
      mAddQuantityLogic = logic;
      mAddNewItemLogic = addNewItemLogic;
      mView = view;
    }

    /**
     * Changes the quantity of an item already in the cart. setParams stores the values on the
     * logic object, so it has to come before execute starts the run.
     */
    public void changeQuantity(String productId, int count) {
      mAddQuantityLogic.setParams(productId, count);
      mAddQuantityLogic.execute(new ChangeQuantitySubscriber(mContext));
    }

    /**
     * Adds a new line item with a specification id. Unlike changeQuantity, its success path also
     * clears the session's cart.
     */
    public void addProduct(String productId, int count, String specId) {
      mAddNewItemLogic.setParams(productId, count, specId);
      mAddNewItemLogic.execute(new AddProductSubscriber(mContext));
    }

    /**
     * Unsubscribes both logic objects, since either add path may have a request running.
     */
    public void destroy() {
      mAddQuantityLogic.unsubscribe();
      mAddNewItemLogic.unsubscribe();
    }

    private class ChangeQuantitySubscriber extends ShowLoadingSubscriber<Boolean> {

      public ChangeQuantitySubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mView != null) {
          mView.onAddFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(Boolean b) {
        // With no listener, the result is dropped, including a false one.
        if (mView == null) {
          return;
        }

        // A false value means the logic reported no success without throwing. It becomes a
        // localized message from the string resources instead of a throwable's text.
        if (b) {
          mView.onAddCompleted();
        } else {
          mView.onAddFailed(mContext.getString(R.string.error_add_product_to_shopping_cart_failed));
        }
      }
    }

    private class AddProductSubscriber extends ShowLoadingSubscriber<Boolean> {

      public AddProductSubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mView != null) {
          mView.onAddFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(Boolean b) {
        if (mView == null) {
          return;
        }

        if (b) {
          // Clears the cart held by UserSession before notifying the view, so anything reading
          // that cart afterwards finds it empty until it is filled again.
          UserSession.getInstance().getShoppingCart().clear();
          mView.onAddCompleted();
        } else {
          mView.onAddFailed(mContext.getString(R.string.error_add_product_to_shopping_cart_failed));
        }
      }
    }
  }

  public static class RemoveProductPresenter {

    private final ShoppingCartRemoveLogic mLogic;
    private final IShoppingCartView.OnRemoveProductListener mView;
    private final Context mContext;

    public RemoveProductPresenter(Context context, ShoppingCartRemoveLogic logic,
        IShoppingCartView.OnRemoveProductListener view) {
      mContext = context;
      mLogic = logic;
      mView = view;
    }

    /**
     * Single-item form: it wraps productId and specId into one-element lists and delegates to the
     * list version, so ("p1", "s1") becomes ["p1"] and ["s1"].
     */
    public void start(String productId, String specId) {
      final List<String> productIdList = new ArrayList<>();
      final List<String> specIdList = new ArrayList<>();
      productIdList.add(productId);
      specIdList.add(specId);
      start(productIdList, specIdList);
    }

    /**
     * Returns with no callback at all when productIdList is null or empty. productIdList is read
     * only for this check, and the logic receives specIdList alone.
     */
    public void start(List<String> productIdList, List<String> specIdList) {
      if (productIdList == null || productIdList.isEmpty()) {
        return;
      }

      mLogic.setParams(specIdList);
      mLogic.execute(new RemoveProductSubscriber(mContext));
    }

    public void destroy() {
      mLogic.unsubscribe();
    }

    private class RemoveProductSubscriber extends ShowLoadingSubscriber<Boolean> {

      public RemoveProductSubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mView != null) {
          mView.onRemoveFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(Boolean b) {
        if (mView == null) {
          return;
        }

        if (b) {
          mView.onRemoveCompleted();
        } else {
          mView.onRemoveFailed(mContext.getString(R.string.error_remove_product_from_shopping_cart_failed));
        }
      }
    }
  }

  public static class ClearPresenter {

    private final ShoppingCartClearLogic mLogic;
    private final IShoppingCartView.OnClearListener mView;
    private final Context mContext;

    public ClearPresenter(Context context, ShoppingCartClearLogic logic, IShoppingCartView.OnClearListener view) {
      mContext = context;
      mLogic = logic;
      mView = view;
    }

    public void start() {
      // Clears the whole cart through the logic, and no parameters are set first.
      mLogic.execute(new ClearSubscriber(mContext));
    }

    public void destroy() {
      mLogic.unsubscribe();
    }

    private class ClearSubscriber extends ShowLoadingSubscriber<Boolean> {

      public ClearSubscriber(Context context) {
        super(context);
      }

      @Override
      public void onError1(Throwable e) {
        if (mView != null) {
          mView.onClearFailed(e.getMessage());
        }
      }

      @Override
      public void onNext1(Boolean b) {
        if (mView == null) {
          return;
        }

        if (b) {
          mView.onClearCompleted();
        } else {
          mView.onClearFailed(mContext.getString(R.string.error_clear_shopping_cart_failed));
        }
      }
    }
  }

}
