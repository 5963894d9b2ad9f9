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
            // With dotLength 2, once the text reads "3.14" further input after the dot is rejected,
            // while digits before the dot are still accepted; null keeps the input as typed.
            if(dotValue.length()==dotLength && dstart > dValue.indexOf(".")){
                return "";
            }
        }
        return null;
    }
}
