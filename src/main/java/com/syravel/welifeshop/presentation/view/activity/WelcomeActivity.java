/*
 * Shows the welcome layout, sets up the on-disc cache, and then starts a timer whether that setup
 * succeeds or fails. When the timer completes, it queries update info through UpdateLogic, opens
 * the main page and finishes. The mTimerPending flag ties the timer to the lifecycle: onStop
 * cancels the timer, and onRestart starts the delay over only while the flag shows it never
 * completed.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateLogic;
import com.syravel.welifeshop.util.TimerTool;

import java.io.File;

import moon.android.cache.disc.DiscCacheConfiguration;
import moon.android.cache.disc.DiscCacheManager;
import moon.android.util.logging.Logger;

public class WelcomeActivity extends BaseActivity {

    private final String LOG_TAG = "MainActivity";

    private TimerTool mTimerTool = new TimerTool();

    /**
     * Set when navigateToMainPage starts the timer and cleared in its complete callback; onRestart
     * reads it to decide whether to start over.
     */
    private boolean mTimerPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        initDiscCache();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancels the pending delay while the screen is stopped; mTimerPending is left true so
        // onRestart can start it again.
        mTimerTool.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Starts the timer again if it was cancelled before it completed.
        if (mTimerPending) {
            navigateToMainPage();
        }
    }

    /**
     * The cache lives in a disc_cache folder under the app's internal files directory and is
     * capped at 200 files. Both init outcomes go on to navigateToMainPage, so a cache failure is
     * only logged and does not block startup.
     */
    private void initDiscCache() {
        DiscCacheConfiguration.Builder discCacheConfigBuilder = new DiscCacheConfiguration.Builder();

        File discCacheDir = new File(getFilesDir(), "disc_cache");
        Logger.debug(LOG_TAG, "Disc cache dir:" + discCacheDir.getAbsolutePath());
        discCacheConfigBuilder.setCacheDir(discCacheDir);
        discCacheConfigBuilder.setMaxFileCount(200);


        DiscCacheManager.getInstance().init(discCacheConfigBuilder.build(), new DiscCacheManager.InitializeListener() {
            @Override
            public void onSuccess() {
                Logger.debug(LOG_TAG, "本地磁盘缓存机制初始化成功");
                navigateToMainPage();
            }

            @Override
            public void onFailure(String errorMessage) {
                Logger.error(LOG_TAG, "本地磁盘缓存机制初始化失败:", errorMessage);
                navigateToMainPage();
            }
        });
    }

    protected void navigateToMainPage() {

        mTimerPending = true;
        mTimerTool.start(0, 800, 1, new TimerTool.onTimerListener() {
            @Override
            public void complete() {
                // Cleared before the update query so that an onRestart after this point does not
                // start a second timer.
                mTimerPending = false;

                new UpdateLogic().getServiceInfo(new UpdateLogic.onGetUpdateListener() {
                    @Override
                    public void getUpdateSuccess() {
                        getNavigator().navigateToMainPage(context());
                        finish();
                    }

                    @Override
                    public void getUpdateFailed(String msg) {
                        getNavigator().navigateToMainPage(context());
                        finish();
                    }
                });
            }

            @Override
            public void timer() {

            }
        });
    }
}
