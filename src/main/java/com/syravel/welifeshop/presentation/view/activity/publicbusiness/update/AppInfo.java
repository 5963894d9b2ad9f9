/*
 * Plain holder for one app release's version code, name, note, package link and force flag, all
 * kept as strings.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

public class AppInfo {
	
	public  String  mVersion_code;
	public String mVersion_name;
	public String mVersion_note;
	public String mPack_link;
	public String mVersion_force;
	
	public  AppInfo(){}

}
