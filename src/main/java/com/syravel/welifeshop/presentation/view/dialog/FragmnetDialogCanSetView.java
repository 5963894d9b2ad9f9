/*
 * A dialog fragment whose content is any view the caller supplies through setView before showing
 * it. The window gets no title and a transparent background. Without a view, it falls back to the
 * base fragment's onCreateView.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalsalor.shop.R;

public class FragmnetDialogCanSetView extends DialogFragment{

	
	private View mView;
	
	public void setView(View view){
		this.mView = view;
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        super.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The view is not inflated here, so it appears exactly as the caller built it.
        if(mView == null){
        	return super.onCreateView(inflater, container, savedInstanceState);
        }else{
        	return mView;
        }
    }
	
	public void showDialog(FragmentManager fm,String tag){
		show(fm, tag);
	}
	
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
}
