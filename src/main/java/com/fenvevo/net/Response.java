/*
 * Wraps a reply either as raw data text, whose "msg" member is extracted when the text is a JSON
 * object, or as an error message with a flag.
 */
package com.fenvevo.net;

import org.json.JSONObject;

public class Response 
{
	public static final String KEY_MESSAGE = "message";
	boolean isError = false;
	String data = null;
	protected String successmsg = null;
	protected String msg = null;
	
	public Response(String data){
		this.data = data;
		try{
			JSONObject jb = new JSONObject(data);
			// A non-JSON body or a missing "msg" key throws here; the catch swallows it and
			// successmsg stays null.
			this.successmsg = jb.getString("msg");
		}catch (Exception e) {
			
		}
		
	}
	
	public Response(String msg,boolean isError){
		this.msg = msg;
		this.isError = isError;
	}
	
	public String getSuccessMessage(){
		return this.successmsg;
	}
	
	public boolean isError(){
		return this.isError;
	}
	
	public String getErrorMsg(){
		return this.msg;
	}
	
	
	public String getData(){
		return this.data;
	}
}
