/*
 * Public index and name fields plus an int districtid; no methods.
 */
package com.fenvevo.model;

public class Suburb 
{
	public int index;
	public String name;
	public int districtid;
}
