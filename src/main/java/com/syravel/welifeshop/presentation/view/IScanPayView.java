/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.syravel.welifeshop.presentation.view;

public interface IScanPayView {
}
