/*
 * Builds a domain UserModel from a UserEntity by copying each value one by one. Most values go
 * through getters and setters; the last group is read from public entity fields. A null entity
 * gives null, so callers must check the result.
 */
package com.syravel.welifeshop.domain.user.model.mapper;

import com.syravel.welifeshop.data.user.entity.UserEntity;
import com.syravel.welifeshop.domain.user.model.UserModel;

public class UserMapper {
    public static UserModel transform(UserEntity entity) {
        if (entity == null)
            return null;
        UserModel model = new UserModel();
        model.setAddress(entity.getAddress());
        model.setAreaId(entity.getAreaId());
        model.setAvatar(entity.getAvatar());
        model.setCityId(entity.getCityId());
        model.setEmail(entity.getEmail());
        model.setId(entity.getId());
        model.setIdentityId(entity.getIdentityId());
        model.setNickname(entity.getNickname());
        model.setProvinceId(entity.getProvinceId());
        model.setRegisterNumber(entity.getRegisterNumber());
        model.setRegisterTime(entity.getRegisterTime());
        model.setScore(entity.getScore());
        model.setSex(entity.getSex());
        model.setTelphone(entity.getTelphone());
        model.setUsername(entity.getUsername());

        model.setMemberLevel(entity.getMemberLevel());
        model.setMaxLevel(entity.getMaxLevel());
        model.setIs_debtor(entity.getIs_debtor());
        model.setStudent_qty(entity.getStudent_qty());
        model.setCompany_no(entity.getCompany_no());
        model.setCompany_name(entity.getCompany_name());
        model.setPhone(entity.getPhone());

        model.setWww_btn(entity.getWww_btn());
        model.setAllotment_btn(entity.getAllotment_btn());
        // LingQing is filled from the entity's money_price getter, so the names differ between the
        // two classes.
        model.setLingQing(entity.getMoney_price());
        model.setDue_time(entity.getDue_time());

        // From here values are read as public entity fields; apart from chain_num, they are
        // written straight to the model's fields, not through setters.
        model.setChain_num(entity.chain_num);
        model.glj_vc = entity.glj_vc;
        model.lcb = entity.lcb;
        model.ytb = entity.ytb;
        model.quota = entity.quota;

        model.commission_total = entity.commission_total;

        return model;
    }
}
