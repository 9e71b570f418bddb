/*
 * Checks whether a package is installed and starts an installed app from its package name.
 */
package com.solnevio.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ApkUtils {
    //判断应用程序是否存在
    public static boolean isAvilible(Context mContext, String packageName) {
        final PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        // Flag 0 fetches basic info for each installed package this app can see; a scan of their
        // names gives the answer.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    //根据包名启动外部APK
    public static void startAppByPackageName(Context ctx,String packName){
        //得到该应用的启动Intent
        Intent it = ctx.getPackageManager().getLaunchIntentForPackage(packName);
        // Returns silently when the package is missing or has no launcher activity.
        if (it == null) {
            return;
        }
        // NEW_TASK lets the start work from a non-activity context, such as the application
        // context.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(it);
    }
}
