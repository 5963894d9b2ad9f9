/*
 * Shows a local image file in a TouchImageView and closes on a tap. The path comes from the intent
 * extra imagePath. A null or empty path finishes the activity; otherwise the file is decoded into
 * a bitmap and the stream is closed in finally.
 */
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jalsalor.shop.R;
import com.m7.imkfsdk.view.TouchImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 查看大图
 *
 */
public class ImageViewLookActivity extends Activity {

	private TouchImageView touchImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kf_activity_image_look);
		touchImageView = (TouchImageView) findViewById(R.id.matrixImageView);
		String local = getIntent().getStringExtra("imagePath");
		if (local != null && !"".equals(local)) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(local);
				Bitmap bitmap = BitmapFactory
						.decodeStream(in);
				// decodeStream returns null for data it cannot decode, which leaves the view empty
				// instead of throwing.
				touchImageView.setImageBitmap(bitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			this.finish();
		}
		// This is set even on the empty-path branch, because finish only schedules the close and
		// onCreate carries on.
		touchImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageViewLookActivity.this.finish();
			}
		});
	}
}
