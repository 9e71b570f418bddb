/*
 * Response wrapper whose data field holds the ConfigurationBean; it offers only a getter.
 */
package com.solnevio.sdk.http.response;

import com.solnevio.sdk.bean.ConfigurationBean;

public class ConfigurationResponse {
	private ConfigurationBean data;

	public ConfigurationBean getData() {
		return data;
	}
}
