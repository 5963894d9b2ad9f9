// Stand-in for the 7moor customer-service SDK's IMChatManager: init succeeds; peers and the skill-group config come from the static settings below; answers arrive on the main thread.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {
    public static boolean isKFSDK;
    /** The agents getPeers answers with; set by the run or a test. */
    public static final List<Peer> peers = new ArrayList<>();
    /** The skill-group config; null (none) sends the caller to getPeers. */
    public static ScheduleConfig scheduleConfig;
    private static final IMChatManager INSTANCE = new IMChatManager();
    private InitListener initListener;
    private Context appContext;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        appContext = context.getApplicationContext();
        InfoDao.getInstance().connectionId = userId;
        onMain(() -> {
            if (initListener != null) initListener.oninitSuccess();
        });
    }

    public void getWebchatScheduleConfig(String connectionId, final GetGlobleConfigListen listener) {
        onMain(() -> {
            if (scheduleConfig != null) listener.getSchedule(scheduleConfig);
            else listener.getPeers();
        });
    }

    public void getPeers(final GetPeersListener listener) {
        onMain(() -> listener.onSuccess(new ArrayList<>(peers)));
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
