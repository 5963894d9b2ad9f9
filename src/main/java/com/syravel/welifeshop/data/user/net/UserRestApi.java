/*
 * Declares the user-account operations of the data layer as RxJava 1 Observables, each typed with
 * the entity it emits, and keeps the endpoint address builders for them in the nested url class.
 * Each url method passes an action name such as user.login to one of four RestApiUrl factories,
 * chosen per endpoint by whether the address is a public or a plain one and whether it is a token
 * variant. The areas covered are login and registration, profile and points, addresses, login and
 * pay passwords, phone binding, complaints and red packets. Nearly every parameter is a String, so
 * only the argument order tells one value from another.
 */
package com.syravel.welifeshop.data.user.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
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

/**
 * Callers depend only on these signatures and the entity types they emit, so changing a return
 * type or the order of parameters reaches every subscriber and every implementing class.
 */
public interface UserRestApi {
    /**
     * Because it is nested in an interface, this class is implicitly public and static. Its
     * members without a modifier are package-private, so only code in this package can call them,
     * while the five marked public at the end can be called from anywhere.
     */
    class url {
        /**
         * Nothing is cached in this class: each call asks RestApiUrl again and returns whatever it
         * builds at that moment.
         */
        static String kApiUrlLogin() {
            return RestApiUrl.makePublicUrl("user.login");
        }

        /**
         * Registration uses makePublicUrl, like login, rather than one of the token variants.
         */
        static String kApiUrlRegister() {
            return RestApiUrl.makePublicUrl("register.user");
        }

        /**
         * This is the only builder in the class that uses plain makeUrl, with neither the public
         * nor the token variant.
         */
        static String kApiUrlGetRegisterParams() {
            return RestApiUrl.makeUrl("register.params");
        }

        /**
         * From here the user-specific reads use makePublicUrlNeedToken, and between these builders
         * only the action name changes, for example my.qrcodeJson here and user.info next.
         */
        static String kApiUrlGetUserQRCode() {
            return RestApiUrl.makePublicUrlNeedToken("my.qrcodeJson");
        }

        static String kApiUrlGetUserInfo() {
            return RestApiUrl.makePublicUrlNeedToken("user.info");
        }

        static String kApiUrlGetUserPoint() {
            return RestApiUrl.makePublicUrlNeedToken("user.score");
        }

        static String kApiUrlGetUserLog() {
            return RestApiUrl.makePublicUrlNeedToken("user.log");
        }

        /**
         * The profile update and the friend, address, password and avatar builders below all
         * switch to makeUrlNeedToken, the non-public token variant, up to the login-password
         * builder.
         */
        static String kApiUrlUpdateUserInfo() {
            return RestApiUrl.makeUrlNeedToken("user.updateProfile");
        }

        static String kApiUrlGetUserFriends() {
            return RestApiUrl.makeUrlNeedToken("user.friend");
        }

        /**
         * Editing and adding an address go to separate actions, user.editAddress and
         * user.addAddress, even though the two builders sit side by side.
         */
        static String kApiUrlsetUserAddress() {
            return RestApiUrl.makeUrlNeedToken("user.editAddress");
        }

        static String kApiUrlAddAddress() {
            return RestApiUrl.makeUrlNeedToken("user.addAddress");
        }

        static String kApiUrlGetAddressList() {
            return RestApiUrl.makeUrlNeedToken("user.addressList");
        }

        static String kApiUrlSetDefultAddress() {
            return RestApiUrl.makeUrlNeedToken("user.setDefaultAddress");
        }

        static String kApiUrlRemoveAddress() {
            return RestApiUrl.makeUrlNeedToken("user.removeAddress");
        }

        /**
         * The action is user.newPassword although the builder is named for finding a password; the
         * action string, not the method name, decides which endpoint the address points to.
         */
        static String kApiUrlFindPassword() {
            return RestApiUrl.makeUrlNeedToken("user.newPassword");
        }

        /**
         * Password verification points to an action in the register group, register.password, not
         * to one in the user group.
         */
        static String kApiUrlVerifyPassword() {
            return RestApiUrl.makeUrlNeedToken("register.password");
        }

        static String kApiUrlNeedSetPayPassword() {
            return RestApiUrl.makeUrlNeedToken("user.judgePayPassword");
        }

        static String kApiUrlSetPayPassword() {
            return RestApiUrl.makeUrlNeedToken("user.setPayPassword");
        }

        static String kApiUrlModifyPayPassword() {
            return RestApiUrl.makeUrlNeedToken("user.editPayPassword");
        }

