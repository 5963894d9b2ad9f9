/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.syravel.welifeshop.domain.common.model.mapper;

public class CommonBehalfRegisterParamsMapper {
}
