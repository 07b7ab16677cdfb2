/*
 * Mutable record pairing an int index with a name; no behavior.
 */
package com.fenvevo.model;

public class Purpose
{
	public int index;
	public String name;
}
