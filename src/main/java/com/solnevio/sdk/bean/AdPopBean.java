/*
 * Plain data holder for a pop-up ad entry, with public fields and no behaviour.
 */
package com.solnevio.sdk.bean;

public class AdPopBean {
	public String id;
	public String url;
	public String title;
	public String titleIcon;
}
