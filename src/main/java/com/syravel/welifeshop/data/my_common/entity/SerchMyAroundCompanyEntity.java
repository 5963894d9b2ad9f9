package com.syravel.welifeshop.data.my_common.entity;

/**
 * Result of the nearby-company search (map.surroudSearh). No caller reads its content yet, so
 * no keys are mapped.
 */
public class SerchMyAroundCompanyEntity {
}
