/*
 * Mutable role and server details that a game passes through UUser.submitExtraData to the channel
 * plugin.
 */
package com.u8.sdk;

public class UserExtraData {
	/**
	 * Kind of event this data describes; its meaning is left to the code that reads it.
	 */
	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * A string here, while PayParams keeps roleLevel as an int.
	 */
	private String roleLevel;
	/**
	 * Write-only: there is no getter, so the value cannot be read back through this class.
	 */
	private String roleCTime;
	private int serverID;
	private String serverName;
	/**
	 * Copied as given; no range is enforced.
	 */
	private int moneyNum;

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

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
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
}
