/*
 * Search screen: tapping the go button puts a fresh ProductSelectFragment into the content area
 * and hands it the trimmed text from the edit field. Blank input shows a hint toast instead of
 * passing text to the fragment.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.ProductSelectFragment;

public class ProductSearchActivity extends BaseTitleActivity {

    private EditText mSelectContext;
    private Button mSelect;
    /**
     * 商品搜索
     * @return activity 跳转intent
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context,ProductSearchActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_search);
        setTitleName("搜索商品");
        mSelectContext=(EditText)findViewById(R.id.product_activity_search_edittext);
        mSelect=(Button)findViewById(R.id.product_activity_search_go);
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment replaces the previous one on every tap, before the text is
                // checked, so blank input still leaves a fresh fragment with no data in place of
                // earlier results.
                ProductSelectFragment fragment=new ProductSelectFragment();
                replaceFragment(R.id.product_activity_search_context,fragment);
                // Trimming makes input of only spaces count as empty.
                String text=mSelectContext.getText().toString().trim();
                if(TextUtils.isEmpty(text)){
                    showToastMessage(getString(R.string.common_hint_select_fail));
                    return;
                }
                fragment.updateData(text);
            }
        });
    }
}
