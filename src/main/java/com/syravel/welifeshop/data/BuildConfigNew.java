/*
 * Global debug flags: a constant release switch and a mutable server-debug toggle.
 */
package com.syravel.welifeshop.data;

public class BuildConfigNew {
	public static final boolean DEBUG = false;
	public static boolean SERVER_DEBUG = false;
	public static String SERVER_DEBUG_KEY = "SERVER_DEBUG";
}
