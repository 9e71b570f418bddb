package com.evvavio.sdk.plugin.rabbit;

import com.evvavio.sdk.plugin.snake.EvvaVioDu_Zzz;

/**
 * 支付入口
 */
public class EvvaVioDuPay_Papa  {
    /**
     * Created on the first getInstance call. getInstance is synchronized, so threads calling it at
     * the same time still share one instance.
     */
    private static EvvaVioDuPay_Papa instance;

    private EvvaVioDuPay_Papa(){
        //单例不暴露构造函数
    }

    /**
     * 获取EvvaVioDuPay_Papa的单例
     * @return EvvaVioDuPay_Papa的单例
     */
    public static synchronized EvvaVioDuPay_Papa getInstance(){
        //判断EvvaVioDuPay_Papa是否已被实例化
        if (instance == null) {
            instance = new EvvaVioDuPay_Papa();
        }
        return instance;
    }

    /**
     * 发起支付（空实现）
     */
    public void initPay(){

    }

    /**
     * 发起支付，打开网页支付页面
     * @param url 支付页面地址
     * @param Type 打开方式
     *
     * @see EvvaVioDuPay_Papa#initPay()
     */
    public void initPay(String url, int Type) {
        // Hands url and Type unchanged to the web payment launcher, which opens WebViewActivity.
        EvvaVioDu_Zzz.getInstance().payByMSDKForMyself(url, Type);
    }

}
