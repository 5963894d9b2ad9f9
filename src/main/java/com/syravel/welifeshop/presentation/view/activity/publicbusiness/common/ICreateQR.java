/*
 * Contract for objects that build a QR code image on demand as a Bitmap.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

import android.graphics.Bitmap;

public interface ICreateQR {
	Bitmap create();
}
