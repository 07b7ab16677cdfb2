// Stand-in for the Facebook SDK (see FacebookSdk.java): the "me" request answers, on the main
// thread, with the requested fields of the account that the access token carries.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	final AccessToken token;
	final GraphJSONObjectCallback callback;
	Bundle parameters = new Bundle();

	GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
		this.token = token;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
		return new GraphRequest(token, callback);
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			public void run() {
				JSONObject me = new JSONObject();
				FacebookException error = null;
				try {
					for (String field : parameters.getString("fields", "id").split(","))
						if (token.account.getString(field) != null)
							me.put(field, token.account.getString(field));
				} catch (Exception e) {
					error = new FacebookException(e.getMessage());
				}
				callback.onCompleted(me, new GraphResponse(me, error));
			}
		});
	}
}
