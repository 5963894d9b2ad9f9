package com.syravel.welifeshop.data.publicbusiness.entity;

/**
 * One news category (news.category). No caller reads its content yet, so no keys are mapped.
 */
public class NewsCategoryEntity {
}
