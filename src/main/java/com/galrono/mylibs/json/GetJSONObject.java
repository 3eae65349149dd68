package com.galrono.mylibs.json;

import android.os.Build;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJSONObject {
	public static JSONObject  getJSONObject(String url) throws IOException, JSONException {
		JSONParser jsonParser = new JSONParser();
		JSONObject jsonObject = null;
		// API levels above Froyo (8) use HttpURLConnection; Froyo and below fall back to the
		// HttpClient path.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			jsonObject = jsonParser.getJSONHttpURLConnection(url);

		} else {
			jsonObject = jsonParser.getJSONHttpClient(url);
		}
		return jsonObject;

	}

	
}
