package com.syravel.welifeshop.util;

import android.text.InputFilter;
import android.text.Spanned;

public class MyInputFilter implements InputFilter {
    int dotLength;
    public MyInputFilter(int dL){
        super();
        dotLength = dL;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Typing "." into an empty field inserts "0." instead.
        if(dest.length()==0&&source.equals(".")){
            return "0.";
        }

        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        if(splitArray.length>1){
            String dotValue = splitArray[1];
            // With dotLength 2, once the text reads "3.14" every further input is rejected,
            // wherever the cursor is; null keeps the input as typed.
            if(dotValue.length()==dotLength){
                return "";
            }
        }
        return null;
    }
}
