/*
 * Contract for handlers that act on one scanned QR string, chosen by DecodeQrFactory.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.common;

public interface IDecodeQr {
	 void decodeQr(String qrString);
}
