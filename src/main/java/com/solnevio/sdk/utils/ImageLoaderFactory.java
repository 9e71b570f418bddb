/*
 * Returns the process-wide Universal Image Loader singleton, initialising it with the default
 * configuration on first use.
 */
package com.solnevio.sdk.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderFactory {

    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // 只初始化一次
        if (!imageLoader.isInited()) {
            // Later calls skip this, so the configuration from the first call stays in effect.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }
}
