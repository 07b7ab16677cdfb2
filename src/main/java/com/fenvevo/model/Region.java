/*
 * Public index and name fields plus an int countryid; no methods.
 */
package com.fenvevo.model;

public class Region 
{
	public int index;
	public String name;
	public int countryid;
}
