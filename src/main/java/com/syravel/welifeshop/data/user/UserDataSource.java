/*
 * Declares the user-side data contract: account registration and login, profile, points, log,
 * friends and addresses, login and pay passwords, complaints, phone ID binding, and red packages.
 * Every method returns an rx Observable, so callers get results and failures by subscribing, not
 * as return values or thrown exceptions. Callers hold this interface, and UserDataSourceCloudImpl
 * fills it by passing each call to a UserRestApi.
 */
package com.syravel.welifeshop.data.user;

import com.syravel.welifeshop.data.user.entity.ComplaintContextEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintCountEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintParamsEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintReasonEntity;
import com.syravel.welifeshop.data.user.entity.IsBounudOnlyEntity;
import com.syravel.welifeshop.data.user.entity.PackageRobListEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageInfoEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageParamsEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordGetEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordSendEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRobResultEntity;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.data.user.entity.UserBehalfRegisterParamsEntity;
import com.syravel.welifeshop.data.user.entity.UserEntity;
import com.syravel.welifeshop.data.user.entity.UserFriendEntity;
import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.data.user.entity.UserQRCodeEntity;

import java.util.List;

import rx.Observable;

public interface UserDataSource {
    /**
     * Both password and verifyPassword are passed in; neither shown implementation compares them.
     * imgCode, codeVlue and seesionId appear here and again in userLogin, in the same relative
     * order.
     */
    Observable<Boolean> userRegister(String name, String nick, String telephone, String password,
                                     String verifyPassword, String invitationCode,String imgCode,String codeVlue,String seesionId);

    Observable<UserBehalfRegisterParamsEntity> getBehalfRegisterParams();

    Observable<UserEntity> userLogin(String username, String password,String imgCode,String codeVlue,String uniacid,String seesionId);

    Observable<UserQRCodeEntity> getUserQRCodeInfo();

    Observable<UserEntity> getUserInfo();

    Observable<UserPointEntity> getUserPoints();

    /**
     * The only method whose paging values are ints; every other page or size here is a String, so
     * callers must format those numbers themselves.
     */
    Observable<UserLogEntity> getUserLogInfo(int size, int page, String uid, String start_time, String end_time, String type_s);

    Observable<Boolean> updateUserInfo(String sex, String nickname, String avatar, String resideprovince, String birthdate, String desc, String type);

    Observable<List<UserFriendEntity>> getUserFriends();

    /**
     * type comes last here, while setUserAddress takes it first and also adds an id. Every
     * argument is a String, so a swapped order still compiles and must be checked by hand.
     */
    Observable<UserAddressEntity> addUserAddress(String area, String address, String name, String mobile, String is_default, String pcate, String type);//保存用户收获地址

    Observable<List<UserAddressEntity>> getUserAddressList();

    /**
     * Emits a String, unlike cancelComplaint or updateUserInfo, which emit a Boolean.
     */
    Observable<String> setUserDefaultAddress(String deafult_addressID);

    Observable<String> removeUserAddress(String delete_addressID);

    /**
     * Both new password values are passed through; checking that they match is left to the
     * implementation.
     */
    Observable<Boolean> findPassword(String username, String verifyCode, String password, String rePassword);

    /**
     * Takes no arguments, so the caller does not pick which account is checked.
     */
    Observable<Boolean> verifyPassword();

    Observable<Boolean> needSetPassword();

    Observable<Boolean> setPayPassword(String password, String rePassword, String question);

    Observable<Boolean> modifyPayPassword(String oldPassword, String password, String rePassword);

    Observable<UserAddressEntity> setUserAddress(String type, String area, String address, String name, String mobile, String is_default, String id, String pcate);//修改用户收获地址

    Observable<String> uploadUserAvatar(String uid, String type, String filePath);

    Observable<Boolean> modifyLoginPassword(String oldPwd, String newPwd, String rePwd, String type);

    //投诉
    Observable<String> isComplainted();

    Observable<ComplaintParamsEntity> getComplaintParams();

    Observable<ComplaintCountEntity> getComplaintCount();

    Observable<List<ComplaintReasonEntity>> getComplaintReason(String storeid);

    Observable<Boolean> addComplaint(String lat, String lng, String addresss, String reasonid, String context);

    Observable<ComplaintContextEntity> getComplaintList(String type, String pagesize, String page);

    Observable<Boolean> cancelComplaint(String id);

    /**
     * Binding and removal take the same five arguments in the same order, and isBounudOnlyID takes
     * none.
     */
    Observable<Boolean> bandOnlyPhoneID(String phoneID, String codeType, String checkcode, String codeValue, String sessionID);

    Observable<Boolean> removeOnlyPhoneID(String phoneID, String codeType, String checkcode, String codeValue, String sessionId);

    Observable<IsBounudOnlyEntity> isBounudOnlyID();

    //发红包
    Observable<RedPackageParamsEntity> redPackageParams();

    /**
     * All six values are Strings, including price and reword_num, so the caller formats any number
     * before the call.
     */
    Observable<Boolean> redPackageSend(String platform, String type, String price, String reword_num, String keywords, String sign);

    Observable<RedPackageRobResultEntity> redPackageRob(String rp_id);

    /**
     * Both record calls take page before pagesize, the reverse of getComplaintList, which takes
     * pagesize before page.
     */
    Observable<RedPackageRecordGetEntity> redPackageRecordGet(String page, String pagesize);//抢红包记录

    Observable<RedPackageRecordSendEntity> redPackageRecordSend(String page, String pagesize);//发红包记录

    Observable<RedPackageInfoEntity> redPackageInfo(String rp_id);

    /**
     * Takes a page but no page size, unlike the two record calls.
     */
    Observable<PackageRobListEntity> redPackageRobList(String rp_id,String page);

    Observable<Boolean> resetPayPassword(String verfyCode, String serialNumber);//重设支付密码
}
