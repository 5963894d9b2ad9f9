/*
 * Declares an empty public class with no fields or methods.
 */
package com.syravel.welifeshop.domain.common.logic;

public class logicu6846u67b6u7528u4e8eu590du7528 {

}
