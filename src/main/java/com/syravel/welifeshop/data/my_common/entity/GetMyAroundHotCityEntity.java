/*
 * Declares an empty class with no fields, so Gson binds nothing into it.
 */
package com.syravel.welifeshop.data.my_common.entity;

public class GetMyAroundHotCityEntity {
}
