/*
 * Data shape for the login box configuration: a title with image and text, and a list of
 * third-party login entries, each with a logo, url and name.
 */
package com.solnevio.sdk.bean;

import java.util.ArrayList;

/**
 * 登录框配置：标题和第三方登录入口
 */
public class ConfigurationBean {
	public TitleInfo title;
	public ArrayList<ThridPartInfo> thirdPartyLogins;

	public static class TitleInfo {
		public String img;
		public String text;
	}

	public static class ThridPartInfo {
		public String logo;
		public String url;
		public String name;
	}
}
