/*
 * Converts a list of data-layer slide entities into domain slide models by copying each field one
 * to one, keeping the list order.
 */
package com.syravel.welifeshop.domain.publicbusiness.model.mapper;

import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.domain.publicbusiness.model.SlideNewsModel;

import java.util.ArrayList;
import java.util.List;

public class SlideNewsMapper {
    public static List<SlideNewsModel> transform(List<SlideNewsEntity> list) {
        // A null input returns null rather than an empty list, so callers must check for null; an
        // empty input gives a new empty list.
        if (list == null) {
            return null;
        }
        List<SlideNewsModel> mList = new ArrayList<>();
        SlideNewsModel model;
        for (int i = 0; i < list.size(); i++) {
            // Each entity gets its own new model, so no model is shared between list items.
            model = new SlideNewsModel();

            SlideNewsEntity entity = list.get(i);

            // Fields are copied unchanged with no conversion or defaults; a null element in the
            // list throws a NullPointerException here.
            model.setId(entity.getId());
            model.setImage(entity.getImage());
            model.setTitle(entity.getTitle());
            model.setIsLink(entity.getIsLink());
            model.setLinkUrl(entity.getLinkUrl());
            model.setGoods_id(entity.getGoods_id());
            model.setGoods_type(entity.getGoods_type());
            model.setCurr_periods(entity.getCurr_periods());
            model.setBelong(entity.getBelong());

            mList.add(model);
        }
        return mList;
    }
}
