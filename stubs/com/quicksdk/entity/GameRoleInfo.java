/* Stand-in for QuickSDK's role entity; the user level set is the role level read. */
package com.quicksdk.entity;

public class GameRoleInfo {
	private String serverID, serverName, gameRoleName, gameRoleID, level, vipLevel, gameBalance, partyName;

	public String getServerID() { return serverID; }
	public void setServerID(String v) { serverID = v; }
	public String getServerName() { return serverName; }
	public void setServerName(String v) { serverName = v; }
	public String getGameRoleName() { return gameRoleName; }
	public void setGameRoleName(String v) { gameRoleName = v; }
	public String getGameRoleID() { return gameRoleID; }
	public void setGameRoleID(String v) { gameRoleID = v; }
	public String getGameRoleLevel() { return level; }
	public void setGameUserLevel(String v) { level = v; }
	public void setVipLevel(String v) { vipLevel = v; }
	public void setGameBalance(String v) { gameBalance = v; }
	public void setPartyName(String v) { partyName = v; }
}
