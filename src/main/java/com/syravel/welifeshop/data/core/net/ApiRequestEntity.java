/*
 * Collects request parameters by name and joins them into a name=value string for posting.
 */
package com.syravel.welifeshop.data.core.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApiRequestEntity {
    private HashMap<String, String> mRequestParams;

    public ApiRequestEntity() {
        this.mRequestParams = new HashMap<>();
    }

    /**
     * 用于生成请求的字符串
     */
    public String toRequest() {
        // No parameters gives null, not an empty string.
        if (mRequestParams.isEmpty()) {
            return null;
        }

        String result = "";
        Iterator<Map.Entry<String, String>> iterator = mRequestParams.entrySet().iterator();
        Map.Entry<String, String> entry;

        while (iterator.hasNext()) {
            entry = iterator.next();
            // Entries come out in HashMap order. For example, {a=1, b=""} may give "a=1&b=" or
            // "b=&a=1". Values are joined exactly as stored.
            result += entry.getKey() + "=" + entry.getValue() + "&";
        }

        // 去除最后一个'&'
        result = result.substring(0, result.length() - 1);

        return result;
    }

    @Override
    public String toString() {
        return this.toRequest();
    }

    /**
     * 确定指定的参数是否被赋值
     *
     * @return true=参数已经被赋值; false=参数还未被赋值
     */
    public final boolean has(String name) {
        return this.mRequestParams.containsKey(name);
    }

    /**
     * 赋值请求参数
     */
    public final void add(String name, String value) {
        // Null or empty names are ignored, a null value is stored as "", and adding an existing
        // name replaces its value.
        if ((name == null) || (name.isEmpty())) {
            return;
        }

        if (value == null) {
            value = "";
        }

        if (this.mRequestParams.containsKey(name)) {
            this.mRequestParams.remove(name);
        }

        this.mRequestParams.put(name, value);
    }
}
