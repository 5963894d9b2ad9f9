/*
 * Static holder for the application context, the data-layer executor and the UI post-execution
 * thread. DataLayerComponent and the logic factories read these whenever they build objects.
 */
package com.syravel.welifeshop.component;

import android.content.Context;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;

public class ApplicationComponent {
    // context
    private static Context sApplicationContext;
    // data layer executor
    private static ThreadExecutor sThreadExecutor;
    // ui main thread
    private static PostExecutionThread sPostExecutionThread;

    /**
     * Must run before any component factory is used. Until then every getter returns null, and the
     * objects built would get null dependencies. Calling it again replaces all three values for
     * later builds only.
     */
    public static void init(Context applicationContext,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        ApplicationComponent.sApplicationContext = applicationContext;
        ApplicationComponent.sThreadExecutor = threadExecutor;
        ApplicationComponent.sPostExecutionThread = postExecutionThread;
    }


    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static ThreadExecutor getThreadExecutor() {
        return sThreadExecutor;
    }

    public static PostExecutionThread getPostExecutionThread() {
        return sPostExecutionThread;
    }
}
