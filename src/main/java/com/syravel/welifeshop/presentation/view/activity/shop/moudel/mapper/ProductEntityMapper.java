/*
 * Declares an empty mapper class with no fields or methods.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.moudel.mapper;

public class ProductEntityMapper {
}
