package com.syravel.welifeshop.domain.user.repository;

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
import com.syravel.welifeshop.data.user.entity.UserFriendEntity;
import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.data.user.entity.UserQRCodeEntity;
import com.syravel.welifeshop.domain.user.model.UserBehalfRegisterParamsModel;
import com.syravel.welifeshop.domain.user.model.UserModel;

import java.util.List;

import rx.Observable;

/**
 * User account operations; every result or failure reaches callers through the returned
 * Observable. In userRegister, registerType is "1" for normal, "2" for behalf and "3" for share,
 * as set by UserRegisterLogic. score and recommendUserID are only checked for behalf registration
 * and may be null for the other types. recommendPhone may be null for normal registration. Most
 * paging parameters are strings, but getUserLogInfo takes page and pageCount as ints.
 * removeUserAddress and setUserDefaultAddress each take a single string named address.
 * verifyPassword and needSetPassword take no arguments. isComplainted returns a String rather than
 * a Boolean. Only getUserInfo, userLogin and getBehalfRegisterParams return domain models; the
 * other queries return data-layer entities. The redPackageSend flags and the red packet type codes
 * are passed as strings, in the forms listed in its parameter notes.
 */
public interface UserDataRepository {
    /**
     * 获取用户信息
     *
     * @return
     */
    Observable<UserModel> getUserInfo();

    /**
     * 用户登陆
     *
     * @param phoneCode
     * @param deviceId
     * @param deviceType
     * @return
     */
    Observable<UserModel> userLogin(String phoneCode, String password, String areaCode, String deviceId, String deviceType, String smsCode);

    /**
     * 用户注册
     *
     * @param phone
     * @param username
     * @param password
     * @param registerType
     * @param smsCode
     * @param recommendPhone
     * @param score
     * @param recommendUserID
     * @param areaPhoneCode
     * @return
     */
    Observable<Boolean> userRegister(String phone, String username, String password,
                                     String registerType, String smsCode, String recommendPhone,
                                     String score, String recommendUserID, String areaPhoneCode);

    /**
     * 是否需要设置初始密码
     *
     * @return
     */
    Observable<Boolean> needSetPassword();

    /**
     * 修改登录密码
     *
     * @param phoneCode
     * @param newPassword
     * @param confirmPassword
     * @param smsCode
     * @return
     */
    Observable<Boolean> modifyLoginPassword(String phoneCode, String newPassword, String confirmPassword, String smsCode);

    /**
     * 设置支付密码
     *
     * @param password
     * @param confirmPassword
     * @param smsCode
     * @return
     */
    Observable<Boolean> setPayPassword(String password, String confirmPassword, String smsCode);

    /**
     * 修改支付密码
     *
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     * @return
     */
    Observable<Boolean> modifyPayPassword(String oldPassword, String newPassword, String confirmPassword);

    /**
     * 找回密码
     *
     * @param telphone
     * @param newPassword
     * @param confirmPassword
     * @param smsCode
     * @return
     */
    Observable<Boolean> findPassword(String telphone, String newPassword, String confirmPassword, String smsCode);

    /**
     * 重置支付密码
     *
     * @param newPassword
     * @param confirmPassword
     * @return
     */
    Observable<Boolean> resetPayPassword(String newPassword, String confirmPassword);

    /**
     * 验证支付密码
     * @return
     */
    Observable<Boolean> verifyPassword();

    /**
     * 获取用户地址列表
     *
     * @return
     */
    Observable<List<UserAddressEntity>> getUserAddressList();

    /**
     * 新增用户地址
     *
     * @param nickname
     * @param telphone
     * @param provinceId
     * @param cityId
     * @param areaId
     * @param address
     * @param isDefault
     * @return
     */
    Observable<UserAddressEntity> addUserAddress(String nickname, String telphone, String provinceId, String cityId, String areaId, String address, String isDefault);

    /**
     * 修改用户地址
     *
     * @param addressId
     * @param nickname
     * @param telphone
     * @param provinceId
     * @param cityId
     * @param areaId
     * @param address
     * @param isDefault
     * @return
     */
    Observable<UserAddressEntity> setUserAddress(String addressId, String nickname, String telphone, String provinceId, String cityId, String areaId, String address, String isDefault);

    /**
     * 删除地址
     *
     * @param address
     * @return
     */
    Observable<String> removeUserAddress(String address);

    /**
     * 设置默认地址
     *
     * @param address
     * @return
     */
    Observable<String> setUserDefaultAddress(String address);

