/*
 * Holds one lazily created instance behind a synchronized getInstance, so threads racing on the
 * first call still share a single object; initEvvaVioSDK has an empty body.
 */
package com.evvavio.sdk.plugin.rabbit;

public class EvvaVioDuUser_Papa {

    private static EvvaVioDuUser_Papa instance;

    private EvvaVioDuUser_Papa(){
        //单例不暴露构造函数
    }

    public static synchronized EvvaVioDuUser_Papa getInstance(){
        if (instance == null){
            instance = new EvvaVioDuUser_Papa();
        }
        return instance;
    }

    public void initEvvaVioSDK(){

    }
}
