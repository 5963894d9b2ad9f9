/*
 * Decides whether the installed app needs an update and asks the user to update. The constructor
 * records the installed version code and the server's version code, force flag, note and link.
 * update() then runs isUpdate(). When the server code is higher, it shows one of two dialogs, both
 * built from the inner DialogView. With the force flag "1", quitting finishes the hosting
 * Activity. Otherwise quitting records the first cancel date in shared preferences, and confirming
 * opens the normal link held by UpdateLogic.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.util.SharedPreferencesTool;
import com.syravel.welifeshop.util.SystemIntentTool;

import java.text.ParseException;
import java.util.Date;

import moon.android.util.logging.Logger;

public class UpdateMgr
{
	/**
	 * Used for preferences, layout inflation and dialogs; the forced dialog casts it to Activity,
	 * so it must be one when that path runs.
	 */
	private Context context;
	/**
	 * Log tag shared by every debug line in this class.
	 */
	private static String _VS_DOWNLOAD = "_VS_DOWNLOAD";
	/**
	 * Installed app's version code, read once at construction and compared against the parsed
	 * mServiceVersionCode.
	 */
	private int versionCode; //版本号
	private DownloadMgr downloadMgr;
	/**
	 * Receives isUpdate(false) only when no update is needed; nothing here calls it with true.
	 */
	public onISUpdate mIsUpdate;
	/**
	 * Preference key for the first cancel date, read by CheckIsOutDate and written by
	 * saveCancelDate.
	 */
	private static final String CancelDateKey = "date"; //用户保存取消更新的时间
	private String mServiceVersionCode;
	/**
	 * Compared with "1" to pick the forced dialog; any other value gives the optional one.
	 */
	private String mServiceVersionForce;
	private String mServiceVersionNote;
	private String mServicePackLink;

	public void setUpdate(onISUpdate iUpdate)
	{
		this.mIsUpdate = iUpdate;
	}

	public static interface onISUpdate
	{
		void isUpdate(boolean mIsUpdate);
	}

	/**
	 * All server values arrive as strings; version_code must parse as an int when isUpdate runs.
	 */
	public UpdateMgr(Context context, String version_code,String version_force,String version_note,String pack_link)
	{
		this.context = context;
		versionCode = AppInfoTool.getVersionCode(context);
		mServiceVersionCode = version_code;
		mServiceVersionForce = version_force;
		mServiceVersionNote= version_note;
		mServicePackLink= pack_link;
	}

	public void update()
	{
		autoUpdate();
	}

	/***
	 * 版本号低于服务器版本时提示用户更新
	 */
	private void autoUpdate()
	{
		// isUpdate runs outside the try, so a non-numeric server code throws NumberFormatException
		// out of update().
		if (!isUpdate())
		{
			return;
		}

		try
		{
			Logger.debug(_VS_DOWNLOAD, "版本号低需要更新");

			if (mServiceVersionForce.equals("1")) //强制更新
			{
				Logger.debug(_VS_DOWNLOAD, "服务器返回强制更新");

				hintUserMustUPdate(mServiceVersionNote);
			}
			else
			{
				Logger.debug(_VS_DOWNLOAD, "服务器返回提示更新，用户可以不更新");

				hintUserUpdate(mServiceVersionNote);
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * 是否更新
	 */
	public boolean isUpdate()
	{
		// Example: installed 12 and server "13" gives true; server "12" or "11" gives false and
		// notifies mIsUpdate.
		int serverVersionCode =Integer.valueOf(mServiceVersionCode);
		Logger.debug(_VS_DOWNLOAD, "判断是否进行更新服务器返回的版本号为" + serverVersionCode);

		if (versionCode >= serverVersionCode)
		{
			if (mIsUpdate != null)
			{
				mIsUpdate.isUpdate(false);
			}

			return false;
		}
		else
		{
			return true;
		}
	}

	/***
	 * 判断取消是否过期
	 *
	 * @param day
	 * @return
	 * @throws ParseException
	 */
	private boolean CheckIsOutDate(int day) throws ParseException
	{
		// Returns true only when a saved date parses and more than day days lie between it and
		// now; exactly day days still gives false, and a null date gives false.
		String strDate = (String) SharedPreferencesTool.getParam(context, CancelDateKey, "");

		Date date = DateTool.StringToDate(strDate);

		if (date == null)
		{
			return false;
		}

		if (DateTool.daysBetween(date, DateTool.getCurrentDataObj()) > day)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/***
	 * 提示是否需要更新版本
	 *
	 * @param versionNote
	 */
	private void hintUserUpdate(String versionNote)
	{

		final DialogView vwDlg = new DialogView();
		vwDlg.getTxtdec().setText(versionNote);

		// The dialog wraps vwDlg's view, so the buttons wired below act on this dialog.
		final Dialog dialog = DialogTool.getViewDialog(context, vwDlg.getView());

		vwDlg.getBtnSure().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.debug(_VS_DOWNLOAD, "开始下载更新");
				// Opens the normal link from the shared UpdateLogic entity, not mServicePackLink
				// passed to the constructor.
				SystemIntentTool.gotoInternet(UpdateLogic.mAppEntity.getNormal_link(), context);
				dialog.dismiss();
			}
		});

		vwDlg.getBtnQuit().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Declining records the cancel date before closing; only the first cancel is kept.
				saveCancelDate();
				dialog.dismiss();
			}
		});
	}

	/***
	 * 提示用户必须更新的dialog
	 */
	private void hintUserMustUPdate(String versionNote)
	{
		final DialogView vwDlg = new DialogView();
		final Dialog dialog = DialogTool.getViewDialog(context, vwDlg.getView());
		vwDlg.getTxtdec().setText(versionNote);
		vwDlg.getBtnSure().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();

				SystemIntentTool.gotoInternet("https://openbox.mobilem.360.cn/index/d/sid/3172618", context);
			}
		});

		vwDlg.getBtnQuit().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Declining a forced update closes the dialog and finishes the host Activity, so
				// context must be an Activity here.
				dialog.dismiss();
				((Activity)context).finish();
			}
		});

	}

	/**
	 * Non-static so it can inflate with the outer context; each instance inflates a fresh layout
	 * for one dialog.
	 */
	public class DialogView
	{
		private View view;
		private Button btnSure, btnQuit;
		private TextView txtdec;
		private TextView txtDownload;

		public DialogView()
		{
			view = LayoutInflater.from(context).inflate(R.layout.common_autoupdate_dialogview, null);
			btnSure = (Button) view.findViewById(R.id.sure);
			btnQuit = (Button) view.findViewById(R.id.quit);
			// Quit is made visible because both dialogs attach a handler to it.
			btnQuit.setVisibility(View.VISIBLE);

			txtdec = (TextView) view.findViewById(R.id.txtdec);
			txtDownload = (TextView) view.findViewById(R.id.download);
			// The download text opens the same fixed page in either dialog, without dismissing it.
			txtDownload.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SystemIntentTool.gotoInternet("https://openbox.mobilem.360.cn/index/d/sid/3172618", context);
				}
			});
		}

		public View getView()
		{
			return view;
		}

		public Button getBtnSure()
		{
			return btnSure;
		}

		public Button getBtnQuit()
		{
			return btnQuit;
		}

		public TextView getTxtdec()
		{
			return txtdec;
		}

	}

	/**
	 * 保存用户取消的时间
	 */
	private void saveCancelDate()
	{
		// Keeps the date of the first cancel, so later cancels do not reset it and CheckIsOutDate
		// measures from the earliest one.
		String strParam=(String)SharedPreferencesTool.getParam(context,CancelDateKey,"");
		if(!strParam.equals("")) //之前已保存过取消时间
		{
			return;
		}

		String strDate = DateTool.DateToString(DateTool.getCurrentDataObj());
		SharedPreferencesTool.setParam(context,CancelDateKey,strDate);
	}

	/***
	 * 删除用户取消时间
	 */
	public void deleteCancelDate(String lable)
	{
		// Removes whatever preference key the caller passes in lable; it does not use
		// CancelDateKey itself.
		SharedPreferencesTool.remove(lable,context);
	}

	/***
	 * 开始下载进行更新
	 *
	 * @param url
	 *            下载地址
	 */
	private void satrtDownload(String url)
	{

		// Built with the application context rather than the dialog's context, and kept in
		// downloadMgr.
		downloadMgr = new DownloadMgr(ThisApplication.getContextObject());
		downloadMgr.StartDownload(url);
	}
}
