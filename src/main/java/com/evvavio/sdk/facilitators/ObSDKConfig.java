package com.evvavio.sdk.facilitators;

/**
 * SDK YReYunConfig.ini 配置文件的接口
 */
public interface ObSDKConfig {

	//获取AI
	public void getAI();
	//获取AK
	public void getAK();
	//获取CL
	public void getCL();
	//获取CCKEY
	public void getCCKEY();
	//获取CCNI
	public void getCCNI();
	//获取CCOTH
	public void getCCOTH();
	
}