    /**
     * 修改用户信息
     *
     * @param nickname
     * @param sex
     * @param avatar
     * @param email
     * @param address
     * @param provinceId
     * @param cityId
     * @return
     */
    Observable<Boolean> updateUserInfo(String nickname, String sex, String avatar, String email,
                                       String address, String provinceId, String cityId);

    /**
     * 上传头像,返回文件唯一键值，用于关联
     *
     * @param fileType
     * @param fileName
     * @param fileContent
     * @return
     */
    Observable<String> uploadUserAvatar(String fileType, String fileName, String fileContent);

    /**
     * 获取代注册参数
     *
     * @return
     */
    Observable<UserBehalfRegisterParamsModel> getBehalfRegisterParams();

    /**
     * 发送多个用户的红包
     *
     * @param isMasters    1：单发 0：多发
     * @param total        红包总额度
     * @param count        红包个数
     * @param googIds      红包的type 1：普通 2：生日 3：祝福 4：领导 ＊＊祝福／领导必须发送给平台上东家，如果不是则多发变为单发
     * @param payPassword  支付密码
     * @param redpacketMsg 红包消息
     * @return
     */
    Observable<Boolean> redPackageSend(String isMasters, String total, String count, String googIds, String payPassword, String redpacketMsg);

    /**
     * 获取可抢的红包信息
     *
     * @param redPackageId
     * @return
     */
    Observable<RedPackageInfoEntity> redPackageInfo(String redPackageId);

    /**
     * 抢红包
     *
     * @param redPackageId
     * @return
     */
    Observable<RedPackageRobResultEntity> redPackageRob(String redPackageId);

    /**
     * 获取抢红包参数
     *
     * @return
     */
    Observable<RedPackageParamsEntity> redPackageParams();

    /**
     * 获取抢到的红包列表
     *
     * @param page
     * @param redPackageId
     * @return
     */
    Observable<PackageRobListEntity> redPackageRobList(String page, String redPackageId);

    /**
     * 获取用户发的红包记录
     *
     * @param page
     * @param pageCount
     * @return
     */
    Observable<RedPackageRecordSendEntity> redPackageRecordSend(String page, String pageCount);

    /**
     * 获取用户抢的红包记录
     *
     * @param page
     * @param pageCount
     * @return
     */
    Observable<RedPackageRecordGetEntity> redPackageRecordGet(String page, String pageCount);

    /**
     * 是否有投诉纪录
     * @return
     */
    Observable<String> isComplainted();
    /**
     * 获取已提交投诉
     *
     * @return
     */
    Observable<ComplaintCountEntity> getComplaintCount();
    /**
     * 获取投诉参数
     *
     * @return
     */
    Observable<ComplaintParamsEntity> getComplaintParams();

    /**
     * 获取投诉原因
     *
     * @param type
     * @return
     */
    Observable<List<ComplaintReasonEntity>> getComplaintReason(String type);

    /**
     * 添加投诉
     *
     * @param type
     * @param bid
     * @param pid
     * @param reason
     * @param images
     * @return
     */
    Observable<Boolean> addComplaint(String type, String bid, String pid, String reason, String images);

    /**
     * 获取投诉列表
     *
     * @param page
     * @param pageCount
     * @param type      all 投诉中 succ 已成功
     * @return
     */
    Observable<ComplaintContextEntity> getComplaintList(String page, String pageCount, String type);

    /**
     * 取消投诉
     *
     * @param id
     * @return
     */
    Observable<Boolean> cancelComplaint(String id);

    /**
     * 用户日志信息
     *
     * @param page
     * @param pageCount
     * @param start
     * @param end
     * @param keyword
     * @param date
     * @return
     */
    Observable<UserLogEntity> getUserLogInfo(int page, int pageCount, String start, String end, String keyword, String date);

    /**
     * 获取用户积分信息
     *
     * @return
     */
    Observable<UserPointEntity> getUserPoints();

    /**
     * 获取用户二维码信息
     *
     * @return
     */
    Observable<UserQRCodeEntity> getUserQRCodeInfo();

    /**
     * 获取用户好友
     * @return
     */
    Observable<List<UserFriendEntity>> getUserFriends();

    /**
     * @param phoneCode
     * @param password
     * @param smsCode
     * @param osType
     * @param desc
     * @return
     */
    Observable<Boolean> bandOnlyPhoneID(String phoneCode, String password, String smsCode, String osType, String desc);

    /**
     * @param phoneCode
     * @param password
     * @param smsCode
     * @param osType
     * @param desc
     * @return
     */
    Observable<Boolean> removeOnlyPhoneID(String phoneCode, String password, String smsCode, String osType, String desc);

    /**
     * 查看是否绑定唯一码
     *
     * @return
     */
    Observable<IsBounudOnlyEntity> isBounudOnlyID();
}
