/*
 * Checks /order/queryOrderStock by seeding stock.sql into yy or yxy and EAS_STOCK rows into the
 * gateway database, then comparing the remaining quantity for each product number. One test builds
 * a store's book stock by hand in yy. The last test checks that EasRequestHelper and RequestHelper
 * each ask twice against a local HTTP server that always refuses.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.garlalin.marketing.openapi.basesubject.server.common.EasRequestHelper;
import com.garlalin.marketing.openapi.basesubject.server.common.RequestHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * /order/queryOrderStock: YY's stock for the yycsp org, YXY's for the others.
 */
class OrderStockJobsTest extends BasesubjectTestSupport {

    /**
     * Every stock call made through this helper uses applyer A1; the blank-applyer case posts
     * directly instead.
     */
    private Map<String, Object> stock(String orgId, String supplierId) {
        return post("/order/queryOrderStock", Map.of("orgId", orgId, "supplierId", supplierId, "applyerId", "A1"));
    }

    /**
     * Keys each product's "no" to its remainQuantity; Collectors.toMap throws on a duplicate key,
     * so a product listed twice fails the test.
     */
    private static Map<Object, Object> remaining(Map<String, Object> body) {
        return ((List<?>) body.get("data")).stream().map(p -> (Map<?, ?>) p).collect(Collectors.toMap(p -> p.get("no"), p -> p.get("remainQuantity")));
    }

    /**
     * FNUMBER carries an "01." prefix before the product number. N1 has 100 in warehouse W01 and
     * 900 in W99; the expected 75 for N1 is below 100, so the W99 row is not counted in it.
     */
    private void easStock() {
        String stock = "insert into EAS_STOCK (FNUMBER, AVAILABILITYQTY, STORAGEORGUNITNUM, WAREHOUSENUM) values (?, ?, ?, ?)";
        gateway.update(stock, "01.N1", 100, "EAS1", "W01");
        gateway.update(stock, "01.N2", 40, "EAS1", "W01");
        gateway.update(stock, "01.N1", 900, "EAS1", "W99");
    }

    @Test
    void yyStockIsEasStockLessOpenOrdersAndOaSheets() {
        load(yy, "stock.sql");
        easStock();

        Map<String, Object> body = stock("1-YYCSP", "S1");

        // seq is "2" for the two products listed, and "0" for supplier S9, which has none.
        assertEquals("2", body.get("seq"));
        assertEquals(Map.of("N1", "75.0", "N2", "40.0"), remaining(body));
        // remainQuantity is a string with one decimal, such as "75.0", and unitName stays the raw
        // measure BOX.
        assertEquals(Map.of("id", "N1", "name", "Vitamin C", "no", "N1", "spec", "100g", "minUnit", "6", "unitName", "BOX",
                "basePrice", "100", "remainQuantity", "75.0", "type", "PRODUCT"), ((List<?>) body.get("data")).get(0));
        assertEquals("0", stock("1-YYCSP", "S9").get("seq"));
        // A blank applyer lists all of the supplier's products, less the same holdings.
        Map<String, Object> all = post("/order/queryOrderStock", Map.of("orgId", "1-YYCSP", "supplierId", "S1", "applyerId", " "));
        assertEquals(Map.of("N1", "75.0", "N2", "40.0"), remaining(all));
    }

    @Test
    void yxyStockComesFromEasAfterATokenRefresh() {
        load(yxy, "stock.sql");
        easStock();
        // Creates the singleton first, then overwrites its static token with a value the gateway
        // must refuse, so the call has to fetch a new token.
        EasRequestHelper.getInstance();
        ReflectionTestUtils.setField(EasRequestHelper.class, "token", "expired");

        Map<String, Object> body = stock("S1", "S1");

        assertEquals(Map.of("N1", "75.0", "N2", "40.0"), remaining(body));
        assertEquals("0", stock("S1", "S9").get("seq"));
    }

    /**
     * A store (a partner with a parent) has the book stock of itself and its related accounts,
     * less its own open orders.
     */
    @Test
    void yyStoreStockIsBookStockOfItsAccountsLessOpenOrders() {
        yy.update("insert into CX_AWK_PARTNER (ROW_ID, PARPARTNERID) values ('T1', 'S0')");
        yy.update("insert into CX_AWK_PARTNER (ROW_ID, RELATED_DELEAR_ID) values ('T2', 'T1')");
        yy.update("insert into CX_AWK_PRODUCT (ROW_ID, ORGID, PRODNO) values ('N1', 'T1', 'P-N1')");
        yy.update("insert into CX_DISTRIBU_REL (PRODUCT_ID, PARTNER_ID, SUPPLIER_ID) values ('N1', 'A1', 'T1')");
        yy.update("insert into CX_DL_DISTRIBU (PRODUCT_CODE_ID, DEALER_ID) values ('N1', 'T1')");
        yy.update("insert into CX_AWK_STORAGE (ROW_ID, DEALER_ID) values ('ST9', 'T1')");
        // T1 holds 30 of N1 and its related account T2 holds 10, 40 in all; T1's open order OA1
        // (flag 3) takes 15 through ACT_QUANTITY, leaving 25. The result is reported under PRODNO
        // P-N1 rather than under the row id.
        yy.update("insert into CX_INT_STANDING (ORG_ID, PRODUCT_ID, ENTREPOT_ID, QUANTITY) values ('T1', 'N1', 'ST9', 30), ('T2', 'N1', 'ST9', 10)");
        yy.update("insert into CX_INDENT_APPLY (ROW_ID, SUPPLIER_ID, NATURE, INDENT_FLAG) values ('OA1', 'T1', '1', '3')");
        yy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, ACT_QUANTITY) values ('L1', 'OA1', 'N1', 15)");

        assertEquals(Map.of("P-N1", "25.0"), remaining(stock("1-YYCSP", "T1")));
    }

    /**
     * A gateway that refuses every token is asked once more with a new token, then answered as it is.
     */
    @Test
    void aGatewayThatRefusesEveryTokenIsAskedTwice() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Counts every call and answers each with HTTP 200 and errorCode 99, whatever token was
        // sent.
        refusing.createContext("/", exchange -> {
            calls.incrementAndGet();
            byte[] body = "{\"errorCode\":\"99\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            String url = "http://localhost:" + refusing.getAddress().getPort() + "/";
            assertNull(EasRequestHelper.getInstance().sendRequest(url, Map.of()));
            assertNull(RequestHelper.getInstance().sendRequest(url, Map.of()));
            // Two helpers, each asking once and then once more with a new token, make 4 calls in
            // total.
            assertEquals(4, calls.get());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            refusing.stop(0);
        }
    }
}
