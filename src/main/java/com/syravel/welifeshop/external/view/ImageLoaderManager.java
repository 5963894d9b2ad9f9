/*
 * Wraps the Universal Image Loader singleton: init configures its memory and disk caches and
 * records a placeholder drawable, and the loader methods ask ImageLoader to fetch a URL or
 * drawable into an ImageView with options built per call. The static sDefaultDisplayDrawableId
 * feeds the placeholders of the default options, so init or setDefaultDisplayDrawableId is
 * expected to run before those loads. Every option set here caches in memory and on disk and
 * decodes to RGB_565.
 */
package com.syravel.welifeshop.external.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.syravel.welifeshop.external.R;

import java.io.File;
import java.io.IOException;

public class ImageLoaderManager {
    /**
     * Holds -1 until setDefaultDisplayDrawableId runs, and is read each time
     * getDisplayImageOptions or loadBigImage builds options.
     */
    private static int sDefaultDisplayDrawableId = -1;

    public static void setDefaultDisplayDrawableId(int res) {
        // Zero or negative ids fall back to the bundled default_display_image, so passing 0 to
        // init still gives a placeholder.
        if (res <= 0) {
            sDefaultDisplayDrawableId = R.drawable.default_display_image;
        } else {
            sDefaultDisplayDrawableId = res;
        }
    }

    /**
     * 从url加载图像，并将Loading和errorLoading设置为sDefaultDisplayDrawableId
     * 
     * @param url
     *            图像下载的地址
     * @param imageView
     *            图像要显示的控件
     */
    public static void loaderFromUrl(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, getDisplayImageOptions());
    }

    /**
     * 从url加载图像，并将Loading和errorLoading设置res
     * 
     * @param url
     *            图像下载的地址
     * @param imageView
     *            图像要显示的控件
     * @param res
     *            加载时显示的图像，错误时显示的图像
     */
    public static void loaderFromUrl(String url, ImageView imageView, int res) {
        // RGB_565 stores 2 bytes per pixel rather than 4, halving bitmap memory, and
        // IN_SAMPLE_POWER_OF_2 subsamples large images by powers of two toward the view's size.
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .showImageOnLoading(res)
                .showImageForEmptyUri(res)
                .showImageOnFail(res)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, option);
    }
    
    /**
     * 加载本地图片
     * 
     * @param resId 图片的id
     * @param imageView 图像要显示的控件
     */
    public static void loaderFromDrawable(int resId, ImageView imageView) {
        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, getDisplayImageOptions());
    }
    
    /**
     * 初始化及设置
     * 
     * @param context
     * @param resId
     */
    public static void init(Context context, int resId) {
        initImageLoader(context);
        setDefaultDisplayDrawableId(resId);
    }
    
    private static DisplayImageOptions getDisplayImageOptions() {
        // Built anew on every call, so a later change to sDefaultDisplayDrawableId applies to
        // later loads.
        DisplayImageOptions displayImageOption = new DisplayImageOptions.Builder()
                .showImageOnLoading(sDefaultDisplayDrawableId)
                .showImageForEmptyUri(sDefaultDisplayDrawableId)
                .showImageOnFail(sDefaultDisplayDrawableId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();
        return displayImageOption;
    }
    
    /**
     * 大图显示
     * 
     * @param url
     * @param imageView
     */
    public static void loadBigImage(String url, ImageView imageView) {
    	// No loading placeholder is set, and ImageScaleType.NONE keeps the decoded bitmap at its
    	// full source size instead of subsampling it.
    	DisplayImageOptions displayImageOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(sDefaultDisplayDrawableId)
                .showImageOnFail(sDefaultDisplayDrawableId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.NONE)
                .build();
    	ImageLoader.getInstance().displayImage(url, imageView, displayImageOption);
    }
    
    /**
     * 根据需求创建加载参数对象
     * 
     * @param uriIcon
     * @param loadFailIcon
     * @return
     */
    public static DisplayImageOptions createDisplayImageOptions(int uriIcon, int loadFailIcon) {
    	// Unlike the other option sets, this sets no loading image, and the caller chooses the
    	// empty-URI and failure images separately.
    	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(uriIcon)
        .showImageOnFail(loadFailIcon)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .build();
    	return displayOptions;
    }
    
    /**
     * 初始化ImageLoader
     * 
     * @param context
     */
    private static void initImageLoader(Context context) {
        File cacheDir = new File(context.getFilesDir(), "imageCache");
        // Memory-cached bitmaps are bounded to 800 by 800, five threads run at priority 4
        // (NORM_PRIORITY 5 minus 1), and the memory cache holds 2 MiB, that is 2,097,152 bytes.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(800, 800)
                // 线程池内加载的数量
                .threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY - 1)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024);
        try {
            // Uses an LRU disk cache of 25 MiB (26,214,400 bytes) in the app's imageCache folder
            // with MD5-hashed file names; if creating it throws IOException, only the size limit
            // is recorded for the library's default disk cache.
            builder.diskCache(new LruDiscCache(cacheDir, new Md5FileNameGenerator(), 25 * 1024 * 1024));
        } catch (IOException e) {
            builder.diskCacheSize(25 * 1024 * 1024);
        }
        // Only one decoded size per URI stays in memory, and LIFO processing starts the most
        // recently queued request first.
        ImageLoaderConfiguration config = builder
                .denyCacheImageMultipleSizesInMemory()
                .imageDownloader(new BaseImageDownloader(context)).imageDecoder(new BaseImageDecoder(false))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }
}
