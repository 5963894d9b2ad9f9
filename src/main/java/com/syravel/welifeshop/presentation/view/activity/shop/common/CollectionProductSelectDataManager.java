/*
 * Holds per-position boolean flags for a list of collected products in static lists, one for
 * selection and one for visibility, shared by every caller in the process. init sizes each list
 * and fills it with false, and the list is then read or written by index. clear sets it to null,
 * after which any other call throws NullPointerException until init runs again.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectionProductSelectDataManager {

  public static class CheckIsSelect {

    public static List<Boolean> mCheckIsSelectList;

    public static void init(int size) {
      mCheckIsSelectList = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        mCheckIsSelectList.add(false);
      }
    }

    public static void clear() {
      mCheckIsSelectList = null;
    }

    /**
     * position must be below the size given to init, otherwise List.get throws.
     */
    public static boolean getIsCheck(int position) {
      return mCheckIsSelectList.get(position);
    }

    public static void setIscheck(int position, boolean item) {
      mCheckIsSelectList.set(position, item);
    }

    /**
     * Walks the product list by index and keeps the entries whose flag is true; for products [A,
     * B, C] and flags [false, true, true] it returns [B, C]. A flag list shorter than the product
     * list throws IndexOutOfBoundsException, and extra flags are ignored.
     */
    public static List<CollectionProductEntity> getSelectItem(
        List<CollectionProductEntity> mProductList) {
      List<CollectionProductEntity> mList = new ArrayList<>();
      for (int i = 0; i < mProductList.size(); i++) {
        CollectionProductEntity collectionProductEntity = mProductList.get(i);
        boolean isSelect = mCheckIsSelectList.get(i);
        if (isSelect) {
          mList.add(collectionProductEntity);
        }
      }
      return mList;
    }

    /**
     * Sets every existing flag to the same value, for select-all or clear-all; the size stays the
     * same.
     */
    public static void allIsSelect(boolean isSelect) {
      for (int i = 0; i < mCheckIsSelectList.size(); i++) {
        mCheckIsSelectList.set(i,isSelect);
      }
    }
  }

  /**
   * Unlike CheckIsSelect, this class has no per-position setter, so its flags change only through
   * init or allIsShow.
   */
  public static class CheckIsShow {

    public static List<Boolean> mCheckIsShowList;

    public static void init(int size) {
      mCheckIsShowList = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        mCheckIsShowList.add(false);
      }
    }

    public static void allIsShow(boolean isShow) {
      for (int i = 0; i < mCheckIsShowList.size(); i++) {
        mCheckIsShowList.set(i,isShow);
      }
    }

    public static void clear() {
      mCheckIsShowList = null;
    }

    public static boolean getIsShow(int position) {
      return mCheckIsShowList.get(position);
    }
  }
}
