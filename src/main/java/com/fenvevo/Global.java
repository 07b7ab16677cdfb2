/*
 * Process-wide user and session values kept as mutable static strings, each empty until code
 * assigns it.
 */
package com.fenvevo;

public class Global {
    public static String FB_UID = "";

    public static String User_ID = "";

    public static String Session_ID = "";

    public static String IsNewUser = "";

    public static String Email = "";
    public static String Gender = "";

    public static String URL = "";
}
