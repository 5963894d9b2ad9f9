/*
 * Connects the seven sort rows of the popup layout to the popup's click methods. bind looks each
 * row up by id in the source view and gives it a DebouncingOnClickListener that calls the matching
 * method on the target. A row missing from the layout makes findRequiredView fail, and the quoted
 * method name appears in the error.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class ClassificationSortPopuWindow$$ViewBinder<T extends ClassificationSortPopuWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every row, because only the listener setup needs it.
    View view;
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_defaultSort, "method 'clickItemDefaultSort'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemDefaultSort();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_priceASC, "method 'clickItemPriceASC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemPriceASC();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_priceDES, "method 'clickItemPriceDES'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemPriceDES();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_timeASC, "method 'clickItemTimeASC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemTimeASC();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_timeDES, "method 'clickItemTimeDES'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemTimeDES();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_salesASC, "method 'clickItemSalesASC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemSalesASC();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_classification_sort_popu_window_salesDES, "method 'clickItemSalesDES'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickItemSalesDES();
      }
    });
  }

  /**
   * Nothing to release: bind keeps no view references on the target, only listeners set on the
   * views themselves.
   */
  @Override public void unbind(T target) {
  }
}
