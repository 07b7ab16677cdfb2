/*
 * Public index and name fields plus an int regionid; no methods.
 */
package com.fenvevo.model;

public class District 
{
	public int index;
	public String name;
	public int regionid;
}
