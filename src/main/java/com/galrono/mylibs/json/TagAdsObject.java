/*
 * Key names JsonReader uses: "data" names the array of entries, and the rest name fields inside
 * each entry.
 */
package com.galrono.mylibs.json;

public class TagAdsObject{
	
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_IMAGEURL = "url_image";
	public static final String KEY_ICON = "icon";
	public static final String KEY_PACKAGENAME = "packagename";
	public static final String KEY_ISAPP = "isapp";
	public static final String KEY_DATA = "data";
	
}
