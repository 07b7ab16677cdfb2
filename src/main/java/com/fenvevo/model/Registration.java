/*
 * Only public string fields; even day, month, year, height and weight are held as text, and
 * vProfile starts as "1".
 */
package com.fenvevo.model;

public class Registration 
{
	public String  username, email, day,month, year, seeking, status, bodyType,height,weight, ethnicity, password,confirmPassword;
	public String gender;
	public String purpose;
	public String country;
	public String region;
	public String district;
	public String subrub;
	public String vProfile = "1";
	
	
}
