/*
 * Fetches a URL with GET and parses the whole response body, read as UTF-8, into one JSONObject.
 * It can do this through HttpURLConnection or through the Apache HTTP client. Both methods release
 * their connection in a finally block and pass I/O and parse failures on to the caller.
 */
package com.galrono.mylibs.json;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL and parses the body as one JSON object.
 */
public class JSONParser {

	public JSONObject getJSONHttpURLConnection(String url) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// An error status makes getInputStream throw IOException, so only successful bodies
			// reach the parser.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	public JSONObject getJSONHttpClient(String url) throws IOException, JSONException {
		// The client that the old platforms carried.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			return new JSONObject(EntityUtils.toString(client.execute(new HttpGet(url)).getEntity(), "UTF-8"));
		} finally {
			// Shutting the connection manager down frees the client's connections whether the
			// request succeeded or not.
			client.getConnectionManager().shutdown();
		}
	}
}
