// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, kept as a drawable resource id or a bitmap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    ImageView toView(Context context) {
        ImageView v = new ImageView(context);
        if (bitmap != null) v.setImageBitmap(bitmap);
        else v.setImageResource(resId);
        return v;
    }
}
