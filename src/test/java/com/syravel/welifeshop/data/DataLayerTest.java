/*
 * Each test builds a logic through its component as a screen would and runs it with Host.run
 * against the ShopApiServer. It then checks both the value that comes back and the request the
 * server recorded, fetched with Host.last. The canned answer is put for the API method before the
 * run, because the server replies with whatever was last stored for that method.
 */
package com.syravel.welifeshop.data;

import com.syravel.welifeshop.Host;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderListLogic;
import com.syravel.welifeshop.domain.shop.logic.SearchProductLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserLoginLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.shopapi.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The logic classes, made by their components as the screens make them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Host.api() runs once per test instance, so each fresh Robolectric application gets the
     * connectivity broadcast before any logic executes.
     */
    private final ShopApiServer api = Host.api();

    @Test
    public void loginKeepsTheTokenAndTheUser() {
        api.put("user.login", "{\"token\":\"tk-1\",\"info\":{\"username\":\"alice\",\"phone\":\"13800000000\"}}");
        UserLoginLogic login = UserComponent.getUserLoginLogic();
        login.setParams("alice", "secret", "username", "device-1", "alice", "device-2");

        Object result = Host.run(login);

        // The result is used as the assertion message, so a failure shows the error Host.run
        // returned rather than a bare false.
        assertTrue(String.valueOf(result), !(result instanceof Throwable));
        assertEquals("tk-1", new ApiTokenManagerImpl().getToken());
        assertEquals("alice", UserSession.getInstance().getUserModel().getUsername());
        ShopApiServer.Request sent = Host.last("user.login");
        assertEquals("app.shop-api.example", sent.host);
        assertEquals("alice", sent.params.get("username"));
        // This only checks that the server never sees the typed password unchanged, not how it was
        // changed.
        assertTrue(!"secret".equals(sent.params.get("password")));
    }

    @Test
    public void searchReturnsTheProducts() {
        api.put("goods.search", "[{\"id\":\"7\",\"name\":\"Tea\"},{\"id\":\"8\",\"name\":\"Rice\"}]");
        SearchProductLogic search = ShopComponent.searchProductLogic();
        search.setParams("tea", 0, 10);

        // Host.run returns Object, so this unchecked cast relies on the search logic emitting a
        // list of entities.
        List<ProductEntity> products = (List<ProductEntity>) Host.run(search);

        assertEquals(2, products.size());
        assertEquals("Rice", products.get(1).getName());
        assertEquals("tea", Host.last("goods.search").params.get("word"));
    }

    @Test
    public void orderListComesThroughTheOrderLayerWithTheToken() {
        new ApiTokenManagerImpl().setToken("tk-2");
        api.put("orders.list", "[{\"id\":\"o1\",\"status\":\"3\",\"money\":\"12.50\"}]");
        GetProductOrderListLogic orders = OrderComponent.getProductOrderListLogic();
        orders.setParams("3", 0, 10);

        List<ProductOrderEntity> list = (List<ProductOrderEntity>) Host.run(orders);

        assertEquals("o1", list.get(0).getId());
        ShopApiServer.Request sent = Host.last("orders.list");
        assertEquals("tk-2", sent.params.get("token"));
        // The status "3" given to setParams reaches the server as type "1", so the order layer
        // maps the status instead of passing it through.
        assertEquals("1", sent.params.get("type"));
    }

    @Test
    public void aServerErrorCodeBecomesTheAppsMessage() {
        api.put("goods.search", "{\"code\":\"035\",\"msg\":\"\",\"resp\":\"\"}");
        SearchProductLogic search = ShopComponent.searchProductLogic();
        search.setParams("tea", 0, 10);

        Throwable error = (Throwable) Host.run(search);

        // Code "035" with an empty msg yields the app's own text for that code followed by ":035".
        assertEquals("您的账号已绑定手机，请在绑定的手机上操作:035", error.getMessage());
    }
}
