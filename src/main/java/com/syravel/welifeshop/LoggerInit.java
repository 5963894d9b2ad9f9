/*
 * Two static logging setups that differ only in output and limits. Each creates a "log" folder
 * under the app's internal files directory and installs an asynchronous policy.
 */
package com.syravel.welifeshop;

import android.content.Context;

import java.io.File;

import moon.android.io.FileManager;
import moon.android.util.logging.AsyncLoggingPolicy;
import moon.android.util.logging.AutoBackupFileAppender;
import moon.android.util.logging.ConsoleAppender;
import moon.android.util.logging.Level;
import moon.android.util.logging.Logger;

public class LoggerInit {
    /**
     * Logs to the console and to rotating "welife" files with a 10 MiB size argument (1024*1024*10
     * = 10,485,760 bytes) and a count of 10. The log level is not changed.
     */
    public static void alpha(Context context) {
        File logDir = new File(context.getFilesDir(), "log");
        FileManager.ensureDirectoryExists(logDir);
        Logger.debug("LoggerInit", "Log dir:" + logDir.getAbsolutePath());

        AutoBackupFileAppender appender = new AutoBackupFileAppender(logDir, "welife", 1024 * 1024 * 10, 10);
        Logger.setLoggingPolicy(
                new AsyncLoggingPolicy(
                        new ConsoleAppender(),
                        appender
                )
        );
    }

    /**
     * Sets the level to INFO and logs only to files, because the console appender is null. It uses
     * a 5 MiB size argument and a count of 5.
     */
    public static void release(Context context) {
        File logDir = new File(context.getFilesDir(), "log");
        FileManager.ensureDirectoryExists(logDir);
        Logger.setLevel(Level.INFO);
        AutoBackupFileAppender appender = new AutoBackupFileAppender(logDir, "welife", 1024 * 1024 * 5, 5);
        Logger.setLoggingPolicy(
                new AsyncLoggingPolicy(
                        null,
                        appender
                )
        );
    }
}
