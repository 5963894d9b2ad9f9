/*
 * A dialog fragment that collects a pay password and a login password. When the confirm button is
 * pressed, it passes both, trimmed, to a caller-supplied listener; the cancel button just
 * dismisses. The generated ViewBinder fills the four widget fields during onCreateView.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class BoundRemoveDialog extends DialogFragment {
	
	EditText mPayPassword;//支付密码
	EditText mLoginPassword;//登陆密码
	Button mSure;//确认解除
	Button mQuit;//取消

	private ClickSureListener mClickSureListener;
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
		super.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); 
         View view = inflater.inflate(R.layout.usermanager_layout_dialog_bound_phone_bound_remove, container, false);
        // Binding must come before the listener calls below, since the button fields are null
        // until then.
        ButterKnife.bind(this,view);
        mSure.setOnClickListener(new MyonClick());
        mQuit.setOnClickListener(new MyonClick());
        return view;
    }  

	/**
	 * Confirming does not dismiss the dialog, so closing is left to the listener's owner. With no
	 * listener set, the press has no effect.
	 */
	public void sure(){
		String password = mPayPassword.getText().toString().trim();
		String password2 = mLoginPassword.getText().toString().trim();
		if (null != mClickSureListener) {
			mClickSureListener.clickSure(password, password2);
		}

	}

	public void setClickSureListener(ClickSureListener mClickSureListener) {
		this.mClickSureListener = mClickSureListener;
	}

	public interface ClickSureListener{
		void clickSure(String payPw, String loginPw);
	}  

    private class MyonClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.usermanager_layout_dialog_bound_phone_bound_remove_sure:
					sure();
					break;
				case R.id.usermanager_layout_dialog_bound_phone_bound_remove_quit:
					dismiss();
					break;
			}
		}
	}
}