        /**
         * Avatar upload targets utils.avatar, outside the user and register action groups used by
         * its neighbours.
         */
        static String kApiUrlModifyUserAvatar() {
            return RestApiUrl.makeUrlNeedToken("utils.avatar");
        }

        /**
         * Changing the login password uses makePublicUrlNeedToken, unlike the pay-password
         * builders above, which use makeUrlNeedToken.
         */
        static String kApiUrlModifyLoginPassword() {
            return RestApiUrl.makePublicUrlNeedToken("user.editPassword");
        }

        /*  complaintservice*/
        static String kApiUrlIsComplainted() {
            // The complaint endpoints are split by factory: parameters and reasons use
            // makePublicUrl with no token variant, while the status check, count, add, list and
            // cancel builders use makePublicUrlNeedToken.
            return RestApiUrl.makePublicUrlNeedToken("user.isComplainted");
        }

        static String kApiUrlGetComplaintParams() {
            return RestApiUrl.makePublicUrl("user.getComplaintParams");
        }

        static String kApiUrlGetComplaintCount() {
            return RestApiUrl.makePublicUrlNeedToken("user.getComplaintCount");
        }

        static String kApiUrlGetComplaintReason() {
            return RestApiUrl.makePublicUrl("user.getComplaintReason");
        }

        static String kApiUrlAddComplaint() {
            return RestApiUrl.makePublicUrlNeedToken("user.addComplaint");
        }

        static String kApiUrlGetComplaintList() {
            return RestApiUrl.makePublicUrlNeedToken("user.getComplaintList");
        }

        static String kApiUrlCancelComplaint() {
            return RestApiUrl.makePublicUrlNeedToken("user.cancelComplaint");
        }

        /* 绑定手机号*/
        static String kApiUrlBoundOnlyID() {
            // Binding, unbinding and the binding check all sit in the bind action group and all
            // use makePublicUrlNeedToken.
            return RestApiUrl.makePublicUrlNeedToken("bind.phone");
        }

        /* 解绑手机号*/
        static String kApiUrlBoundRemoveOnlyID() {
            return RestApiUrl.makePublicUrlNeedToken("bind.removePhone");
        }

        static String kApiUrlIsBounudOnlyID() {
            return RestApiUrl.makePublicUrlNeedToken("bind.ifPhone");
        }

        //------------------------------ 红包
        static String kApiUrlRedPackageParams() {
            // Among the red packet builders only this parameters lookup uses makePublicUrl; send,
            // get, both logs, detail and list use makePublicUrlNeedToken.
            return RestApiUrl.makePublicUrl("redpacket.params");
        }

        static String kApiUrlRedPackageSend() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.send");
        }

