/*
 * Converts the data entity for behalf registration into the domain model by copying its two
 * multiples.
 */
package com.syravel.welifeshop.domain.user.model.mapper;

import com.syravel.welifeshop.data.user.entity.UserBehalfRegisterParamsEntity;
import com.syravel.welifeshop.domain.user.model.UserBehalfRegisterParamsModel;

public class UserBehalfRegisterParamsMapper {
    public static UserBehalfRegisterParamsModel transform(UserBehalfRegisterParamsEntity entity) {
        // A null entity gives null, not an empty model, so callers must check the result.
        if (entity == null)
            return null;
        UserBehalfRegisterParamsModel model = new UserBehalfRegisterParamsModel();
        model.setGoldMultiple(entity.getGoldMultiple());
        model.setSilverMultiple(entity.getSilverMultiple());
        return model;
    }
}
