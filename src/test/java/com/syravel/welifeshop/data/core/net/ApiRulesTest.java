/*
 * Exercises the layer under every API call: RestApiUrl packing the token mode and host into one
 * string, ApiRequestEntity joining params, ApiCodeManager turning codes into messages, and
 * RestApiManager running a URL through ApiExecuteLogic. Tests that change static switches restore
 * them in finally, so later tests see the defaults.
 */
package com.syravel.welifeshop.data.core.net;

import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.data.BuildConfigNew;
import com.syravel.welifeshop.data.core.exception.RestApiException;
import com.syravel.welifeshop.data.util.JsonSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request, token and response rules under every API call. */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {
    private final ShopApiServer api = Host.api();

    /**
     * A fresh chain is built per call, so each request sends whatever token ApiTokenManagerImpl
     * holds at that moment, and failures come back inside the ApiResponseEntity.
     */
    private ApiResponseEntity call(String url, ApiRequestEntity params) {
        ApiExecuteLogic logic = new ApiExecuteLogic(new com.syravel.welifeshop.component.ApiRequestParamsManagerImpl(),
                new ApiTokenManagerImpl());
        return new RestApiManager(ApiTokenManagerImpl.mContext, logic).execute(url, params);
    }

    @Test
    public void urlsCarryTheTokenModeAndTheServerSwitch() {
        // makeUrl returns an encoded string; getTokenMode and getUrl split it back into the
        // no-token mode and the release address.
        String open = RestApiUrl.makeUrl("goods.search");
        assertEquals(RestApiUrl.kNoToken, RestApiUrl.getTokenMode(open));
        assertEquals("https://app.shop-api.example/api/v2/goods.search", RestApiUrl.getUrl(open));
        assertEquals(RestApiUrl.kNeedToken, RestApiUrl.getTokenMode(RestApiUrl.makePublicUrlNeedToken("user.login")));
        assertTrue(RestApiUrl.getUrl(RestApiUrl.makePublicUrl("user.login")).endsWith("/pubapi/user.login"));
        // SERVER_DEBUG is static, so it is reset in finally to keep later tests on the release
        // host.
        BuildConfigNew.SERVER_DEBUG = true;
        try {
            assertTrue(RestApiUrl.getUrl(RestApiUrl.makeUrl("goods.search")).startsWith("https://dev-app.shop-api.example"));
        } finally {
            BuildConfigNew.SERVER_DEBUG = false;
        }
        // A bare "01" gives no token mode and a null string gives no address; neither throws.
        assertNull(RestApiUrl.getTokenMode("01"));
        assertNull(RestApiUrl.getUrl(null));
    }

    @Test
    public void requestsJoinTheirParamsAndSkipEmptyNames() {
        ApiRequestEntity params = new ApiRequestEntity();
        assertNull(params.toRequest());
        params.add("a", null);
        params.add("", "x");
        params.add("a", "1");
        // The null value and the empty name are both dropped, leaving only a=1.
        assertEquals("a=1", params.toRequest());
        assertFalse(params.has(""));
    }

    @Test
    public void tokenUrlsSendTheKeptTokenAndDeviceParams() {
        new ApiTokenManagerImpl().setToken("tk-9");
        api.put("goods.echo", "{}");
        ApiRequestEntity params = new ApiRequestEntity();
        params.add("dev_type", "mine");

        // The caller's dev_type survives, dev_id and version_code are added on the way out, and
        // the token is the one set above.
        assertTrue(call(RestApiUrl.makeUrlNeedToken("goods.echo"), params).isSuccess());
        Map<String, String> sent = Host.last("goods.echo").params;
        assertEquals("tk-9", sent.get("token"));
        assertEquals("mine", sent.get("dev_type"));
        assertTrue(sent.containsKey("dev_id") && sent.containsKey("version_code"));

        call(RestApiUrl.makeUrl("goods.echo"), new ApiRequestEntity());
        assertFalse(Host.last("goods.echo").params.containsKey("token"));
    }

    @Test
    public void badUrlsAndBadAnswersBecomeErrors() {
        // Both an unencoded string and one with an unknown prefix fail as RestApiException.
        assertTrue(call("x", new ApiRequestEntity()).getError() instanceof RestApiException);
        assertTrue(call("03https://app.shop-api.example/api/v2/a", new ApiRequestEntity()).getError() instanceof RestApiException);
        api.put("goods.noresp", "{\"code\":\"01\",\"msg\":\"\"}");
        // A "01" answer with no resp field gives the invalid-response message.
        assertEquals(ApiExceptionManager.invalidResponseException().getMessage(),
                call(RestApiUrl.makeUrl("goods.noresp"), new ApiRequestEntity()).getError().getMessage());
        api.put("goods.text", "not json");
        assertFalse(call(RestApiUrl.makeUrl("goods.text"), new ApiRequestEntity()).isSuccess());
    }

    @Test
    public void tokenCodesTellTheCallbackAndServerMessagesWin() {
        final int[] told = new int[1];
        ApiCodeManager.TokenOverdueCallBack before = ApiCodeManager.callBack;
        // The shared static callback is swapped for a counter and restored in finally.
        ApiCodeManager.callBack = () -> told[0]++;
        try {
            // For code "022" the server's msg wins, ":022" is appended, and the callback fires
            // once.
            assertEquals("登录过期:022", new ApiCodeManager().getCodeDesc("022", "登录过期"));
            assertEquals(1, told[0]);
        } finally {
            ApiCodeManager.callBack = before;
        }
        assertTrue(new ApiCodeManager().getCodeDesc("zzz", null).endsWith(":zzz"));
    }

    @Test
    public void aParsedAnswerThatDoesNotFitIsAnInvalidResponse() {
        api.put("goods.null", "null");
        ApiExecuteLogic logic = new ApiExecuteLogic(new com.syravel.welifeshop.component.ApiRequestParamsManagerImpl(),
                new ApiTokenManagerImpl());
        ApiResponseEntity resp = new RestApiManager(ApiTokenManagerImpl.mContext, logic)
                .execute(RestApiUrl.makeUrl("goods.null"), new ApiRequestEntity(), Integer.class, new JsonSerializer());
        // A null body parses to no object, and the error only ends with the invalid-response text,
        // so a prefix may come before it.
        assertNull(resp.getObj());
        assertTrue(resp.getError().getMessage().endsWith(ApiExceptionManager.invalidResponseException().getMessage()));
    }
}