        /**
         * Robbing a red packet uses the action redpacket.get, while the similarly named record
         * builder below uses redpacket.getLog, so the two must not be swapped.
         */
        static String kApiUrlRedPackageRob() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.get");
        }

        static String kApiUrlRedPackageRecordGet() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.getLog");
        }

        static String kApiUrlRedPackageRecordSend() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.sendLog");
        }

        static String kApiUrlRedPackageInfo() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.detail");
        }

        static String kApiUrlRedPackageRobList() {
            return RestApiUrl.makePublicUrlNeedToken("redpacket.list");
        }

        /**
         * Resetting the pay password uses makePublicUrlNeedToken, whereas setting and modifying it
         * use makeUrlNeedToken.
         */
        static String kApiUrlResetPayPassword() {
            return RestApiUrl.makePublicUrlNeedToken("user.resetPayPassword");
        }

        /**
         * Public, unlike the builders above, so code outside this package can build this address;
         * it uses makeUrlNeedToken.
         */
        public static String kApiUrlUsersAsRecommender() {
            return RestApiUrl.makeUrlNeedToken("user.getUsersAsRecommender");
        }

        /**
         * Action names differ in casing, for example money.TransactionLog here and
         * Money.LastMoneyWithdraw below with a capital M; each literal is passed to RestApiUrl
         * exactly as written.
         */
        public static String kApiUrlCommission() {
            return RestApiUrl.makePublicUrlNeedToken("money.TransactionLog");
        }

        public static String kApiUrlFetchSbdMoney() {
            return RestApiUrl.makeUrlNeedToken("user.fetchSbdMoney");
        }

        /**
         * The WeChat setting and the last-withdrawal builder after it both use
         * makePublicUrlNeedToken and are public.
         */
        public static String kApiUrlSetWeiXin() {
            return RestApiUrl.makePublicUrlNeedToken("user.SetWeixin");
        }

        public static String kApiUrlLastMoneyWithdraw() {
            return RestApiUrl.makePublicUrlNeedToken("Money.LastMoneyWithdraw");
        }
    }

    /**
     * Login by mobile or username
     *
     * @param account
     * @param password
     * @param deviceId
     * @param deviceToken
     * @param deviceVer
     * @param deviceType
     *
     * @return {@link Observable} wrapping User that emits the logged in user
     */
    Observable<UserEntity> userLogin(String account,
                                     String password,
                                     String deviceId,
                                     String deviceToken,
                                     String deviceVer,
                                     String deviceType);

    /**
     * Unlike most calls here, this signature takes a token as an explicit parameter; all five
     * arguments are Strings, so swapping phone and email compiles without complaint.
     */
    Observable<Boolean> bandOnlyPhoneID(String phone,
                                        String email,
                                        String otype,
                                        String username,
                                        String token);

    /**
     * Takes the same five parameters in the same order as bandOnlyPhoneID, so the same values can
     * be passed when undoing a binding.
     */
    Observable<Boolean> removeOnlyPhoneID(String phone,
                                          String email,
                                          String otype,
                                          String username,
                                          String token);

    /**
     * Takes no arguments and reports the current binding state through the emitted
     * IsBounudOnlyEntity.
     */
    Observable<IsBounudOnlyEntity> isBounudOnlyID();

    /**
     * @param account
     * @param password
     * @param invitecode
     * @param username
     * @param type
     * @param deviceId
     * @param deviceToken
     * @param deviceVer
     * @param deviceType
     *
     * @return
     */
    Observable<Boolean> userRegister(String account,
                                     String password,
                                     String invitecode,
                                     String username,
                                     String type,
                                     String deviceId,
                                     String deviceToken,
                                     String deviceVer,
                                     String deviceType);

    /**
     * 代注册获取参数
     *
     * @return
     */
    Observable<UserBehalfRegisterParamsEntity> getBehalfRegisterParams();

    /**
     * 获取用户二维码
     *
     * @return
     */
    Observable<UserQRCodeEntity> getUserQRCodeInfo();

    /**
     * 获取用户详细信息
     *
     * @return
     */
    Observable<UserEntity> getUserInfo();

    /**
     * 获取用户积分信息
     *
     * @return
     */
    Observable<UserPointEntity> getUserPoints();

    /**
     * 获取用户积分日志
     *
     * @param page
     * @param size
     * @param startTime
     * @param endTime
     * @param type
     * @param keyWord
     *
     * @return
     */
    Observable<UserLogEntity> getUserLogInfo(int page,
                                             int size,
                                             String startTime,
                                             String endTime,
                                             String type,
                                             String keyWord);

    /**
     * 修改用户个人信息
     *
     * @param nickname
     * @param sex
     * @param birthday
     * @param email
     * @param signature
     * @param province
     * @param city
     *
     * @return
     */
    Observable<Boolean> updateUserInfo(String nickname, String sex, String birthday, String email, String signature, String province, String city);

    /**
     * 根据未掩码ID获取被推荐人信息
     *
     * @return
     */
    Observable<List<UserFriendEntity>> getUserFriends();

    /**
     * APP端修改用户默认收货地址
     *
     * @param provine
     * @param city
     * @param couny         区，县
     * @param street        街道
     * @param shopassistant 店官名称
     * @param username      配送名称
     * @param moiblephone   手机号
     * @param address       详细地址
     *
     * @return
     */
    Observable<UserAddressEntity> setUserAddress(String provine,
                                                 String city,
                                                 String couny,
                                                 String street,
                                                 String shopassistant,
                                                 String username,
                                                 String moiblephone,
                                                 String address
                                                );

    /**
     * 客户端添加收货地址
     *
     * @param provine
     * @param city
     * @param couny        区，县
     * @param street       街道
     * @param shopassisten 店官名称
     * @param username     配送名称
     * @param moiblephone  手机号
     *
     * @return
     */
    Observable<UserAddressEntity> addUserAddress(String provine,
                                                 String city,
                                                 String couny,
                                                 String street,
                                                 String shopassisten,
                                                 String username,
                                                 String moiblephone);

    /**
     * 客户端移除收货地址
     *
     * @param id 地址ID
     *
     * @return
     */
    Observable<String> removeUserAddress(String id);

    /**
     * 客户端设置默认收货地址
     *
     * @param id 地址ID
     *
     * @return
     */
    Observable<String> setUserDefaultAddress(String id);

    /**
     * 客户端获取收货地址列表
     *
     * @return
     */
    Observable<List<UserAddressEntity>> getUserAddressList();

    /**
     * 验证用户密码是否正确
     *
     * @return
     */
    Observable<Boolean> verifyPassword();

    /**
     * 根据手机号验证码找回密码
     *
     * @param password
     * @param confirmPassword
     * @param mobile
     * @param code
     *
     * @return
     */
    Observable<Boolean> findPassword(String password,
                                     String confirmPassword,
                                     String mobile,
                                     String code);

    /**
     * 设置支付密码
     *
     * @param password
     * @param confirmPassword
     * @param loginPassword
     *
     * @return
     */
    Observable<Boolean> setPayPassword(String password,
                                       String confirmPassword,
                                       String loginPassword);

    /**
     * 客户端修改支付密码
     *
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     *
     * @return
     */
    Observable<Boolean> modifyPayPassword(String oldPassword,
                                          String newPassword,
                                          String confirmPassword);

    /**
     * 修改用户头像
     *
     * @return
     */
    Observable<String> uploadUserAvatar(String filePath, String fileName, String mime);

    /**
     * 客户端修改登录密码
     *
     * @param oldPassword     旧密码
     * @param newPassword     新密码
     * @param confirmPassword 确认密码
     * @param verifyCode      验证码
     *
     * @return
     */
    Observable<Boolean> modifyLoginPassword(String oldPassword,
                                            String newPassword,
                                            String confirmPassword,
                                            String verifyCode);

    /**
     * 客户端检查是否有投诉正在处理中
     *
     * @return
     */
    Observable<String> isComplainted();

    /**
     * 客户端获取投诉参数
     *
     * @return
     */
    Observable<ComplaintParamsEntity> getComplaintParams();

    /**
     * 客户端获取投诉数量
     *
     * @return
     */
    Observable<ComplaintCountEntity> getComplaintCount();

    /**
     * 客户端获取投诉原因
     *
     * @param type 投诉类别 1拒收 2不发货 3未按时发货 4上门未收货
     *
     * @return
     */
    Observable<List<ComplaintReasonEntity>> getComplaintReason(String type);

    /**
     * 客户端添加投诉
     *
     * @param orderId  订单ID，拒收是指父级ID
     * @param reasonId 投诉原因ID
     * @param context  投诉内容
     * @param attachId 图片ID，多个图片用逗号分隔
     *
     * @return
     */
    Observable<Boolean> addComplaint(String orderId, String reasonId, String context, String attachId, String type);

    /**
     * 客户端获取投诉列表
     *
     * @param page     页码数
     * @param pageSize 页码大小
     * @param type     0 全部 1 拒收
     *
     * @return
     */
    Observable<ComplaintContextEntity> getComplaintList(String page, String pageSize, String type);

    /**
     * 客户端撤销投诉
     *
     * @param complaintId 投诉ID
     *
     * @return
     */
    Observable<Boolean> cancelComplaint(String complaintId);

    /**
     * 客户端抢红包
     *
     * @param pid 红包ID
     *
     * @return
     */
    Observable<RedPackageRobResultEntity> redPackageRob(String pid);

    /**
     * 客户端抢红包列表
     *
     * @param page     页码
     * @param pageSize 页码大小
     *
     * @return
     */
    Observable<PackageRobListEntity> redPackageRobList(String page, String pageSize);

    /**
     * 客户端获取我发的红包
     *
     * @param page     页码
     * @param pageSize 页码数据量
     *
     * @return
     */
    Observable<RedPackageRecordSendEntity> redPackageRecordSend(String page, String pageSize);

    /**
     * 客户端获取红包领取记录
     *
     * @param rid 红包ID
     * @param p   页码
     *
     * @return
     */
    Observable<RedPackageRecordGetEntity> redPackageRecordGet(String rid, String p);

    /**
     * 客户端红包详情
     *
     * @param pid
     *
     * @return
     */
    Observable<RedPackageInfoEntity> redPackageInfo(String pid);

    /**
     * 客户端发红包
     *
     * @param amount        红包金额
     * @param incoming      红包留言
     * @param orderId       订单ID
     * @param packageType   红包类型
     * @param payPassword   支付密码
     * @param merchantsType 商家类型
     *
     * @return
     */
    Observable<Boolean> redPackageSend(String amount,
                                       String incoming,
                                       String orderId,
                                       String packageType,
                                       String payPassword,
                                       String merchantsType);

    /**
     * 客户端获取红包参数
     *
     * @return
     */
    Observable<RedPackageParamsEntity> redPackageParams();

    /**
     * 用于重置支付密码
     * @param newPassword
     * @param confirmPassword
     * @return
     */
    Observable<Boolean> resetPayPassword(String newPassword,String confirmPassword);

    /**检查是否设置过支付密码。
     * @return
     */
    Observable<Boolean> needSetPassword();
}
