/*
 * Implements UserDataSource by passing each call to the UserRestApi given at construction, with
 * the arguments in the same order, and returning that API's Observable unchanged. No method
 * subscribes, maps, caches, retries or switches threads, so timing, threading and errors come from
 * UserRestApi. The only state is one final reference, which every method shares. Some parameter
 * names differ from the interface's names. That does no harm, because Java binds arguments by
 * position.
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
import com.syravel.welifeshop.data.user.net.UserRestApi;

import java.util.List;

import rx.Observable;

/**
 * Beyond the API reference the class keeps no mutable state. Any concurrency behaviour therefore
 * rests on UserRestApi.
 */
public class UserDataSourceCloudImpl implements UserDataSource {
    /**
     * Set once in the constructor, never reassigned, and read by every method.
     */
    private final UserRestApi mUserRestApi;

    /**
     * There is no null check, so a null userRestApi is stored as given. Each later call would then
     * throw NullPointerException at the call itself, not emit an error through an Observable.
     */
    public UserDataSourceCloudImpl(UserRestApi userRestApi) {
        mUserRestApi = userRestApi;
    }

    @Override
    public Observable<Boolean> userRegister(String name, String nick, String telephone, String password,
                                            String verifyPassword, String invitationCode, String imgCode,String codeVlue,
                                            String seesionID) {

        // seesionID here is the interface's seesionId. Only position matters, so it still reaches
        // the API as the last argument.
        return mUserRestApi.userRegister(name, nick, telephone, password, verifyPassword, invitationCode,imgCode,codeVlue,seesionID);
    }

    @Override
    public Observable<UserBehalfRegisterParamsEntity> getBehalfRegisterParams() {
        // The local holds the very Observable the API returned; nothing is applied to it before it
        // is returned.
        Observable<UserBehalfRegisterParamsEntity> model = mUserRestApi.getBehalfRegisterParams();

        return model;
    }

    @Override
    public Observable<UserEntity> userLogin(String username, String password,String imgCode,String codeVlue,String uniacid,String seesionID) {

        // uniacid and seesionID are forwarded last in this order. The API receives them by
        // position, so this order must stay aligned with UserRestApi's signature.
        return mUserRestApi.userLogin(username,password,imgCode,codeVlue,uniacid,seesionID);
    }

    @Override
    public Observable<UserQRCodeEntity> getUserQRCodeInfo() {
        return mUserRestApi.getUserQRCodeInfo();
    }

    @Override
    public Observable<UserEntity> getUserInfo() {
        return mUserRestApi.getUserInfo();
    }

    @Override
    public Observable<UserPointEntity> getUserPoints() {
        return mUserRestApi.getUserPoints();
    }

    @Override
    public Observable<UserLogEntity> getUserLogInfo(int size, int page, String uid, String start_time, String end_time, String type_s) {
        // size and page stay ints all the way to the API. Nothing here checks their range, so zero
        // or negative values pass through untouched.
        return mUserRestApi.getUserLogInfo(size, page, uid, start_time, end_time, type_s);
    }

    @Override
    public Observable<Boolean> updateUserInfo(String sex, String nickname, String avatar, String resideprovince, String birthdate, String desc, String type) {
        return mUserRestApi.updateUserInfo(sex, nickname, avatar, resideprovince, birthdate, desc, type);
    }

    @Override
    public Observable<List<UserFriendEntity>> getUserFriends() {
        return mUserRestApi.getUserFriends();
    }

    @Override
    public Observable<UserAddressEntity> addUserAddress(String area, String address, String name, String mobile, String is_default, String pcate, String type) {
        // type is forwarded last, matching the interface order for adding an address.
        return mUserRestApi.addUserAddress(area,address,name,mobile,is_default,pcate,type);
    }

    @Override
    public Observable<List<UserAddressEntity>> getUserAddressList() {
        return mUserRestApi.getUserAddressList();
    }

    @Override
    public Observable<String> setUserDefaultAddress(String deafult_addressID) {
        return mUserRestApi.setUserDefaultAddress(deafult_addressID);
    }

    @Override
    public Observable<String> removeUserAddress(String delete_addressID) {
        return mUserRestApi.removeUserAddress(delete_addressID);
    }

    @Override
    public Observable<Boolean> findPassword(String username, String vertifyCode, String password, String password2) {
        // The interface names these verifyCode and rePassword. Here they are vertifyCode and
        // password2, forwarded in the same positions.
        return mUserRestApi.findPassword(username, vertifyCode, password, password2);
    }

    @Override
    public Observable<Boolean> verifyPassword() {
        return mUserRestApi.verifyPassword();
    }

    @Override
    public Observable<Boolean> needSetPassword() {
        return mUserRestApi.needSetPassword();
    }

    @Override
    public Observable<Boolean> setPayPassword(String password, String confirmPwd, String question) {
        // confirmPwd takes the interface's rePassword position. The two passwords are forwarded
        // without being compared.
        return mUserRestApi.setPayPassword(password,confirmPwd,question);
    }

