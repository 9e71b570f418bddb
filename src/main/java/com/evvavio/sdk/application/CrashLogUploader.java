/*
 * Background thread that deletes every file in CrashHandler's log directory except the current log
 * file.
 */
package com.evvavio.sdk.application;

import java.io.File;

/**
 * 清理以前崩溃留下的日志文件：它们在写入时已由 writeFileSdcardFile 上报，
 * 本次的日志同样由 writeFileSdcardFile 上报，这里不再上报，避免重复
 */
final class CrashLogUploader extends Thread {

	CrashLogUploader(CrashHandler crashHandler) {
	}

	@Override
	public void run() {
		File[] files = new File(CrashHandler.LOG_DIR).listFiles();
		// listFiles returns null when the directory is missing or cannot be listed, and then there
		// is nothing to clean.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (!file.getName().equals(CrashHandler.LOG_FILE_NAME)) {
				file.delete();
			}
		}
	}
}
