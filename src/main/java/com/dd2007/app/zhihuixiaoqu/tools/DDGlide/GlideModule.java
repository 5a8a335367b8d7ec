package com.dd2007.app.zhihuixiaoqu.tools.DDGlide;

import android.content.Context;

import com.bumptech.glide.c.b.a.k;
import com.bumptech.glide.c.b.b.f;
import com.bumptech.glide.c.b.b.g;
import com.bumptech.glide.c.b.b.h;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e.c;
import com.bumptech.glide.h_2;

/**
 * Only the first callback sets anything; the second leaves the registry unchanged.
 */
public class GlideModule implements c {

    int memoryCacheSize;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, passed to both g and f.
     */
    int diskCacheSize = 100 * 1024 *1024;


    public GlideModule() {
        // One eighth of the heap limit, e.g. a 256 MB limit gives 32 MB, used for both h and k.
        memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    }

    @Override
    public void a(Context context, d_2 builder) {
        builder.a(new g(context, diskCacheSize));


        //       设置 磁盘缓存的大小
        builder.a(new f(context, "cache", diskCacheSize));

//        设置 内存缓存大小
        builder.a(new h(memoryCacheSize));

        builder.a(new k(memoryCacheSize));

    }


    @Override
    public void a(Context context, c_2 glide, h_2 registry) {

    }
}
