/*
 * Callback for a contacts list of SbdContactsBean.Item entries, or an error message on failure.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.beans.SbdContactsBean;

import java.util.List;

public interface ISbdContactsView {

    void getProductOrderListFailed(String msgString);

    void getProductOrderListSuccess(List<SbdContactsBean.Item> data);


}
