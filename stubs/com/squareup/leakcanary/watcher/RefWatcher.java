// Stand-in for LeakCanary's RefWatcher (the app only declares a never-assigned field of this type).
package com.squareup.leakcanary.watcher;

public class RefWatcher {
}
