package com.dd2007.app.zhihuixiaoqu.tools.DDGlide;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Only the first callback sets anything; the second leaves the registry unchanged.
 */
public class GlideModule implements com.bumptech.glide.module.GlideModule {

    int memoryCacheSize;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, passed to both InternalCacheDiskCacheFactory and ExternalCacheDiskCacheFactory.
     */
    int diskCacheSize = 100 * 1024 *1024;


    public GlideModule() {
        // One eighth of the heap limit, e.g. a 256 MB limit gives 32 MB, used for both LruResourceCache and LruBitmapPool.
        memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));


        //       设置 磁盘缓存的大小
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "cache", diskCacheSize));

//        设置 内存缓存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));

    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
