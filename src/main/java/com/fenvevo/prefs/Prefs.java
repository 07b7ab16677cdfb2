/*
 * Single shared instance mirroring sessionID and rid between memory and a private
 * SharedPreferences file; loadPrefs must run before the fields hold stored values, and savePrefs
 * reports whether commit succeeded.
 */
package com.fenvevo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs{

	static Prefs _instance = new Prefs();
	public static Prefs getInstance()
	{
		return _instance;
	}
	
	SharedPreferences.Editor e;
	final String PREF_NAME = "myPrefs";
	final String PREF_SESSION_ID_KEY = "sessionID";
	public String sessionID = "";
	
	final String PREF_REG_ID = "rid";
	public String rid = "";
	
	
	public void loadPrefs(Context ctx){
		SharedPreferences p = ctx.getSharedPreferences(this.PREF_NAME, Context.MODE_PRIVATE);
		this.sessionID = p.getString(this.PREF_SESSION_ID_KEY, "");
		// With no stored rid, the current field value is kept, while a missing sessionID becomes
		// empty.
		this.rid = p.getString(this.PREF_REG_ID, rid);
	}
	
	public boolean savePrefs(Context ctx){
		e = ctx.getSharedPreferences(this.PREF_NAME, Context.MODE_PRIVATE).edit();
		e.putString(this.PREF_SESSION_ID_KEY, this.sessionID);
		e.putString(this.PREF_REG_ID, rid);
		return e.commit();
	}
}
