/*
 * Posts a role event in the background: the role fields from UserExtraData plus the dataType
 * argument.
 */
package com.evvavio.sdk.verify;

import com.evvavio.sdk.UserExtraData;
import com.evvavio.sdk.bean.UConfigs;

import java.util.Map;

/**
 * 角色数据上报（选服、创建角色、进入游戏、退出游戏）
 */
public class EvvaVioSubmitExtra {

	public static void submitExtraY(int dataType, UserExtraData data) {
		Map<String, String> params = ReQueenApi.roleData(data);
		// The argument is what gets sent here, not data.getDataType().
		params.put("dataType", String.valueOf(dataType));
		ReQueenApi.send(UConfigs.URL_CONNECTION + UConfigs.LEVELFLOW_LOG, params);
	}
}
