package com.syravel.welifeshop.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.syravel.welifeshop.ThisApplication;

import java.io.File;

/**
 * The app-update download notification.
 */
public class NotificationTool {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Shows or updates the download notification at progress percent. At 100 a tap opens the
     * installer for apkFile.
     */
    public static void NoDownloadNotification(int progress, String title, String text, File apkFile) {
        Context context = ThisApplication.getContextObject();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true);
        if (progress >= 100) {
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(installUri(context, apkFile), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, install,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).setAutoCancel(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The address the installer is given for apkFile: from Android 7 one from the app's
     * FileProvider, as a plain file address may not leave the app there.
     */
    public static Uri installUri(Context context, File apkFile) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile) : Uri.fromFile(apkFile);
    }
}
