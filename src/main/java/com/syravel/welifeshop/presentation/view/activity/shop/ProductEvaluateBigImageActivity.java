/*
 * Full-screen viewer for one review image: the caller passes a URL under the "imageUrl" extra,
 * onCreate loads it into the image view through ImageLoaderManager and makes the back view finish
 * the activity.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;

/**
 * 商品评价大图展示
 */
public class ProductEvaluateBigImageActivity extends BaseActivity{

    public static Intent getCallingIntent(Context context, String imageUrl){
        Intent intent=new Intent(context, ProductEvaluateBigImageActivity.class);
        intent.putExtra("imageUrl",imageUrl);
        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_product_evaluate_big_image);
        bandImage();
        setBackListener();
    }

    private void setBackListener() {
        findViewById(R.id.shop_product_evaluate_big_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called after setContentView, which it needs because the image view is looked up in that
     * layout; the URL is read from the launching intent.
     */
    private void bandImage() {
        ImageView imageView=(ImageView)findViewById(R.id.shop_product_evaluate_big_image);
        ImageLoaderManager.loaderFromUrl(getIntent().getStringExtra("imageUrl"),imageView);
    }
}
