/*
 * Creates channel plugin objects by numeric type. It reads the class name from a properties asset
 * and instantiates it through its no-argument constructor.
 */
package com.evvavio.sdk;

import java.io.InputStream;
import java.util.Properties;

/**
 * 按类型创建渠道插件：类名配置在 assets/evvavio_plugin.properties 中（键为类型，如 1=用户插件类名）
 */
public class PluginFactory {
	private static final String CONFIG_FILE = "evvavio_plugin.properties";
	private static PluginFactory instance;

	private PluginFactory() {
	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	// 没有配置该类型的插件时返回null
	public Object initPlugin(int type) {
		try {
			Properties props = new Properties();
			// The asset is opened again on every call. YHSDK's Activity must already be set; if it
			// is not, the resulting NullPointerException is caught below and null is returned.
			InputStream in = YHSDK.getInstance().getContext().getAssets().open(CONFIG_FILE);
			try {
				props.load(in);
			} finally {
				in.close();
			}
			// The type is looked up as its decimal string, so type 1 reads key "1". trim drops
			// spaces around the class name.
			String className = props.getProperty(String.valueOf(type));
			if (className != null) {
				return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
			}
		} catch (Exception e) {
			// Any failure, such as a missing asset, unknown class or throwing constructor, is only
			// logged, and the method then returns null.
			YHLogger.getInstance().i("未加载插件" + type + "：" + e.getMessage());
		}
		return null;
	}
}
