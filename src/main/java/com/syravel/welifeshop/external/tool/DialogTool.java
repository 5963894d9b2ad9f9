/*
 * Builds and shows Android dialogs: hint and confirm dialogs from AlertDialog.Builder, a wait
 * dialog that cannot be cancelled, dialogs whose content is a view the caller supplies, and a QR
 * image dialog. The factories call show() before returning, so callers resize or move a window
 * that is already visible, for example with the DialogSize helpers. Clicks reach callers through
 * DialogInterface listeners or the onMyClickListener callback.
 */
package com.syravel.welifeshop.external.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.syravel.welifeshop.external.R;

public class DialogTool {

	private static LayoutInflater inflater;
	
	public DialogTool(Context context){
	}
	
	public static void getHintDialog(Context context, String title,
			String message) {
		Builder builder = new Builder(context);
		builder.setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public static Dialog getHintDialog(Context context, String title,
			String message, OnClickListener listener) {
		Builder builder = new Builder(context);
		return builder.setTitle(title).setMessage(message)
				.setPositiveButton("确定", listener).show();
	}

	public static Dialog getWaitDialog(Context context) {
		View view = getLayoutInflater(context).inflate(R.layout.common_dialog_wait,null);
		Builder builder = new Builder(context);
		// show() both creates and displays the dialog, so the cancel and key settings below apply
		// to a window that is already showing.
		Dialog dialog = builder.setView(view).show();
		dialog.setCancelable(false);
		// With cancelling disabled, back would do nothing, so this listener dismisses the dialog
		// on back and returns false, leaving the key event unconsumed.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (dialog != null) {
						dialog.dismiss();
					}
					break;
				}
				return false;
			}
		});
		return dialog;
	}

	public static Dialog getNorDialog(Context context, String title,
			String message, final onMyClickListener listener) {
		// The button labelled 确定 is the negative button and calls onClickSure, while 取消 is the
		// positive button and calls onClickQuit; both callbacks dereference listener, so it must
		// be non-null.
		Dialog dialog = new Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("取消", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onClickQuit();
					}
				}).setNegativeButton("确定", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onClickSure();
					}
				}).show();
		return dialog;
	}

	public interface onMyClickListener {
		public void onClickSure();

		public void onClickQuit();
	}

	/**
	 * 自定义显示view的对话框
	 * 
	 * @param context
	 * @param view
	 * @return
	 */
	public static Dialog getViewDialog(Context context, View view) {
		// The builder has no content, so show() yields an empty dialog whose content is then
		// replaced by view; tapping outside dismisses it.
		Dialog dialog = new AlertDialog.Builder(context).show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		return dialog;
	}
	
	/**
	 * 自定义显示View的对话框（有输入框）
	 * 
	 * @param context
	 * @param view
	 * @return
	 */
	public static Dialog getViewDialogHaveEditText(Context context, View view) {
		Dialog dialog = new AlertDialog.Builder(context).show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);

		// Clearing these flags lets the window take input-method focus, and
		// SOFT_INPUT_STATE_VISIBLE asks for the soft keyboard, so an EditText inside view can be
		// typed into.
		Window window = dialog.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		return dialog;
	}

	public static Dialog getViewDialog(Context context, View view,
			ViewGroup.LayoutParams params) {
		Dialog dialog = new AlertDialog.Builder(context).show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view, params);
		return dialog;
	}

	// 按屏幕比例改变对话框大小
	public static void DialogSize(Activity con, Dialog dialog,
			Double DialogWidth, Double DialogHight) {
		Display display = con.getWindowManager().getDefaultDisplay();
		LayoutParams lp = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
		// Sizes are fractions of the screen: on a 1080 by 1920 display, width 0.8 and height 0.5
		// give 864 by 960 pixels; null fractions throw when unboxed.
		lp.height = (int) (display.getHeight() * DialogHight);
		lp.width = (int) (display.getWidth() * DialogWidth);
		dialog.getWindow().setAttributes(lp);
	}
	
	// 显示在左上角的半透明对话框
	public static Dialog DialogSize(Dialog dialog) {
		Window window = dialog.getWindow();
		LayoutParams attributes = window.getAttributes();
		// Uses fixed pixel values: the window is anchored top left, offset 100 by 100, sized 300
		// by 300 and drawn at 70% opacity.
		window.setGravity(Gravity.LEFT | Gravity.TOP);// 此处可以设置dialog显示的位置
		attributes.x = 100;// 设置相对于起始坐标的x,y坐标
		attributes.y = 100;
		attributes.width = 300;// 设置dialog宽度和高度
		attributes.height = 300;
		attributes.alpha = 0.7f;// 设置dialog透明度
		window.setAttributes(attributes);
		return dialog;
	}

	/**
	 * The inflater is obtained from the context passed in on each call.
	 */
	private static LayoutInflater getLayoutInflater(Context context){
		return LayoutInflater.from(context);
	}

	public static Dialog getQrDialog(Context context, Bitmap bitmap) {
		// The bitmap goes into the layout's image view before the view is handed to getViewDialog,
		// which shows it and lets a tap outside close it.
		View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_qr,null);
		((ImageView)view.findViewById(R.id.common_dialog_qr_image)).setImageBitmap(bitmap);
		return getViewDialog(context,view);
	}
}
