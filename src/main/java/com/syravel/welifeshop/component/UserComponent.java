/*
 * Hands screens ready-to-run user logic objects without any injection framework. Each public
 * static method calls a constructor with the same three arguments: the executor and post-execution
 * thread from ApplicationComponent, plus a repository from getUserDataRepository. Nothing is
 * cached or shared between calls, so every call returns a distinct logic object over its own
 * repository wrapper. Several logic types are nested classes of ComplaintLogic, BoundPhoneMgrLogic
 * and RedPackageLogic. Method names follow no single pattern (get prefix, bare verb or capital
 * letter), so look up the exact name before calling.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.user.logic.AddUserAddressLogic;
import com.syravel.welifeshop.domain.user.logic.BoundPhoneMgrLogic;
import com.syravel.welifeshop.domain.user.logic.ComplaintLogic;
import com.syravel.welifeshop.domain.user.logic.FindPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.GetBehalfRegisterParamsLogic;
import com.syravel.welifeshop.domain.user.logic.GetLogLogic;
import com.syravel.welifeshop.domain.user.logic.GetMyQRCodeLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserAddressListLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserFriendLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserInfoLogic;
import com.syravel.welifeshop.domain.user.logic.GetUserPointLogic;
import com.syravel.welifeshop.domain.user.logic.ModifyLoginPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.ModifyPayPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.NeedSetPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.RedPackageLogic;
import com.syravel.welifeshop.domain.user.logic.RemoveUserAddressLogic;
import com.syravel.welifeshop.domain.user.logic.ResetPayPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.SetPayPasswordLogic;
import com.syravel.welifeshop.domain.user.logic.SetUserAddressLogic;
import com.syravel.welifeshop.domain.user.logic.UpdateUserInfoLogic;
import com.syravel.welifeshop.domain.user.logic.UserLoginLogic;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.domain.user.logic.VerifyPasswordLogic;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;
import com.syravel.welifeshop.domain.user.repository.UserDataRepositoryImpl;

/**
 * Static factory for the user logic objects. Each method builds a new logic object from the
 * application's thread executor, its post-execution thread and a new user repository.
 */
public class UserComponent {
    /**
     * Wraps the user data source from DataLayerComponent in a new UserDataRepositoryImpl on every
     * call; whether the source itself is shared depends on DataLayerComponent.
     */
    private static UserDataRepository getUserDataRepository() {
        return new UserDataRepositoryImpl(DataLayerComponent.getUserDataSource());
    }

