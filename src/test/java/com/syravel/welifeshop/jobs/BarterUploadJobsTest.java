/*
 * Robolectric tests for the barter shop's photo uploads: the ID card and licence for shop
 * certification, and a new product's main image. Both tests reach the shop through
 * BarterJobsTest.openMyShop and then tap an upload slot. The pick helper chooses the album in the
 * dialog that opens and answers the started activity-for-result with an image URI, which
 * UploadJobsTest.Album serves at the MediaStore authority from a file written by picture.
 * ShadowLoopjClient replaces the loopj HTTP client, and the loopj package is listed in
 * instrumentedPackages so Robolectric can apply that shadow to its classes. The tests check the
 * upload request's host and params and what the screens do with the answers.
 */
package com.syravel.welifeshop.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.ShadowLoopjClient;
import com.syravel.welifeshop.external.tool.Base64Utils;

import androidx.test.platform.app.InstrumentationRegistry;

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
import static org.robolectric.Shadows.shadowOf;

/** Jobs 72-73 with their photos: the barter shop's ID card and licence, and a new product's main image (loopj uploads). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLoopjClient.class, BarterJobsTest.PhoneSpinner.class}, instrumentedPackages = "com.loopj.android.http")
public class BarterUploadJobsTest {
    @Rule public final Host.Screens screens = new Host.Screens();


    @Test
    public void certifyMyShopWithTheIdCardAndLicencePhotos() throws Exception {
        // The first auth_status makes the shop-info screen offer the certify action the test taps.
        // The reply is swapped for another status at the end to check that the screen reloads on
        // restart.
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"4\"}");
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // The avatar field of this reply is the URL the app receives for each uploaded picture.
        Host.api().put("utils.barterPicture", "{\"avatar\":\"https://static.shop.example/id/card.png\"}");
        final Activity mgr = BarterJobsTest.openMyShop();
        // findViewById returns null until the shop layout has been built from the replies, so the
        // test waits for the view before tapping it.
        Host.await(() -> mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_look) != null);
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_look));
        final Activity look = Host.next(mgr);
        Host.await(() -> Host.text(look).contains("进行认证"));
        Host.tap(Host.find(look.getWindow().getDecorView(), "进行认证"));
        final Activity photos = Host.next(look);

        Host.tap(photos.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_upload_select_card_id));
        pick(photos, picture(photos, "card.png"));
        Host.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload goes to host upload.example, with up_type "1" for the card slot and
        // file_content equal to the picked file's name.
        assertEquals("upload.example", Host.last("utils.barterPicture").host);
        assertEquals("1", Host.last("utils.barterPicture").params.get("up_type"));
        assertEquals("card.png", Host.last("utils.barterPicture").params.get("file_content"));
        // Finishing with only the card uploaded is refused with a toast asking for the licence.
        Host.tap(photos.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_upload_ok));
        assertEquals("还没有上传营业执照照片，无法完成", ShadowToast.getTextOfLatestToast());

        Host.tap(photos.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_upload_select_business));
        // The toast is reset so that the await below sees the licence upload's own success toast
        // and not the one left over from the card.
        ShadowToast.reset();
        pick(photos, picture(photos, "licence.png"));
        Host.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.tap(photos.findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_upload_ok));
        // With both pictures uploaded, the confirm dialog's OK button closes the photo screen.
        Host.tap(BarterJobsTest.shown("身份证和营业执照都上传成功！").findViewById(R.id.common_dialog_sure_or_quit_ok));
        assertEquals(true, photos.isFinishing());
        // The new reply is set before callActivityOnRestart, so the shop-info screen that reloads
        // on restart shows the under-review status.
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"2\"}");
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(look);
        Host.await(() -> Host.text(look).contains("审核中"));
    }

    @Test
    public void publishNewGoodsWithTheirMainImage() throws Exception {
        Host.api().put("barter.accountStoreDetail", "{\"store_name\":\"老王易物店\",\"auth_status\":\"1\"}");
        Host.api().put("barter.myPublish", "{\"currentPage\":\"1\",\"totalPage\":\"1\",\"data\":[]}");
        // Each category list holds one entry, so the form picks 8 and 82, which must come back as
        // category_id and secondary_category in the commit.
        Host.api().put("barter.category", "[{\"id\":\"8\",\"name\":\"家具\"}]");
        Host.api().put("barter.categorySub", "[{\"id\":\"82\",\"name\":\"桌子\"}]");
        Host.api().put("utils.barterPicture", "{\"avatar\":\"https://static.shop.example/g/desk.png\"}");
        Host.api().put("barter.commitGoodsInfo", "\"\"");
        final Activity mgr = BarterJobsTest.openMyShop();
        Host.await(() -> mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_upload_product) != null);
        Host.tap(mgr.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_upload_product));
        final Activity upload = Host.next(mgr);
        // The sub-category name only shows once both category replies have been loaded into the
        // form.
        Host.await(() -> Host.text(upload).contains("桌子"));
        BarterJobsTest.type(upload, "标题", "旧书桌", "关键字", "书桌", "简述", "实木", "说明", "可议价", "其他说明", "八成新", "价格", "120");
        mainImage(upload);
        // Deleting the uploaded main image leaves the first slot empty, so the submit below is
        // refused with the main-image toast.
        Host.tap(Host.find(upload.getWindow().getDecorView(), "删除"));
        Host.tap(upload.findViewById(R.id.shop_activity_barter_mgr_uplaod_product_update));
        assertEquals("主图片（第一个位置的图片）不能为空", ShadowToast.getTextOfLatestToast());

        mainImage(upload);
        assertEquals("upload.example", Host.last("utils.barterPicture").host);
        Host.tap(upload.findViewById(R.id.shop_activity_barter_mgr_uplaod_product_update));
        BarterJobsTest.shown("商品提交成功！");
        Map<String, String> sent = Host.last("barter.commitGoodsInfo").params;
        assertEquals("save|旧书桌|8|82|120", sent.get("action") + "|" + sent.get("title") + "|" + sent.get("category_id") + "|" + sent.get("secondary_category")
                + "|" + sent.get("goods_price"));
        // goods_pic is Base64 of a JSON object with three image slots. Only firstImage holds the
        // uploaded avatar URL, and the other two are empty strings.
        assertEquals("{\"firstImage\":\"https://static.shop.example/g/desk.png\",\"secondImage\":\"\",\"thirdImage\":\"\"}", Base64Utils.decryptBASE64(sent.get("goods_pic")));
    }

    /** Taps the main image's slot and picks a picture for it; its delete picture shows once it is uploaded. */
    private static void mainImage(Activity upload) throws Exception {
        Host.tap(Host.find(upload.getWindow().getDecorView(), "主图"));
        pick(upload, picture(upload, "desk.png"));
        // The wait ends when the slot's delete image is shown, which happens once the upload
        // answer has been applied.
        Host.await(() -> upload.findViewById(R.id.common_layout_upload_image_delete_upload_image).isShown());
    }

    /** Chooses 相册 in the shown dialog and answers the album's pick with the picture, as the gallery app does. */
    private static void pick(Activity screen, File picture) {
        Host.tap(Host.find(Host.dialog("相册").getWindow().getDecorView(), "相册"));
        // Takes the album intent the screen started for a result, so that receiveResult below can
        // match it to the screen's pending request.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The path is set before the provider is registered, so queries on the picked URI find
        // this file.
        UploadJobsTest.Album.path = picture.getPath();
        Robolectric.setupContentProvider(UploadJobsTest.Album.class, MediaStore.AUTHORITY);
        // The result carries an image URI under the external media collection, as a gallery app's
        // pick would.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42")));
    }

    /** A small picture in the app's cache folder. */
    private static File picture(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        // try-with-resources closes the stream before the file is returned, so the PNG is complete
        // when the upload reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 ARGB bitmap is enough for an upload. PNG is lossless, so the quality value
            // of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
