/*
 * Implements UserDataRepository by handing every call to one injected UserDataSource and returning
 * its Observable. Only three methods reshape results. userLogin and getUserInfo map each
 * UserEntity to a UserModel through UserMapper. getBehalfRegisterParams maps its entity through
 * UserBehalfRegisterParamsMapper. All other methods return the data-layer entity, Boolean or
 * String that the source emits, unchanged. The class keeps no state beyond the data source
 * reference.
 */
package com.syravel.welifeshop.domain.user.repository;

import com.syravel.welifeshop.data.user.UserDataSource;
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
import com.syravel.welifeshop.domain.user.model.UserBehalfRegisterParamsModel;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.domain.user.model.mapper.UserBehalfRegisterParamsMapper;
import com.syravel.welifeshop.domain.user.model.mapper.UserMapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class UserDataRepositoryImpl implements UserDataRepository {
    /**
     * The only collaborator. It is set once in the constructor and never reassigned, so every
     * method reads the same source.
     */
    private final UserDataSource mUserDataSource;

    /**
     * The source is stored as given with no null check, so a null argument only shows up when a
     * method is first called.
     */
    public UserDataRepositoryImpl(UserDataSource dataSource) {
        this.mUserDataSource = dataSource;
    }

    @Override
    public Observable<UserModel> userLogin(String phonenumber, String haspassword, String loginType, String serverurl, String fromType, String phoneID) {
        // The Func1 runs once per UserEntity that the source emits and turns it into a UserModel.
        // An error from the source skips the mapper and reaches the subscriber as is.
        return mUserDataSource.userLogin(phonenumber, haspassword, loginType, serverurl, fromType, phoneID).map(new Func1<UserEntity, UserModel>() {
            @Override
            public UserModel call(UserEntity userEntity) {
                return UserMapper.transform(userEntity);
            }
        });
    }

    @Override
    public Observable<Boolean> userRegister(String phonenumber, String haspassword, String code, String openid, String unionid, String qqnickname, String openidplatform, String phoneID, String type) {
        // Arguments go straight through in the same order. No field is checked here, so empty or
        // null strings reach the data source unchanged.
        return mUserDataSource.userRegister(phonenumber, haspassword, code, openid, unionid, qqnickname, openidplatform, phoneID, type);
    }

    @Override
    public Observable<UserBehalfRegisterParamsModel> getBehalfRegisterParams() {
        // Follows the same per-item mapping pattern as login, but through
        // UserBehalfRegisterParamsMapper, so callers receive a domain model rather than the
        // entity.
        return mUserDataSource.getBehalfRegisterParams().map(new Func1<UserBehalfRegisterParamsEntity, UserBehalfRegisterParamsModel>() {
            @Override
            public UserBehalfRegisterParamsModel call(UserBehalfRegisterParamsEntity entity) {
                return UserBehalfRegisterParamsMapper.transform(entity);
            }
        });
    }

    @Override
    public Observable<UserQRCodeEntity> getUserQRCodeInfo() {
        // Most methods from here on return data-layer entity types directly, so callers of this
        // repository depend on those entity classes as well.
        return mUserDataSource.getUserQRCodeInfo();
    }

    @Override
    public Observable<UserModel> getUserInfo() {
        // Uses the same conversion as userLogin; the two differ only in which data source call
        // supplies the UserEntity.
        return mUserDataSource.getUserInfo().map(new Func1<UserEntity, UserModel>() {
            @Override
            public UserModel call(UserEntity userEntity) {
                return UserMapper.transform(userEntity);
            }
        });
    }

    @Override
    public Observable<UserPointEntity> getUserPoints() {
        return mUserDataSource.getUserPoints();
    }

    @Override
    public Observable<UserLogEntity> getUserLogInfo(int page, int pageCount, String userName, String startDate, String endDate, String operType) {
        // page and pageCount are forwarded as ints without range checks, so zero or negative
        // values reach the data source as given.
        return mUserDataSource.getUserLogInfo(page, pageCount, userName, startDate, endDate, operType);
    }

    @Override
    public Observable<Boolean> updateUserInfo(String userSex, String userBirthday, String userAddress,
                                              String userQqnumber, String userWechat, String addressL,
                                              String addressR) {
        // Seven String fields go through in declaration order. Swapping two of them here would
        // still compile but send values to the wrong parameter.
        return mUserDataSource.updateUserInfo(userSex, userBirthday, userAddress, userQqnumber,
                userWechat, addressL, addressR);
    }

    @Override
    public Observable<List<UserFriendEntity>> getUserFriends() {
        return mUserDataSource.getUserFriends();
    }

    @Override
    public Observable<UserAddressEntity> addUserAddress(String name, String phone, String fullAddress
            , String addressL, String addressR, String selected, String addresspoint) {
        // Emits the address entity produced by the data source rather than a flag, unlike the
        // Boolean-returning updates above.
        return mUserDataSource.addUserAddress(name, phone, fullAddress, addressL, addressR, selected, addresspoint);
    }

    @Override
    public Observable<List<UserAddressEntity>> getUserAddressList() {
        return mUserDataSource.getUserAddressList();
    }

    @Override
    public Observable<String> setUserDefaultAddress(String id) {
        // Both id-keyed address operations emit a String from the source, passed on without
        // interpretation.
        return mUserDataSource.setUserDefaultAddress(id);
    }

    @Override
    public Observable<String> removeUserAddress(String id) {
        return mUserDataSource.removeUserAddress(id);
    }

    @Override
    public Observable<Boolean> findPassword(String phoneNumber, String haspassword, String page_end, String page_from) {
        // Credentials are forwarded verbatim; this class does not transform any password argument.
        return mUserDataSource.findPassword(phoneNumber, haspassword, page_end, page_from);
    }

    @Override
    public Observable<Boolean> verifyPassword() {
        return mUserDataSource.verifyPassword();
    }

    @Override
    public Observable<Boolean> needSetPassword() {
        return mUserDataSource.needSetPassword();
    }

    @Override
    public Observable<Boolean> setPayPassword(String haspassword, String phonenumber, String code) {
        return mUserDataSource.setPayPassword(haspassword, phonenumber, code);
    }

    @Override
    public Observable<Boolean> modifyPayPassword(String password, String page_end, String page_from) {
        return mUserDataSource.modifyPayPassword(password, page_end, page_from);
    }

    @Override
    public Observable<UserAddressEntity> setUserAddress(String id, String name, String phone, String fullAddress, String addressL, String addressR, String selected, String addresspoint) {
        // Takes the same arguments as addUserAddress with a leading id, in the same order after
        // that id.
        return mUserDataSource.setUserAddress(id, name, phone, fullAddress, addressL, addressR, selected, addresspoint);
    }

    @Override
    public Observable<String> uploadUserAvatar(String img1, String img2, String img3) {
        // Exactly three image strings are forwarded, so callers must supply a value for each
        // position.
        return mUserDataSource.uploadUserAvatar(img1, img2, img3);
    }

    @Override
    public Observable<Boolean> modifyLoginPassword(String nowhaspassword, String type, String newhaspassword, String phonenumber) {
        // The argument order differs from setPayPassword: the current value comes first and
        // phonenumber comes last.
        return mUserDataSource.modifyLoginPassword(nowhaspassword, type, newhaspassword, phonenumber);
    }

    @Override
    public Observable<String> isComplainted() {
        return mUserDataSource.isComplainted();
    }

    @Override
    public Observable<ComplaintParamsEntity> getComplaintParams() {
        return mUserDataSource.getComplaintParams();
    }

    @Override
    public Observable<ComplaintCountEntity> getComplaintCount() {
        return mUserDataSource.getComplaintCount();
    }

    @Override
    public Observable<List<ComplaintReasonEntity>> getComplaintReason(String reasonEmpt) {

        // The single string is forwarded as given, and the list is whatever the source emits,
        // which may be empty.
        return mUserDataSource.getComplaintReason(reasonEmpt);
    }

    @Override
    public Observable<Boolean> addComplaint(String reason, String complaintconn, String complaintpic0, String complaintpic1, String repairproid) {
        return mUserDataSource.addComplaint(reason, complaintconn, complaintpic0, complaintpic1, repairproid);
    }

    @Override
    public Observable<ComplaintContextEntity> getComplaintList(String page, String per_page, String enddate) {
        // Paging values arrive as strings here, unlike the int page arguments of getUserLogInfo.
        return mUserDataSource.getComplaintList(page, per_page, enddate);
    }


    @Override
    public Observable<Boolean> cancelComplaint(String id) {
        return mUserDataSource.cancelComplaint(id);
    }

    @Override
    public Observable<Boolean> bandOnlyPhoneID(String account, String phonenumber, String code, String page_end, String page_from) {
        // Binding and unbinding share the account, phonenumber, page_end and page_from positions.
        // They differ in the third argument: code here, openid in removeOnlyPhoneID.
        return mUserDataSource.bandOnlyPhoneID(account, phonenumber, code, page_end, page_from);
    }

    @Override
    public Observable<Boolean> removeOnlyPhoneID(String account, String phonenumber, String openid, String page_end, String page_from) {
        return mUserDataSource.removeOnlyPhoneID(account, phonenumber, openid, page_end, page_from);
    }

    @Override
    public Observable<IsBounudOnlyEntity> isBounudOnlyID() {
        return mUserDataSource.isBounudOnlyID();
    }

    @Override
    public Observable<RedPackageParamsEntity> redPackageParams() {
        // The red-package methods from here on are plain pass-throughs returning entity types or
        // Boolean. None of them maps to a domain model.
        return mUserDataSource.redPackageParams();

    }

    @Override
    public Observable<Boolean> redPackageSend(String redpacknumber, String redcontext, String ifsecret,
                                              String ispassword, String storeid, String redmoney) {
        // All six values, including the amount, are strings, and no parsing or validation happens
        // before the source receives them.
        return mUserDataSource.redPackageSend(redpacknumber, redcontext, ifsecret, ispassword, storeid, redmoney);
    }

    @Override
    public Observable<RedPackageRobResultEntity> redPackageRob(String redId) {
        return mUserDataSource.redPackageRob(redId);
    }

    @Override
    public Observable<RedPackageRecordGetEntity> redPackageRecordGet(String page, String pageEnd) {
        // Both record queries take two paging strings. The first is named page here and pageFrom
        // in redPackageRecordSend, but both land in the same first position.
        return mUserDataSource.redPackageRecordGet(page,pageEnd);
    }

    @Override
    public Observable<RedPackageRecordSendEntity> redPackageRecordSend(String pageFrom, String pageEnd) {
        return mUserDataSource.redPackageRecordSend(pageFrom,pageEnd);
    }

    @Override
    public Observable<RedPackageInfoEntity> redPackageInfo(String redid) {
        return mUserDataSource.redPackageInfo(redid);
    }

    @Override
    public Observable<PackageRobListEntity> redPackageRobList(String redId, String pageEnd) {
        return mUserDataSource.redPackageRobList(redId,pageEnd);
    }

    @Override
    public Observable<Boolean> resetPayPassword(String haspassword, String phonenumber) {
        return mUserDataSource.resetPayPassword(haspassword,phonenumber);
    }


}
