/*
 * Declares a class with no fields or methods.
 */
package com.syravel.welifeshop.presentation.view.activity.user.common;

public class CheckUserIsBoundPhone {
}
