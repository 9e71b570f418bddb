/*
 * Keeps string key/value pairs in a properties file in the app cache directory. The whole file is
 * read on every lookup and rewritten on every put, so there is no in-memory copy to go stale.
 * get(Context) builds an instance and keeps it in sLast. The no-argument get() returns that same
 * instance to callers without a Context, and returns null until get(Context) has run once.
 */
package com.solnevio.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用缓存目录下的键值缓存
 */
public class AppCacheUtils {
    // 最近一次get(Context)得到的缓存，供没有Context的Utils使用（缓存目录全应用只有一个）
    private static AppCacheUtils sLast;

    private File mFile;

    private AppCacheUtils(File file) {
        mFile = file;
    }

    public static AppCacheUtils get(Context context) {
        sLast = new AppCacheUtils(new File(context.getCacheDir(), "pj_cache.properties"));
        return sLast;
    }

    static AppCacheUtils get() {
        return sLast;
    }

    public String getString(String key) {
        return load().getProperty(key);
    }

    public void put(String key, String value) {
        Properties data = load();
        data.setProperty(key, value);
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            // Writes every entry loaded above plus the new one; a failed write is only printed,
            // never rethrown, so put cannot report failure to its caller.
            data.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties load() {
        Properties data = new Properties();
        try (FileInputStream in = new FileInputStream(mFile)) {
            data.load(in);
        } catch (IOException e) {
            // 还没有缓存
        }
        // A missing or unreadable file gives an empty Properties, so getString returns null
        // instead of throwing.
        return data;
    }
}