    @Override
    public Observable<Boolean> modifyPayPassword(String oldPassword, String password, String confirmPwd) {
        return mUserRestApi.modifyPayPassword(oldPassword, password, confirmPwd);
    }

    @Override
    public Observable<UserAddressEntity> setUserAddress(String type,String area, String address, String name, String mobile, String is_default, String id, String pcate) {
        // type is first and id seventh, as the interface declares for setUserAddress. A mix-up
        // with the addUserAddress order would still compile, because every argument is a String.
        return mUserRestApi.setUserAddress(type,area,address,name,mobile,is_default,id,pcate);
    }

    @Override
    public Observable<String> uploadUserAvatar(String uid, String type, String filePath) {
        // filePath is forwarded as a plain String; this method neither opens nor checks the file.
        return mUserRestApi.uploadUserAvatar(uid,type,filePath);
    }

    @Override
    public Observable<Boolean> modifyLoginPassword(String oldPwd, String newPwd, String rePwd, String type) {
        return mUserRestApi.modifyLoginPassword(oldPwd, newPwd, rePwd, type);
    }

    @Override
    public Observable<String> isComplainted() {
        return mUserRestApi.isComplainted();
    }

    @Override
    public Observable<ComplaintParamsEntity> getComplaintParams() {
        return mUserRestApi.getComplaintParams();
    }

    @Override
    public Observable<ComplaintCountEntity> getComplaintCount() {
        return mUserRestApi.getComplaintCount();
    }

    @Override
    public Observable<List<ComplaintReasonEntity>> getComplaintReason(String storeid) {
        return mUserRestApi.getComplaintReason(storeid);
    }

    @Override
    public Observable<Boolean> addComplaint(String lat, String lng, String addresss, String reasonid, String context) {
        // lat and lng arrive as Strings and are forwarded without parsing. Any formatting or
        // validation happens outside this class.
        return mUserRestApi.addComplaint(lat, lng, addresss, reasonid, context);
    }

    @Override
    public Observable<ComplaintContextEntity> getComplaintList(String type, String pagesize, String page) {
        // The order is type, pagesize, page, the reverse of the page-then-size order used by the
        // red package record calls.
        return mUserRestApi.getComplaintList(type, pagesize, page);
    }

    @Override
    public Observable<Boolean> cancelComplaint(String id) {
        return mUserRestApi.cancelComplaint(id);
    }

    @Override
    public Observable<Boolean> bandOnlyPhoneID(String phoneID, String codeType, String checkcode, String codeValue, String sessionId) {
        // This call and removeOnlyPhoneID forward the same five arguments in the same order and
        // differ only in which API method they call.
        return mUserRestApi.bandOnlyPhoneID(phoneID, codeType, checkcode, codeValue, sessionId);
    }

    @Override
    public Observable<Boolean> removeOnlyPhoneID(String phoneID, String codeType, String checkcode, String codeValue, String sessionId) {
        return mUserRestApi.removeOnlyPhoneID(phoneID, codeType, checkcode, codeValue, sessionId);
    }

    @Override
    public Observable<IsBounudOnlyEntity> isBounudOnlyID() {
        return mUserRestApi.isBounudOnlyID();
    }

    @Override
    public Observable<RedPackageParamsEntity> redPackageParams() {
        return mUserRestApi.redPackageParams();
    }

    @Override
    public Observable<Boolean> redPackageSend(String platform, String type, String price, String reword_num, String keywords, String sign) {
        // price and reword_num stay Strings. No numeric parsing or range check happens before the
        // API receives them.
        return mUserRestApi.redPackageSend(platform, type, price, reword_num, keywords, sign);
    }

    @Override
    public Observable<RedPackageRobResultEntity> redPackageRob(String rp_id) {
        return mUserRestApi.redPackageRob(rp_id);
    }

    @Override
    public Observable<RedPackageRecordGetEntity> redPackageRecordGet(String page, String pagesize) {
        // page is forwarded before pagesize, in the same order as redPackageRecordSend.
        return mUserRestApi.redPackageRecordGet(page, pagesize);
    }

    @Override
    public Observable<RedPackageRecordSendEntity> redPackageRecordSend(String page, String pagesize) {
        return mUserRestApi.redPackageRecordSend(page, pagesize);
    }

    @Override
    public Observable<RedPackageInfoEntity> redPackageInfo(String rp_id) {
        return mUserRestApi.redPackageInfo(rp_id);
    }

    @Override
    public Observable<PackageRobListEntity> redPackageRobList(String rp_id,String page) {
        // Only rp_id and page are forwarded; this list takes no page size argument.
        return mUserRestApi.redPackageRobList(rp_id,page);
    }

    @Override
    public Observable<Boolean> resetPayPassword(String verfyCode, String serialNumber) {
        // Like every method here, an error raised by the API's Observable reaches the subscriber,
        // not this method.
        return mUserRestApi.resetPayPassword(verfyCode, serialNumber);
    }
}
