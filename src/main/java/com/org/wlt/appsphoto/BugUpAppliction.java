/*
 * Installs itself as the process-wide default handler for uncaught exceptions when the application
 * is created. On a crash it renders the throwable and its causes as stack traces and writes them
 * to a fixed log file on external storage when that is mounted. It then posts the traces from a
 * new thread to a remote service as form-encoded JSON and finally kills the process.
 */
package com.org.wlt.appsphoto;

import android.app.Application;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class BugUpAppliction extends Application implements
		Thread.UncaughtExceptionHandler {

	public static final int DEFAULT_STATE = 0;

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		final StringBuffer sb = new StringBuffer();
		sb.append(getStringData(ex));
		try {
			// The file write is skipped when external storage is not mounted; the upload still
			// runs and sends the trace held in memory.
			if (Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				File dir = new File("/sdcard/crash/");
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// Opening without append mode truncates the file, so it holds only the most recent
				// crash.
				FileOutputStream fos = new FileOutputStream("/sdcard/crash/"
						+ "track" + ".log");
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			System.out.println("an error occured while writing file...:"
					+ e);
		}
		final String logs = sb.toString();
		// The upload runs off the crashing thread, and the process is killed only after the
		// response is read or the request fails, so a slow server delays the exit.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					URL url = new URL(
							"http://crashlogs.example/services/logsTrack.json");
					HttpURLConnection httpConn = (HttpURLConnection) url
							.openConnection();
					httpConn.setDoOutput(true);// 使用 URL 连接进行输出
					httpConn.setDoInput(true);// 使用 URL 连接进行输入
					httpConn.setRequestMethod("POST");// 使用指定的方法
					httpConn.setUseCaches(false);// 忽略缓存
					httpConn.setInstanceFollowRedirects(true);// 是成员函数，仅作用于当前函数
					httpConn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					httpConn.connect();
					DataOutputStream dos = new DataOutputStream(
							httpConn.getOutputStream());
					JSONObject jobj = null;
					jobj = new JSONObject();
					jobj.put("DeviceId", "DEVICE_ID_PLACEHOLDER");
					jobj.put("Logs", logs);
					// The body is sent as form-encoded "request=<json>", the JSON URL-encoded as
					// UTF-8, so it is plain ASCII that writeBytes sends unchanged.
					String content = "request=" + URLEncoder.encode(jobj.toString(), "UTF-8");
					dos.writeBytes(content);
					dos.flush();
					dos.close();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(httpConn.getInputStream()));
					String lines = "";
					StringBuffer result = new StringBuffer("");
					while ((lines = reader.readLine()) != null) {
						// Each response line is re-decoded from its default-charset bytes as
						// GB2312 before being printed.
						result.append(new String(lines.getBytes(), "GB2312"));
					}
					System.out.println("result11:" + result);
					reader.close();
					httpConn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after both success and failure, so every crash ends the process once the
				// upload attempt finishes.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}

		};
		t.start();
	}

	/**
	 * Prints the throwable, then its cause, then that cause's cause, into one string.
	 * printStackTrace already includes each cause chain, so a throwable with one cause yields the
	 * cause's trace twice.
	 */
	private String getStringData(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		Throwable throwable = ex;
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		while (throwable != null) {
			throwable.printStackTrace(pw);
			throwable = throwable.getCause();
		}
		pw.close();
		String result = sw.toString();
		sb.append(result);
		return sb.toString();
	}

	/**
	 * Uses a single read into a 1 MiB buffer, so at most 1,048,576 bytes are read. An empty file
	 * makes read return -1, the String constructor throws, and null is returned, as on any other
	 * failure.
	 */
	private String getFileContent(File file) {
		byte[] byteArrays = new byte[1024 * 1024];
		FileInputStream fis = null;
		String result = null;
		try {
			fis = new FileInputStream(file);
			int readlen = fis.read(byteArrays);
			String content = new String(byteArrays, 0, readlen);
			result = content;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.getDefaultUncaughtExceptionHandler();
		// Set in onCreate, the handler covers every thread that has no handler of its own,
		// including the main thread.
		Thread.setDefaultUncaughtExceptionHandler(BugUpAppliction.this);
	}

	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
}
