/*
 * Resolves names like "R.drawable.icon" by splitting on dots: part 1 is the type and part 2 the
 * name. A name with fewer than three parts throws.
 */
package com.u8.sdk.utils;

import android.content.Context;

public class ResourceHelper {
	/**
	 * 按"R.类型.名称"取资源id，没有时为0
	 */
	public static int getIdentifier(Context context, String name) {
		String[] parts = name.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}
