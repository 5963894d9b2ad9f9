/*
 * Reports whether a package with the given name is installed, by collecting the names of all
 * packages from PackageManager.getInstalledPackages and testing membership.
 */
package com.syravel.welifeshop.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断设备安装了哪些App
 */
public class MoblieAppManager {


    /**
     * 判断用户是否安装某件应用
     * @param context 上下文
     * @param packageName 应用的启动包
     */
    public static boolean isAvilible(Context context, String packageName){

        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装的包名
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        //创建一个存储已安装应用的集合
        List<String> packageNames = new ArrayList<>();
        //判断是否有值，有值则添加到集合中
        if(packageInfoList != null){
            // A null list leaves packageNames empty, so the method returns false. The list is
            // fetched again on each call, so the answer reflects the packages installed at that
            // moment.
            for(int i = 0; i < packageInfoList.size(); i++){
                String string = packageInfoList.get(i).packageName;
                packageNames.add(string);
            }
        }
        //判断集合中是否含有我们要查看的包名，有则返回true，反之false
        return packageNames.contains(packageName);
    }

}
