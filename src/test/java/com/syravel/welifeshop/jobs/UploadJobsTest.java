/*
 * Drives the app's picture uploads end to end under Robolectric: each test stubs API answers,
 * walks the screens to an upload control and answers a gallery pick with a file. picture writes a
 * tiny PNG into the screen's cache folder. pick chooses the album in the dialog, checks the
 * started pick intent, points Album at the file and returns a content uri. The app resolves that
 * uri through Album and uploads through the shadowed loopj client, and Host records each request
 * for the assertions.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.ShadowLoopjClient;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.tool.Base64Utils;
import com.syravel.welifeshop.presentation.view.activity.MainPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picture uploads through loopj: job 18's avatar and job 49's review photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLoopjClient.class, instrumentedPackages = "com.loopj.android.http")
public class UploadJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();


    @Test
    public void job18_anAlbumPictureBecomesMyAvatar() throws Exception {
        // Each put pairs an API method name with the JSON it answers; the avatar answer carries
        // the address the session must adopt at the end.
        Host.api().put("app.version", "{\"version_code\":\"0\",\"version_force\":\"0\"}");
        Host.api().put("user.isComplainted", "\"0\"");
        Host.api().put("utils.avatar", "{\"avatar\":\"https://static.shop.example/avatar/a1.png\"}");
        Host.login();
        MainPageActivity main = Host.start();
        Host.tap(Host.find(main.getWindow().getDecorView(), "我的"));
        // The settings button is looked up only after the tab switch has shown it, so the test
        // waits instead of tapping at once.
        Host.await(() -> main.findViewById(R.id.person_center_mainactivity_setting) != null);
        Host.tap(main.findViewById(R.id.person_center_mainactivity_setting));
        Activity setting = Host.next(main);
        Host.tap(setting.findViewById(R.id.usermanager_activity_setting_muen001));
        final Activity info = Host.next(setting);

        Host.tap(info.findViewById(R.id.user_avatar));
        pick(info, picture(info, "me.png"));
        Host.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Host.last gives the latest recorded request for a method; its host and params show where
        // the file went and with which name and token.
        Map<String, String> sent = Host.last("utils.avatar").params;
        assertEquals("upload.example", Host.last("utils.avatar").host);
        assertEquals("me.png|tk-user", sent.get("file_name") + "|" + sent.get("token"));
        // Success is checked twice: by the toast and by the session model now holding the address
        // from the stubbed answer.
        assertEquals("https://static.shop.example/avatar/a1.png", UserSession.getInstance().getUserModel().getAvatar());
    }

    @Test
    public void job49_aReviewCarriesItsUploadedPhoto() throws Exception {
        Host.api().put("goods.getGoodsCommentContentTag", "{\"data\":[{\"name\":\"口感好\",\"value\":\"t1\"}]}");
        Host.api().put("goods.goodsComment", "{}");
        Host.api().put("utils.barterPicture", "{\"avatar\":\"https://static.shop.example/c/p1.png\"}");
        Activity detail = OrderJobsTest.openDetail();
        Host.tap(Host.find(detail.getWindow().getDecorView(), "评价"));
        final Activity review = Host.next(detail);
        // Waiting for the stubbed tag to render makes sure the review screen has loaded before a
        // picture is added.
        Host.await(() -> Host.text(review).contains("口感好"));

        Host.tap(Host.find(review.getWindow().getDecorView(), "添加图片"));
        pick(review, picture(review, "tea.png"));
        final View delete = review.findViewById(R.id.common_layout_upload_image_delete_upload_image);
        // The delete button becomes visible only once the upload has finished, so it serves as the
        // completion signal.
        Host.await(() -> delete.getVisibility() == View.VISIBLE);
        assertEquals("upload.example", Host.last("utils.barterPicture").host);

        Host.tap(review.findViewById(R.id.order_activity_order_evaluate_sure));
        Host.await(review::isFinishing);
        // The pic parameter is Base64 over JSON; decoding it lets the exact slot layout be
        // compared.
        String pic = Base64Utils.decryptBASE64(Host.last("goods.goodsComment").params.get("pic"));
        // One photo fills firstImage; the two unused slots go out as empty strings.
        assertEquals("{\"firstImage\":\"https://static.shop.example/c/p1.png\",\"secondImage\":\"\",\"thirdImage\":\"\"}", pic);
    }

    @Test
    public void aTooLargePhotoIsRefusedAndAnAnswerWithoutAddressFails() throws Exception {
        Host.api().put("goods.getGoodsCommentContentTag", "{\"data\":[{\"name\":\"口感好\",\"value\":\"t1\"}]}");
        // An upload answer with an empty avatar, used by the second half of this test.
        Host.api().put("utils.barterPicture", "{\"avatar\":\"\"}");
        Activity detail = OrderJobsTest.openDetail();
        Host.tap(Host.find(detail.getWindow().getDecorView(), "评价"));
        final Activity review = Host.next(detail);
        View slot = review.findViewById(R.id.common_layout_upload_image_show_upload_image);
        File big = new File(review.getCacheDir(), "big.png");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(big, "rw")) {
            // 1000 * 1000 * 5 + 1 gives 5,000,001 bytes, one byte past 5,000,000; setLength grows
            // the file without writing data.
            f.setLength(1000 * 1000 * 5 + 1);
        }
        // Counting requests first lets the check below look only at requests made after the
        // refused pick.
        int before = Host.api().requests().size();
        Host.tap(slot);
        pick(review, big);
        assertEquals("文件超过5m，不可上传", ShadowToast.getTextOfLatestToast());
        // No barterPicture request may appear, so the refusal must happen before anything is sent.
        assertTrue(Host.api().requests().subList(before, Host.api().requests().size()).stream().noneMatch(r -> r.method.equals("utils.barterPicture")));

        Host.tap(slot);
        // A small picture this time, so only the empty address in the answer can make the upload
        // fail.
        pick(review, picture(review, "tea.png"));
        Host.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片失败:上传失败:"));
        assertEquals(View.GONE, review.findViewById(R.id.common_layout_upload_image_delete_upload_image).getVisibility());
    }

    /** Chooses 相册 in the shown dialog and answers the album's pick with the picture, as the gallery app does. */
    private static void pick(Activity screen, File picture) {
        Host.tap(Host.find(Host.dialog("相册").getWindow().getDecorView(), "相册"));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // path is static because Robolectric builds the provider itself; it must be set before the
        // app queries the uri.
        Album.path = picture.getPath();
        // Registering under MediaStore's authority makes the content uri below resolve to Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The id 42 is never read; Album answers every uri with the same path.
        Uri chosen = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42");
        // The result goes back to the same intent the screen started, as the gallery app would do.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(chosen));
    }

    /** A small picture in the app's cache folder. */
    private static File picture(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap encoded as PNG stays far below the 5 MB limit.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The phone's media store: every picture asked for is at path. */
    public static class Album extends ContentProvider {
        /**
         * Shared by every Album instance; each pick overwrites it.
         */
        static String path;

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Each query gets one row holding path, so the caller must ask for exactly one column:
            // MatrixCursor rejects a row whose length differs from the column count.
            MatrixCursor rows = new MatrixCursor(columns);
            rows.addRow(new Object[]{path});
            return rows;
        }

        @Override public String getType(Uri uri) {
            // Every uri reports image/png, whatever the file at path holds.
            return "image/png";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
