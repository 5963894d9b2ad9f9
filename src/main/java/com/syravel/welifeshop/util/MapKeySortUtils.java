/*
 * Joins a TreeMap into key=value pairs separated by '&', in the map's own key order; for example,
 * {a=1, b=2} gives "a=1&b=2".
 */
package com.syravel.welifeshop.util;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 按key顺序将map拼接为key=value&...形式的字符串
 */
public class MapKeySortUtils {

    public static String key_sort(TreeMap<String,String> requestMap){
        String result="";
        Map<String,String> map = new TreeMap<String, String>(
                new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return rhs.compareTo(lhs);
                    }
                }
        );

        for(String str : requestMap.keySet() ){
            result+=str+"="+requestMap.get(str)+"&";
        }
        // Drops the trailing '&'. The input must hold at least one entry, or the end index is -1
        // and substring throws.
        result = result.substring(0, result.length()-1);
        return result;
    }
}
