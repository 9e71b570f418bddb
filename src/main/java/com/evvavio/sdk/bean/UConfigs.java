package com.evvavio.sdk.bean;

/**
 * @Description:配置类
 * 
 */
public class UConfigs {

	/*
	 * 对接平台标识
	 */
	public static final String TYPE_SYSTEM = "0";
	/*
	 * 最新http对接地址
	 */
	public static final String URL_CONNECTION = "http://third.sdk.example:8680/";
	/*
	 * 最新http对接密钥
	 */
	public static final String URL_KEY = "YOUR_URL_KEY";
	/*
	 * 备份地址
	 */
	public static final String URL_BACKUP_A = "http://third.sdk.example:7681/";
	/*
	 * 备份地址
	 */
	public static final String URL_BACKUP_B = "http://third.sdk.example:5682/";
	/*
	 * 备份地址
	 */
	public static final String URL_BACKUP_C = "http://third.sdk.example:6683/";
	/*
	 * 获取版本更协议
	 */
	public static final String UPDATE_VERSION = "api/checkGameUpdate.html";
	/*
	 * 获取支付的激活码
	 */
	public static final String PAY_MSDK_ORDER_NO = "pay/getOrderNo.html";
	/*
	 * 获取支付的地址
	 */
	public static final String PAY_MSDK_ORDER_URL = "pay/getOrderUrl.html";
	/*
	 * 获取订单编号
	 */
	public static final String PAY_ORDERS = "pay/getOrderID.html";


	/*
	 * 游戏等级升级
	 */
	public static final String UP_LEVEL = "reportLevel";
	/*
	 * 登录上报
	 */
	public static final String UP_RELOG = "reportLog";
	/*
	 * 在线时长
	 */
	public static final String UP_TIMES = "reportDuration";
	/*
	 * 等级流水日志
	 */
	public static final String LEVELFLOW_LOG = "log/levelFlow.html";
	/*
	 * 数据上报的网址
	 */
	public static final String UP_SA = "https://report.stats.example/";
}
