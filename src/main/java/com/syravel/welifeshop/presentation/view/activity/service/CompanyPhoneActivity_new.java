/*
 * Customer-service screen that offers a phone call and an online chat through the IMChatManager
 * SDK. The bound call view dials a fixed number. The chat button first requires a logged-in
 * UserSession; if needed it sends the user to login and continues after success. init() then
 * checks the network and either reuses an SDK already marked initialized or starts initialization
 * on a worker thread, whose listener picks the flow back up. Once the SDK is ready,
 * getIsGoSchedule reads the schedule config and opens ChatActivity directly, shows a schedule or
 * peer picker, or shows an error toast. loadingDialog is shown by init and dismissed on each path
 * that follows.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.m7.imkfsdk.chat.ChatActivity;
import com.m7.imkfsdk.chat.LoadingFragmentDialog;
import com.m7.imkfsdk.chat.PeerDialog;
import com.m7.imkfsdk.chat.Scheduledialog;
import com.m7.imkfsdk.utils.FaceConversionUtil;
import com.m7.imkfsdk.utils.ToastUtils;
import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.Utils;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;
import com.syravel.welifeshop.util.SystemIntentTool;

import java.io.Serializable;
import java.util.List;

public class CompanyPhoneActivity_new extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context){
        return new Intent(context, CompanyPhoneActivity_new.class);
    }
    /**
     * Number dialed by call() through SystemIntentTool.geCall.
     */
    private static final String ServicePhone = "4000000000";
    /**
     * Set and cleared by the ViewBinder. It is package-private so the binder can reach it.
     */
    View mCall;
	//loading对话框
    private LoadingFragmentDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_shop_phone);
        // Must come after setContentView, because the binder looks up the call view in the
        // inflated layout and requires it to exist.
        ButterKnife.bind(this);
        setTitleName("客服服务");
        // Also creates loadingDialog, so the dialog exists before any chat click can reach init().
        initLiaoTian();
    }

    void call(){
        SystemIntentTool.geCall(this, ServicePhone);
    }

	/**
	 * 与在线客服聊天
	 */
    private void initLiaoTian() {
        loadingDialog = new LoadingFragmentDialog();
        // Loads the SDK's emoticon data off the main thread so onCreate does not block. Nothing
        // here waits for it to finish.
        new Thread(new Runnable() { // 加载表情
            @Override
            public void run() {
                FaceConversionUtil.getInstace().getFileText(getApplicationContext());
            }
        }).start();
        findViewById(R.id.menu_activity_shop_phone_say_to_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				/**
				 *  跳转聊天前判断用户是否已登录，未登录先去登录
				 */
                if (!UserSession.getInstance().logined()) {
                    // For a guest, chat starts only from the login success callback. If login is
                    // abandoned, init() is never called.
                    new Navigator().navigateToUserLogin(CompanyPhoneActivity_new.this, new UserLoginActivity.LoginSucessListener() {
                        @Override
                        public void onLoginSuccess() {
                            init();
                        }
                    });
                }else {
                    init();
                }
            }
        });
    }

    /**
     * SDK的一些判断条件和请求。
     */
    private void init() {
        if (!Utils.isNetWorkConnected(this)) { // 判断网络
            Toast.makeText(this, "当前没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is dismissed right away when the SDK is already initialized. Otherwise it
            // is dismissed by the init success or failure callback in startKFService.
            loadingDialog.show(getFragmentManager(), "");
            // isKFSDK is a process-wide static flag set by the init listener. After one successful
            // init, later clicks skip straight to getIsGoSchedule.
            if (IMChatManager.isKFSDK==true) { //  判断是否初始化成功
                loadingDialog.dismiss();
                getIsGoSchedule(); // 根据配置判断是否需要技能组选择
            } else {
                startKFService(); // 初始化客服
            }
        }
    }

    /**
     * 获取是否需要进行技能组选择
     */
    private void getIsGoSchedule (){
        // The SDK answers through one of two callbacks. getSchedule carries a schedule config, and
        // getPeers means the flow should choose a peer instead.
        IMChatManager.getInstance().getWebchatScheduleConfig(InfoDao.getInstance().getConnectionId(), new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig scheduleConfig) {
                //开启了全局配置的技能组选择
                if( !scheduleConfig.getScheduleId().equals("") && !scheduleConfig.getProcessId().equals("") && scheduleConfig.getEntranceNode() != null && scheduleConfig.getLeavemsgNodes() != null ){
                    //进入节点中有技能组
                    if(scheduleConfig.getEntranceNode().getEntrances().size() > 0 ){
                        //进入节点只有一个技能组
                        if(scheduleConfig.getEntranceNode().getEntrances().size() == 1){
                            ScheduleConfig.EntranceNodeBean.EntrancesBean entrances = scheduleConfig.getEntranceNode().getEntrances().get(0);
                            Intent intent = new Intent(CompanyPhoneActivity_new.this, ChatActivity.class);
                            intent.putExtra("type", "schedule");
                            intent.putExtra("scheduleId", scheduleConfig.getScheduleId());
                            intent.putExtra("processId", scheduleConfig.getProcessId());
                            intent.putExtra("currentNodeId", entrances.getProcessTo());
                            intent.putExtra("processType", entrances.getProcessType());
                            intent.putExtra("entranceId", entrances.get_id());
                            startActivity(intent);
                            //进入节点有多个技能组
                        }else {
                            Scheduledialog scheduledialog = new Scheduledialog();
                            Bundle bundle = new Bundle();
                            // putSerializable takes a Serializable, so the entrance list is cast
                            // to pass it through the Bundle.
                            bundle.putSerializable("Schedules", (Serializable)scheduleConfig.getEntranceNode().getEntrances());
                            bundle.putString("scheduleId", scheduleConfig.getScheduleId());
                            bundle.putString("processId", scheduleConfig.getProcessId());
                            scheduledialog.setArguments(bundle);
                            scheduledialog.show(getFragmentManager(),"");
                        }
                        //配置有误，进入节点未设置技能组
                    }else {
                        ToastUtils.showShort("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                    }
                }else {
                    //配置不完整
                    ToastUtils.showShort("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                }

            }
            @Override
            public void getPeers() {
                //获取可分配的客服
                IMChatManager.getInstance().getPeers(new GetPeersListener() {
                    @Override
                    public void onSuccess(List<Peer> peers) {
                        // More than one peer opens PeerDialog to choose from. Exactly one peer
                        // opens chat with that peer's id, and an empty list opens chat with an
                        // empty peer id.
                        if(peers.size() > 1){
                            PeerDialog peerDialog = new PeerDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Peers", (Serializable)peers);
                            bundle.putString("type", "init");
                            peerDialog.setArguments(bundle);
                            peerDialog.show(getFragmentManager(),"");
                        }else if(peers.size() == 1){
                            startChatActivity(peers.get(0).getId());
                        }else {
                            startChatActivity("");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                    }
                });

            }
        });

    }

    /**
     * 定义客服初始化步骤 , 客服初始化失败不能发起会话
     */
    private void startKFService () {
        // The listener is registered before init() is called on the same thread, so the init
        // result reaches it.
        new Thread() {
            @Override
            public void run() {
				/**
				 * 设置客服初始化的监听。
				 */
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        // Marks the SDK as ready for later clicks, then resumes the flow that
                        // init() started.
                        IMChatManager.isKFSDK = true;
                        loadingDialog.dismiss();
                        getIsGoSchedule();
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        // Reset to false so the next chat click tries initialization again.
                        IMChatManager.isKFSDK = false;
                        loadingDialog.dismiss();
                        ToastUtils.showShort("客服初始化失败");
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });
				/*
				*客服相关信息的初始化
				*/
                String username = UserSession.getInstance().getUserModel().getRegisterNumber(); // username：唯一用户名
                // Labels the chat user as display name plus registration number. For example,
                // nickname "nick" and number "42" give "nick[42]".
                String remarkName = getUserName() + "[" + username+"]"; // remarkName：用户名加注册编号
                IMChatManager.getInstance().init(getApplicationContext(), "com.m7.imkf.KEFU_NEW_MSG", "YOUR_ACCESS_ID", remarkName, username);
            }

            // Uses the nickname, and falls back to the account username when the nickname is null
            // or empty, which TextUtils.isEmpty both treats as empty.
            private String getUserName() {
                String name =  UserSession.getInstance().getUserModel().getNickname();
                return TextUtils.isEmpty(name) ? UserSession.getInstance().getUserModel().getUsername() : name;
            }
        }.start();
    }

    /**
     * 开始聊天
     */
    private void startChatActivity(String peerId){
        // peerId can be an empty string when getPeers returned no peers.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        intent.putExtra("type", "peedId");
        startActivity(intent);
    }



}
