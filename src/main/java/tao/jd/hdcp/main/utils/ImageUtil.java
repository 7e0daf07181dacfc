/*
 * Wraps Universal Image Loader: init configures the global ImageLoader, and the other methods
 * build DisplayImageOptions for requests. The two display methods keep lazily built static option
 * sets that match except for the placeholder drawable shown while loading, for empty URIs and on
 * failure. getOption and getOptionYuan build fresh options on every call, the latter with a
 * circular displayer. init must run before any display call, since ImageLoader refuses to display
 * before it is initialized.
 */
package tao.jd.hdcp.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import tao.jd.hdcp.main.R;

public class ImageUtil {
	/**
	 * Built on first use by initOptions, from either disPlayImage or init, and then reused.
	 */
	private static DisplayImageOptions options;
	/**
	 * Built on first use in displayBigImage; differs from options only in using zhanweitu_ba as
	 * the placeholder.
	 */
	private static DisplayImageOptions optionsBig;

	public static void disPlayImage(String url,ImageView imageView,ImageLoadingListener loadingListener){
		if(options==null){
			initOptions();
		}
		ImageLoader.getInstance().displayImage(url, imageView,options,loadingListener);
    }
    
    public static void displayBigImage(Context context,String url,ImageView imageView,ImageLoadingListener loadingListener){
    	if(optionsBig==null){
    		optionsBig =new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.showImageOnLoading(R.drawable.zhanweitu_ba)
			.showImageForEmptyUri(R.drawable.zhanweitu_ba)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.showImageOnFail(R.drawable.zhanweitu_ba)
			.build();
    	}
    	ImageLoader.getInstance().displayImage(url, imageView,optionsBig,loadingListener);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4, EXACTLY scales to the target view size, and
     * EXIF data is read so rotated photos display upright.
     */
    private static void initOptions(){
    	options =new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.zhanweitu)
		.showImageForEmptyUri(R.drawable.zhanweitu)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.showImageOnFail(R.drawable.zhanweitu)
		.build();
    }
    /**
     * Builds new options on every call, so callers that reuse them should keep the result; the
     * given drawable stands in while loading, for empty URIs and on failure.
     */
    public static DisplayImageOptions getOptionYuan(int drawbleId){
    	DisplayImageOptions options=new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnLoading(drawbleId)
			.showImageForEmptyUri(drawbleId)
			.showImageOnFail(drawbleId)
			.displayer(new CircleBitmapDisplayer())
			.build();
    	return options;
    }  
    public static DisplayImageOptions getOption(int drawbleId){
    	DisplayImageOptions options=new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnLoading(drawbleId)
			.showImageForEmptyUri(drawbleId)
			.showImageOnFail(drawbleId)
			.build();
    	return options;
    }
    
   
    public static void  init(Context context){
    	 if(options==null){
 			 initOptions();
 		 }
	     // Three loader threads at below-normal priority, LIFO so the most recently requested
	     // image loads first, and only one cached size per image in memory.
	     ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)  
	     .memoryCacheExtraOptions(480, 800) // maxwidth, max height，即保存的每个缓存文件的最大长宽 缓存cache中图片的大小
	     .threadPoolSize(3)//线程池内加载的数量  
	     .threadPriority(Thread.NORM_PRIORITY - 2)
	     .denyCacheImageMultipleSizesInMemory()  
	     .memoryCache(new UsingFreqLimitedMemoryCache(10 * 1024 * 1024))
	     .memoryCache(new WeakMemoryCache())
	     .tasksProcessingOrder(QueueProcessingType.LIFO)  
	     .defaultDisplayImageOptions(DisplayImageOptions.createSimple())  
	     .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 20 * 1000)) // connectTimeout (5 s), readTimeout (20 s)超时时间  
	     .defaultDisplayImageOptions(options)
	     .build();
	     ImageLoader.getInstance().init(configuration);
    }

}
