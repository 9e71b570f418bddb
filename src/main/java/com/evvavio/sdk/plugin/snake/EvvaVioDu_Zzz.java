/*
 * Starts the web payment screen: the url-and-type payByMSDKForMyself opens WebViewActivity from
 * the SDK context with the extras that activity reads; the other pay methods have empty bodies.
 */
package com.evvavio.sdk.plugin.snake;

import android.content.Intent;

import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.ui.WebViewActivity;

/**
 *	web支付启动
 */
public class EvvaVioDu_Zzz {

    private static EvvaVioDu_Zzz instance = null;
    // 每个线程只需经过一次同步块
    private static  final  ThreadLocal threadGuard = new ThreadLocal();

    private EvvaVioDu_Zzz() {
    }

    /**
     * 获取EvvaVioDu_Zzz实例
     * @return EvvaVioDu_Zzz实例
     */
    public static EvvaVioDu_Zzz getInstance ()
    {
        // Null means this thread has not yet passed the locked check; after that it returns
        // instance without taking the lock.
        if (threadGuard.get() == null)
        {
            synchronized (EvvaVioDu_Zzz.class)
            {
                if (instance == null)
                    instance = new EvvaVioDu_Zzz();
            }
            threadGuard.set(threadGuard);
        }
        return instance;
    }

    /**
     * 空实现
     * @param payParams 支付参数
     * @param zoneId
     */
    public void payByMSDKForMyself(YHPayParams payParams, String zoneId) {
    }

    /**
     * 空实现
     */
    public void payByMSDKForOthers() {
	}

    /**
     * 打开WebViewActivity加载支付网页
     * @param url 支付页面地址
     * @param openType 打开方式
     */
    public void payByMSDKForMyself(String url, int openType){
        Intent intent = new Intent(YHSDK.getInstance().getContext(), WebViewActivity.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the names WebViewActivity reads in onCreate.
        intent.putExtra("urlMSDK", url);
        intent.putExtra("type", openType);
        YHSDK.getInstance().getContext().startActivity(intent);
    }

}
