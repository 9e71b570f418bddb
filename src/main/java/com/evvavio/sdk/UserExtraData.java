/*
 * Plain holder for the role data the game submits. ReQueenApi.roleData copies every field except
 * dataType into request parameters.
 */
package com.evvavio.sdk;

/**
 * 角色数据，dataType：1 选服，2 创建角色，3 进入游戏，4 升级，5 退出游戏
 */
public class UserExtraData {
	/**
	 * Event kind, coded as in the class comment. EvvaVioSubmitExtra sends its own dataType
	 * argument rather than this field.
	 */
	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * Level is kept as a string here, while YHPayParams keeps roleLevel as an int.
	 */
	private String roleLevel;
	/**
	 * Sent as its decimal string, so an unset value goes out as "0". moneyNum below works the same
	 * way.
	 */
	private int serverID;
	private String serverName;
	private int moneyNum;
	private String roleGameName;
	/**
	 * Free-form extra text sent under the key "others". Any string field left unset reaches the
	 * request as the text "null", because ReQueenApi.request formats values with String.valueOf.
	 */
	private String others;
	private String gameName;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public String getRoleGameName() {
		return roleGameName;
	}

	public void setRoleGameName(String roleGameName) {
		this.roleGameName = roleGameName;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
