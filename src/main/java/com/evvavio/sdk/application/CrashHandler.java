/*
 * Installs a process-wide uncaught-exception handler: getInstance returns the single instance
 * created at class load, and init must be called with a Context to save the previous default
 * handler and put this one in its place. When a thread dies with an exception, uncaughtException
 * builds a text report of device details, crash time, exception type, message, stack traces and
 * IP. It then starts a CrashLogUploader, writes the report to a file under external storage,
 * passes it to ReQueenApi, waits three seconds and kills the process.
 */
package com.evvavio.sdk.application;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.utils.TimeCalcUtils;
import com.evvavio.sdk.utils.phone.PhoneInfoUtil;
import com.evvavio.sdk.verify.ReQueenApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	/**
	 * The log directory sits under the external storage root, is fixed when the class loads and
	 * ends with a slash, because writeFileSdcardFile appends the file name directly.
	 */
	static final String LOG_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
		 + "/immqy/log/";
	/**
	 * This is evaluated once at class load, so every crash in one process writes to the same file
	 * name, and a second write in that process replaces the first file's contents.
	 */
	static final String LOG_FILE_NAME = TimeCalcUtils.getInstall().getCurrentDateString()
			+ "_immy.txt";
	/**
	 * The handler that was installed before init; it is used only when uncaughtException receives
	 * a null throwable.
	 */
	private UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance = new CrashHandler();
	Context mContext;
	/**
	 * Formats the crash time as hyphen-separated fields from year down to second.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		// The previous handler must be read before this one is installed, or it would be lost.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集设备信息与异常信息，返回拼接后的文本
	 */
	public String saveCrashInfo2File(Throwable ex) {
		// Nothing is written to disk here; the report is only assembled. Each section is a header
		// line, a value and a blank line, and a null exception message appears as the text "null".
		StringBuilder sb = new StringBuilder();
		try {
			sb.append("生产厂商：\n");
			sb.append(Build.MANUFACTURER + "\n\n");

			sb.append("手机型号：\n");
			sb.append(Build.MODEL + "\n\n");

			sb.append("系统版本：\n");
			sb.append(Build.VERSION.RELEASE + "\n\n");

			sb.append("异常时间：\n");
			sb.append(dateFormat.format(new Date()) + "\n\n");

			sb.append("异常类型：\n");
			sb.append(ex.getClass().getName() + "\n\n");

			sb.append("异常信息：\n");
			sb.append(ex.getMessage() + "\n\n");

			sb.append("异常堆栈：\n");
			StringWriter stackTrace = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stackTrace);
			ex.printStackTrace(printWriter);
			// Walks the cause chain and prints each cause's trace after the top-level trace.
			Throwable cause = ex.getCause();
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			// Closing the writer flushes it, so the StringWriter holds the full trace before
			// toString is called.
			printWriter.close();
			sb.append(stackTrace.toString() + "\n\n");
			
			sb.append("IP：\n");
			sb.append(PhoneInfoUtil.getNetIp());
		} catch (Exception e) {
			// If any step throws, the failure is logged and the sections appended so far are
			// returned.
			YHLogger.getInstance().setTesting(4086,
					4,
					ex.getMessage() + "-" );
		}
		return sb.toString();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// A non-null exception is always reported and ends the process; a null one goes to the
		// previous handler, or ends the process if there is none.
		boolean isSolve = ex != null;
		if (ex != null) {
			String info = saveCrashInfo2File(ex);
			// The uploader thread starts before the file write and runs alongside it.
			new CrashLogUploader(this).start();
			writeFileSdcardFile(LOG_DIR, LOG_FILE_NAME, info, ex.getMessage());

		}

		if (isSolve || defaultHandler == null) {
			try {
				// Keeps the process alive for three seconds, so the thread started above can run
				// before the kill.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				YHLogger.getInstance().setTesting(4086,
						4, e.getMessage());
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			// System.exit runs only if killProcess has not already ended the process.
			System.exit(1);
		} else {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 将字符串写入到文本文件中，并上报崩溃信息
	 */
	public void writeFileSdcardFile(String dir, String fileName, String source,
			String breakMsg) {
		String strFilePath = dir + fileName;
		try {
			// The mkdirs result is ignored; if the directory can't be made, the stream constructor
			// throws and the catch logs the error.
			new File(dir).mkdirs();
			// The stream is not in append mode, so an existing file of this name is replaced.
			FileOutputStream fos = new FileOutputStream(strFilePath);
			// Encodes the report with the platform's default charset.
			byte[] bytes = source.getBytes();
			fos.write(bytes);
			fos.close();
			YHLogger.getInstance().setTesting(4086,
					4, "保存成功" + strFilePath);

		} catch (Exception e) {
			YHLogger.getInstance().setTesting(4086,
					4, e.getMessage());
		}
		// 保存失败时也上报
		ReQueenApi.writeLogRequest("崩溃信息:\n"+source);

	}

}
