/*
 * Turns a JSON response into a list of AdsObject by walking the array under "data" and copying
 * each entry's fields through the setters. A missing key or a wrong type makes the org.json
 * getters throw JSONException, so one bad entry fails the whole list.
 */
package com.galrono.mylibs.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
	public static  List<AdsObject>getHome(JSONObject jsonObject) throws JSONException{

		List<AdsObject> adslist = new ArrayList<AdsObject>();
		JSONArray jsonArray = jsonObject.getJSONArray(TagAdsObject.KEY_DATA);
		for (int i = 0; i < jsonArray.length(); i++) {
			AdsObject ads = new AdsObject();
			JSONObject adsObj = jsonArray.getJSONObject(i);
			ads.setId(adsObj.getInt(TagAdsObject.KEY_ID));
			ads.setName(adsObj.getString(TagAdsObject.KEY_NAME));
			ads.setUrlImage(adsObj.getString(TagAdsObject.KEY_IMAGEURL));
			ads.setIcon(adsObj.getString(TagAdsObject.KEY_ICON));
			ads.setPackagename(adsObj.getString(TagAdsObject.KEY_PACKAGENAME));
			// Only the value 1 sets the flag; 0 or 2 both give false.
			ads.setIsapp(adsObj.getInt(TagAdsObject.KEY_ISAPP) == 1);

			adslist.add(ads);
		}
		return adslist;
	}

	
}
