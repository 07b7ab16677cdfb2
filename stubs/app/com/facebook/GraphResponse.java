// Stand-in for the Facebook SDK (see FacebookSdk.java).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

	final JSONObject object;
	final FacebookException error;

	public GraphResponse(JSONObject object, FacebookException error) {
		this.object = object;
		this.error = error;
	}

	/**
	 * Unlike the SDK, gives FacebookException, not FacebookRequestError.
	 */
	public FacebookException getError() {
		return error;
	}

	@Override
	public String toString() {
		return "{GraphResponse: " + (error != null ? error.getMessage() : object) + "}";
	}
}
