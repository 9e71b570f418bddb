/*
 * Loads a config asset into a map through the inherited getFromAsset and keeps it in one static
 * map shared by all instances. Each init overload replaces that map, destroy sets it to null, and
 * show logs every entry or an error on null.
 */
package com.evvavio.sdk.facilitators;

import android.app.Activity;
import android.content.Context;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.utils.phone.PhoneInfoUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 读取 YReYunConfig.ini 配置文件
 */
public class ObSDKHelper extends PhoneInfoUtil {

	public static Map _reYunMap = null;
	
	public ObSDKHelper() {
		// Each new instance replaces the shared map with an empty one, discarding what an earlier
		// init loaded.
		_reYunMap = new HashMap();
	}
	
	public static void show(final Map map){
		if (map != null) {
			final Set s = map.keySet();
			Iterator iterator = s.iterator();
			while (iterator.hasNext()){
				// Keys and values are cast to String, so a map holding other types throws
				// ClassCastException here.
				final String key = (String)iterator.next();
				final String value = (String)map.get(key);
				YHLogger.getInstance().i("show YReYunConfig.ini: key is ->" + key + " - value is -> " + value);
			}
		}else{
			YHLogger.getInstance().e("not found YReYunConfig.ini ");
		}
	}

	public void destroy() {
		_reYunMap = null;
	}
	
	public Map getAssetsConfig(final String file) {
		return getFromAsset(file);
	}

	public Map getAssetsConfigContext(final Context context, final String file) {
		return getFromAsset(context, file);
	}

	public Map init(final Activity activity, final String file) {
		_reYunMap = getAssetsConfigContext(activity, file);
		return _reYunMap;
	}

	public Map init(final Context context, final String file) {
		_reYunMap = getAssetsConfigContext(context, file);
		return _reYunMap;
	}

	public Map init(final String file) {
		_reYunMap = getAssetsConfig(file);
		return _reYunMap;
	}
	
	/**
	 * Returns nothing; callers read the loaded result from _reYunMap.
	 */
	public void init(){
		_reYunMap = getAssetsConfig("YReYunConfig.ini");
	}

}
