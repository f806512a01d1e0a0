/*
 * A game role as Unity passes it in JSON: server, role, level, vip, balance and party. Values are
 * read as strings; a missing key, or JSON that does not parse, reads as "".
 */
package com.landeza.model;

import com.landeza.util.UnityUtil;

import org.json.JSONObject;

public class RoleInfo {
	private String roleId, roleName, serverId, serverName, level, vip, balance, partyName;

	protected RoleInfo(JSONObject json) {
		roleId = read(json, "roleId");
		roleName = read(json, "roleName");
		serverId = read(json, "serverId");
		serverName = read(json, "serverName");
		level = read(json, "lv");
		vip = read(json, "vip");
		balance = read(json, "balance");
		partyName = read(json, "partyName");
	}

	public static RoleInfo createRoleInfo(String json) {
		return new RoleInfo(UnityUtil.getJsonObj(json));
	}

	protected static String read(JSONObject json, String key) {
		return json == null ? "" : json.optString(key, "");
	}

	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getLevel() { return level; }
	public String getVip() { return vip; }
	public String getBalance() { return balance; }
	public String getPartyName() { return partyName; }
}
