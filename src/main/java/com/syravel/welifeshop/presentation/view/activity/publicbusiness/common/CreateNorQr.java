/*
 * Holds a QR text and a pixel size, and renders them through QrCombinedTool.createCode when create
 * is called; empty text gives null.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.graphics.Bitmap;

public class CreateNorQr implements ICreateQR {
	private String mQrStr;
	private int mImageSize;
	public CreateNorQr(String qrstr,int imageSize){
		mQrStr=qrstr;
		mImageSize=imageSize;
	}
	@Override
	public Bitmap create() {
		return QrCombinedTool.createCode(mQrStr, mImageSize);
	}

}
