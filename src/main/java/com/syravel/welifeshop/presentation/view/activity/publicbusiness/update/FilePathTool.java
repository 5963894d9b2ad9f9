/*
 * Reports whether external storage is mounted and gives the root path of external storage, which
 * DownloadMgr uses to place its download directory.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

import android.os.Environment;

public class FilePathTool {
	
	   //判断内部SD卡是否存在
		public static boolean InnerSDCardPathISExists(){
			   // Returns true only when the external storage state equals MEDIA_MOUNTED.
			   String storageState = Environment.getExternalStorageState();
			   if(storageState.equals(Environment.MEDIA_MOUNTED)){
			           return true ;
			   }
			   else {
				return false ;
			}
		}
					
		   //判断外部SD卡是否存在
			public static boolean OutSDCardPathISExists(){
				   String storageState = Environment.getExternalStorageState();
				   if(storageState.equals(Environment.MEDIA_MOUNTED)){
					   
					       return true ;
					   
				   }
				   
				   else {
					return false ;
				}
			}
			
			public static String getNormalSDCardPath(){
				return Environment.getExternalStorageDirectory().getPath();
			}
			

}
