// Stand-in for ShareSDK's one-key share helper ShareTool: keeps each share in ShareTool.shared for the run to read and reports it done.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareTool {
    /** Each share: title, titleUrl, text, image (url String or Bitmap), url, comment, site, siteUrl. */
    public static final List<List<Object>> shared = new ArrayList<>();

    public static void share(Context context, String title, String titleUrl, String text, String imageUrl,
                             String url, String comment, String site, String siteUrl) {
        done(context, title, titleUrl, text, imageUrl, url, comment, site, siteUrl);
    }

    public static void shareByBitmap(Context context, String title, String titleUrl, String text, Bitmap image,
                                     String url, String comment, String site, String siteUrl) {
        done(context, title, titleUrl, text, image, url, comment, site, siteUrl);
    }

    private static void done(Context context, Object... share) {
        shared.add(Arrays.asList(share));
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }
}
