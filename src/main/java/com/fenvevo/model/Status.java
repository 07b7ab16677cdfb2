/*
 * Mutable record pairing an int index with a name; no behavior.
 */
package com.fenvevo.model;

public class Status
{
	public int index;
	public String name;
}
