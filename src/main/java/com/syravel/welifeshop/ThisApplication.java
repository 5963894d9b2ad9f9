/*
 * Application subclass that runs app-wide setup on process start. It exposes the instance, its
 * application context and a lazily created object cache. attachBaseContext installs MultiDex
 * before onCreate. onCreate then records the instance, reads the server debug flag, hands the
 * context to static holders, and sets up logging, crash handling, the application component,
 * network monitoring and image loading.
 */
package com.syravel.welifeshop;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.multidex.MultiDex;

import com.jalsalor.shop.R;
import com.squareup.leakcanary.watcher.RefWatcher;
import com.syravel.welifeshop.component.ApplicationComponent;
import com.syravel.welifeshop.data.BuildConfigNew;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.util.AppNetworkStatus;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.util.DeviceData;
import com.syravel.welifeshop.util.SharedPreferencesTool;

import org.xutils.x;

public class ThisApplication extends Application {
    private Context mContext;

    private ObjectCachePool mObjectCachePool;
    /**
     * Set only in onCreate. Before that, getInstance returns null and getContextObject throws.
     */
    private static ThisApplication sInstance;
    private RefWatcher mRefWatcher;

    private ConnectionChangeReceiver mConnectionChangeReceiver;

    public static ThisApplication getInstance() {
        return sInstance;
    }

    /**
     * The pool is created once, on the first call, while locked on this instance. Later calls
     * return the same pool.
     */
    public ObjectCachePool getObjectCachePool() {
        if (mObjectCachePool == null) {
            synchronized (this) {
                if (mObjectCachePool == null) {
                    mObjectCachePool = new ObjectCachePoolImpl();
                }
            }
        }

        return mObjectCachePool;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run here so classes in secondary dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that setup code called later in onCreate can reach getInstance.
        this.sInstance = this;

        mContext = getApplicationContext();

        // The flag defaults to false when nothing is stored under the key.
        BuildConfigNew.SERVER_DEBUG = (Boolean) SharedPreferencesTool.getParam(mContext, BuildConfigNew.SERVER_DEBUG_KEY, false);

        ApiTokenManagerImpl.mContext = mContext;
        UserSession.mContext = mContext;
        // Applies the INFO-level, file-only logging setup.
        LoggerInit.release(mContext);
        initDeviceData();

        CrashHandler.getInstance().init(this.getApplicationContext());

        // Supplies the job executor and UI thread singletons for the application component.
        ApplicationComponent.init(mContext, JobExecutor.getInstance(),
            UIThread.getInstance());

        // From here on, each connectivity broadcast updates AppNetworkStatus through
        // ConnectionChangeReceiver.
        this.monitorNetworkStatus();

        this.initializeLeakDetection();

        ImageLoaderManager.init(mContext, R.drawable.common_no_image);

        AppNetworkStatus.getInstance().init(mContext);

        RestApiUrl.initDevicesType("phone");
        DeviceData.initDeviceType();
        x.Ext.init(this);
    }

    private void initDeviceData() {
        DeviceData.getInstance().init();
    }

    @Override
    public void onTerminate() {
        this.unwatchNetworkStatus();
        super.onTerminate();

    }

    private void monitorNetworkStatus() {
        mConnectionChangeReceiver = new ConnectionChangeReceiver();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mConnectionChangeReceiver = new ConnectionChangeReceiver();
        this.registerReceiver(mConnectionChangeReceiver, filter);
    }

    private void unwatchNetworkStatus() {
        // Unregisters the receiver stored by monitorNetworkStatus.
        this.unregisterReceiver(mConnectionChangeReceiver);
    }

    private void initializeLeakDetection() {
    }

    public static void watch(Object object) {
    }

    public static Context getContextObject(){
        return sInstance.mContext;
    }
}
