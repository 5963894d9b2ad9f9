/*
 * Downloads a file from a URL to a fixed path under external storage on a background AsyncTask,
 * posts progress notifications, and launches the package installer when the copy finishes.
 * StartDownload creates the directory and starts the task. doInBackground opens the connection
 * through initConnection, which caches it in mConnection, and getInputStream reads from that
 * cached connection, so it must run after initConnection. Progress flows from publishProgress to
 * onProgressUpdate, where BeforeProgress suppresses repeat notifications for the same percentage.
 * Only a true result leads to installation.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NotificationTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadMgr {

	private String mSDcardpath = FilePathTool.getNormalSDCardPath();
	private String mDirpath = mSDcardpath + "/wulian/";

	private String mFileName = "wulian.app";
	/**
	 * The target path is fixed, so each download overwrites the previous file at that path.
	 */
	private String mFilePath = mDirpath + mFileName;

	/**
	 * Shared by initConnection and getInputStream. Once set, it is reused for every later download
	 * by this instance, whatever URL is passed.
	 */
	private HttpURLConnection mConnection;
	/**
	 * Size in bytes of the read buffer used for each copy step.
	 */
	private int mDownlaodnum = 5000;
	private Context mContext;
	private AsynDownload mAsynDownload;
	/**
	 * Last percentage that produced a notification; isSendNotification updates it.
	 */
	private int BeforeProgress = 0;

	public AsynDownload getAsynDownload() {
		return mAsynDownload;
	}

	public DownloadMgr(Context context) {
		mContext = context;
	}

	public void StartDownload(String url) {
		// 创建下载路径
		createDir(mDirpath);
		// 开始执行下载
		mAsynDownload = new AsynDownload();
		// AsyncTask.execute must run on the main thread. Each StartDownload call creates a new
		// task and replaces mAsynDownload.
		mAsynDownload.execute(url);
	}

	class AsynDownload extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the background work, so the toast appears as soon as
			// the download starts.
			ErrorHandler.toastShort(mContext,				
					"开始下载，可在通知栏查看");
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			
			    HttpURLConnection conn = initConnection(urls[0]);
			    if (conn == null) {
			    	// Returning false here means onPostExecute skips installation.
			    	return false;
			    }
				InputStream inputStream = getInputStream();
				OutputStream outStream = getOutputStream(mFilePath);
				int fileSize = 0;

				try {
					if (inputStream == null || outStream == null) {
						return false;
					}
					
					// getContentLength returns -1 when the server sends no length, and getprogress
					// then reports 0 throughout.
					fileSize = conn.getContentLength();

				
					int len = 0;
					byte[] buf = new byte[mDownlaodnum];

					int dynamicSize = 0;

					// read returns -1 at end of stream, which ends the loop. Each chunk is written
					// before the running total is updated.
					while ((len = inputStream.read(buf)) > 0) {

						outStream.write(buf, 0, len);
						
						dynamicSize = dynamicSize + len;

					
						// Called once per chunk, so the same percentage is often published many
						// times; onProgressUpdate filters out the repeats.
						publishProgress(getprogress(dynamicSize, fileSize));
					}
					outStream.flush();

				} catch (IOException e) {
					
					e.printStackTrace();
					return false;
				} finally {
					// The streams are closed whether the copy succeeded or threw. A close failure
					// is only printed and does not change the result.
					try {
						if (outStream != null) {
							outStream.close();
						}
						if (inputStream != null) {
							inputStream.close();
						}
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}

				return true;
		}
		
		public void stopDownload() {
			// cancel(true) may interrupt the background thread. A cancelled task skips
			// onPostExecute, so nothing is installed.
			mAsynDownload.cancel(true);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Example: updates of 10, 10 and 11 send notifications at 10 and 11 only.
			if (isSendNotification(BeforeProgress, values[0]) == true) {
				NotificationTool.NoDownloadNotification(values[0],
						TitleString.downTitle, values[0] + "%", new File(
								mFilePath));
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// result is false when the connection, either stream, or any read or write failed.
			if (Boolean.TRUE.equals(result)) {
				installAPK(mFilePath);
			}
		}

		/**
		 * Example: 2500 of 10000 bytes gives 25.0, which casts to 25. The cast truncates, so 99.9
		 * shows as 99.
		 */
		private int getprogress(int size, int filesize) {
			if (filesize <= 0) {
				return 0;
			}
			
			float cuttent = ((float) size / filesize) * 100;
			
			return (int) cuttent;
		}

	}
	

	public InputStream  getInputStream()  {
		InputStream inputStream = null ;
		try {
			inputStream = new BufferedInputStream(mConnection.getInputStream());
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		return inputStream ;
	}
	
	public void installAPK(String path) {
		// FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file's Uri.
		// FLAG_ACTIVITY_NEW_TASK is needed because the application context starts the activity.
		Uri uri = NotificationTool.installUri(ThisApplication.getContextObject(), new File(path));
		final Intent it = new Intent(Intent.ACTION_VIEW);
		it.setDataAndType(uri, "application/vnd.android.package-archive");
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		ThisApplication.getContextObject().startActivity(it);
	}

	/**
	 * Whenever it returns true, it also records current as the last notified value.
	 */
	public boolean isSendNotification(int old, int current) {
		if (old == current) {
			return false;
		} else {
			BeforeProgress = current;
			return true;
		}
	}
	
	/**
	 * openConnection does not connect; the request is made when getInputStream is first called.
	 */
	private HttpURLConnection initConnection(String url){
		if(mConnection!=null){
			return mConnection;			
		}
		try {
		
			mConnection = (HttpURLConnection) new URL(url).openConnection();
          return mConnection ;
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		return null ;
	}

	/**
	 * A missing directory or an unwritable path causes FileNotFoundException and a null return,
	 * which doInBackground treats as failure.
	 */
	public OutputStream getOutputStream(String path)  {
		OutputStream outputStream = null ;
		try {
			 outputStream = new FileOutputStream(path);
			
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		}
		
		return outputStream ;
		
		
	}

	private boolean isFileorDirExists(String fileorDir) {
		File file = new File(fileorDir);
		
		return file.exists();
	}

	private void createDir(String dir) {
		File parent = new File(dir);
		if (!isFileorDirExists(dir) == true) {
			// mkdirs also creates any missing parent directories; its result is not checked.
			parent.mkdirs();
		}
	}

}
