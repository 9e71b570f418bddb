/*
 * When run, logs a line and shows the update dialog with the held bean's update log, download url
 * and force flag. The getters are called at run time, not at construction.
 */
package com.evvavio.sdk.plugin;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.bean.PJVersionUpdateBean;

final class UpgradeRunnable implements Runnable {
    private final PJVersionUpdateBean versionBean;

    UpgradeRunnable(PJVersionUpdateBean bean) {
        this.versionBean = bean;
    }

    @Override
    public final void run() {
        YHLogger.getInstance().setTesting(4086,3,"-----------执行升级-----------");
        PJVersionUpdate.showUpdateDialog(this.versionBean.getUpdateLog(), this.versionBean.getDownloadUrl(), this.versionBean.getIsForce());
    }
}