    /**
     * The argument order, executor then post-execution thread then repository, is the same in
     * every factory below, so a new factory should copy it.
     */
    public static GetUserAddressListLogic getUserAddressListLogic() {
        return new GetUserAddressListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns a new UserRegisterLogic; calling it twice yields two independent objects, so state
     * held by one is not seen by the other.
     */
    public static UserRegisterLogic userRegisterLogic() {
        return new UserRegisterLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns GetUserInfoLogic; the post-execution thread passed in is the one
     * ApplicationComponent supplies for every factory in this class.
     */
    public static GetUserInfoLogic getUserInfoLogic() {
        return new GetUserInfoLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * The method name, with a capital G and the word User, differs from the GetLogLogic type it
     * returns, so search by type when tracing callers.
     */
    public static GetLogLogic GetUserLogLogic() {
        return new GetLogLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Removal and listing of addresses come from separate factories, each with its own new
     * repository, so they share no object made here.
     */
    public static RemoveUserAddressLogic removeUserAddressLogic() {
        return new RemoveUserAddressLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static UserLoginLogic getUserLoginLogic() {
        return new UserLoginLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * First of the ComplaintLogic factories; the others (cancel, is-complainted, params, add) are
     * scattered further down rather than grouped.
     */
    public static ComplaintLogic.GetComplaintReasonLogic getComplaintReasonLogic() {
        return new ComplaintLogic.GetComplaintReasonLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static ComplaintLogic.CancelComplaintLogic cancelComplaintLogic() {
        return new ComplaintLogic.CancelComplaintLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * One of several password factories spread through the class: verify, reset pay, modify pay,
     * modify login, set pay, need-set and find.
     */
    public static VerifyPasswordLogic verifyPasswordLogic() {
        return new VerifyPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Builds SetUserAddressLogic although the name lacks the Logic suffix; it is separate from
     * addUserAddressLogic near the end of the class.
     */
    public static SetUserAddressLogic setUserAddress() {
        return new SetUserAddressLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static ResetPayPasswordLogic resetPayPasswordLogic() {
        return new ResetPayPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * The three BoundPhoneMgrLogic factories sit together here, each returning a different nested
     * type of that class.
     */
    public static BoundPhoneMgrLogic.RemoveOnlyPhoneIDLogic removeOnlyPhoneIDLogic() {
        return new BoundPhoneMgrLogic.RemoveOnlyPhoneIDLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static BoundPhoneMgrLogic.BandOnlyPhoneIDLogic bandOnlyPhoneIDLogic() {
        return new BoundPhoneMgrLogic.BandOnlyPhoneIDLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static BoundPhoneMgrLogic.IsBounudOnlyIDLogic IsBounudOnlyIDLogic() {
        return new BoundPhoneMgrLogic.IsBounudOnlyIDLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Five RedPackageLogic factories follow in a row, each building a different nested class of
     * RedPackageLogic.
     */
    public static RedPackageLogic.RedPackageRobLogic redPackageRobLogic() {
        return new RedPackageLogic.RedPackageRobLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static RedPackageLogic.RedPackageRobListLogic redPackageRobListLogic() {
        return new RedPackageLogic.RedPackageRobListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static RedPackageLogic.RedPackageRecordSendLogic redPackageRecordSendLogic() {
        return new RedPackageLogic.RedPackageRecordSendLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static RedPackageLogic.RedPackageRecordGetLogic redPackageRecordGetLogic() {
        return new RedPackageLogic.RedPackageRecordGetLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static RedPackageLogic.RedPackageInfoLogic redPackageInfoLogic() {
        return new RedPackageLogic.RedPackageInfoLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static ModifyPayPasswordLogic modifyPayPasswordLogic() {
        return new ModifyPayPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Named without the Logic suffix, yet it returns ModifyLoginPasswordLogic like the others.
     */
    public static ModifyLoginPasswordLogic modifyLoginPassword() {
        return new ModifyLoginPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns ComplaintLogic.IsComplaintedLogic; the method name adds a get prefix and a lowercase
     * is.
     */
    public static ComplaintLogic.IsComplaintedLogic getisComplaintedLogic() {
        return new ComplaintLogic.IsComplaintedLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static ComplaintLogic.GetComplaintParamsLogic getComplaintParamsLogic() {
        return new ComplaintLogic.GetComplaintParamsLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static ComplaintLogic.AddComplaintLogic addComplaintLogic() {
        return new ComplaintLogic.AddComplaintLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Builds GetUserPointLogic from the same three values; only the constructed type distinguishes
     * it from its neighbours.
     */
    public static GetUserPointLogic getUserPointLogic() {
        return new GetUserPointLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static GetUserFriendLogic getUserFriendLogic() {
        return new GetUserFriendLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Each call builds a fresh UpdateUserInfoLogic that holds nothing from earlier calls.
     */
    public static UpdateUserInfoLogic getUpdateUserInfoLogic() {
        return new UpdateUserInfoLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static SetPayPasswordLogic getSetPayPasswordLogic() {
        return new SetPayPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    public static NeedSetPasswordLogic getNeedSetPasswordLogic() {
        return new NeedSetPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns GetBehalfRegisterParamsLogic, a separate type from the UserRegisterLogic built by
     * userRegisterLogic.
     */
    public static GetBehalfRegisterParamsLogic getBehalfRegisterParamsLogic() {
        return new GetBehalfRegisterParamsLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns FindPasswordLogic, a type separate from ResetPayPasswordLogic and
     * ModifyLoginPasswordLogic.
     */
    public static FindPasswordLogic findPasswordLogic() {
        return new FindPasswordLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Returns AddUserAddressLogic, distinct from the SetUserAddressLogic made by setUserAddress.
     */
    public static AddUserAddressLogic addUserAddressLogic() {
        return new AddUserAddressLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }

    /**
     * Capital-G name whose words differ from the returned type GetMyQRCodeLogic; it is the last
     * factory and takes the same three arguments.
     */
    public static GetMyQRCodeLogic GetUserQRCodeLogic() {
        return new GetMyQRCodeLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), getUserDataRepository());
    }
}
