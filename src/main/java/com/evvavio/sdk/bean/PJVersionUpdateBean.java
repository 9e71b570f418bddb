/*
 * A mutable holder for the result of a version-update check: the SDK and game version strings,
 * download URL and update log, plus int flags for forced update, update availability and state.
 */
package com.evvavio.sdk.bean;

public class PJVersionUpdateBean {
/*
 * sdkVersion 返回SDK版本号
 * gameVersion 游戏版本号
 * downloadUrl 下载地址
 * isForce 是否强制
 * isUpdate 是否有升级版本
 * updateLog 升级版本的日志
 */
	private String sdkVersion;
	private String  gameVersion;
	private String downloadUrl;
	private int isForce;
	private int isUpdate;
	private String updateLog;
	/**
	 * The state stays 0 when the no-argument constructor is used.
	 */
	private int state=0;
	/**
	 * Parameter names differ from the fields they fill. For example, new PJVersionUpdateBean(1, 1,
	 * u, 0, m, "2.0", "15") sets state 1, isUpdate 1, downloadUrl u, isForce 0, updateLog m,
	 * sdkVersion "2.0" and gameVersion "15".
	 */
	public PJVersionUpdateBean(int state, int isUpdate, String url, int forceType,
			String msg, String vname, String versionCode) {
		super();
		this.isUpdate = isUpdate;
		this.downloadUrl = url;
		this.isForce = forceType;
		this.updateLog = msg;
		this.sdkVersion = vname;
		this.gameVersion = versionCode;
		this.state=state;
	}
	public PJVersionUpdateBean() {
		super();
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getSdkVersion() {
		return sdkVersion;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public String getGameVersion() {
		return gameVersion;
	}
	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public int getIsForce() {
		return isForce;
	}
	public void setIsForce(int isForce) {
		this.isForce = isForce;
	}
	public int getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	public String getUpdateLog() {
		return updateLog;
	}
	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
	public void setDescript(String descript) {

	}

	/**
	 * Returns a constant text that depends on no field and on no setDescript call.
	 */
	public String getDescript() {
		return "请返回给我方技术实现二次处理";
	}
}
