/*
 * Builds a signed query URL and loads it in the web view. The parameters sit in a TreeMap, so they
 * are kept in key order. A signature is made as the uppercase MD5 of the sorted string plus the
 * secret key, and only then added to the map. All entries, the signature included, are appended as
 * query parameters, and the resulting URL is loaded.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.util.Md5Tool;
import com.syravel.welifeshop.util.MapKeySortUtils;

import java.util.Map;
import java.util.TreeMap;

import org.xutils.http.RequestParams;

public class BuyRightFragment extends BaseWebFragment {
    @Override
    public void initData() {
        // The user's phone number is sent as the machine code.
        String machineCode = UserSession.getInstance().getUserModel().getPhone();
        String agentId = "YOUR_AGENT_ID";
        String secretKey = "YOUR_SECRET_KEY";
        // Current time in milliseconds, as a decimal string.
        String timestamp = System.currentTimeMillis() + "";

        // A TreeMap keeps keys sorted, so they are signed in the order agentId, machineCode,
        // timestamp.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("agentId", agentId);
        map.put("machineCode", machineCode);
        map.put("timestamp", timestamp);

        String sign = MapKeySortUtils.key_sort(map);
        sign = Md5Tool.md5(sign + "&secretKey=" + secretKey).toUpperCase();
        // Added after signing, so the signature is not part of its own input.
        map.put("sign", sign);

        RequestParams params = new RequestParams("http://rights-shop.example/seller/app/classify");
        // Iteration is in key order, so sign appears between machineCode and timestamp.
        for (Map.Entry<String, String> next : map.entrySet()) {
            params.addQueryStringParameter(next.getKey(), next.getValue());
        }

        String url = params.toString();
        loadUrl(url);
        setWebCanSlide();
    }
}
