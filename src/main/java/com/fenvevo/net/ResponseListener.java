/*
 * Callback that receives a Response along with one of the int request codes declared here, so one
 * listener can tell requests apart.
 */
package com.fenvevo.net;

public interface ResponseListener {
	static final int REQUEST_LOGIN = 0;
	static final int REQUEST_REGISTRATION = 1; 
	static final int REQUEST_FORGOT_PASSWORD = 2;
	
	static final int REQUEST_UPLOAD_IMAGE = 3;
	static final int REQUEST_GCM = 4;
	static final int REQUEST_FB_LOGIN = 5;
	static final int REQUEST_FB_REGISTRATION = 6;
	
	void onResponse(Response res,int requestID);
}
