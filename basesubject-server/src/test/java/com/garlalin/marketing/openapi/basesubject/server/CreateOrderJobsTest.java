/*
 * Drives the /order endpoints against the YXY database with the base data of orders.sql, adding,
 * pricing, querying and updating orders. order builds a request for dealer P1 from pairs of
 * product number and quantity, and prices reads back the unit price stored for each product of an
 * order, so each test compares what the endpoint answered with the lines it wrote.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlalin.marketing.openapi.basesubject.server.common.RequestHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Add, query and update an order through /order, on the YXY database.
 */
class CreateOrderJobsTest extends BasesubjectTestSupport {

    /**
     * Takes arguments in pairs, number then quantity: order("N1", "2", "N2", "1") gives two lines;
     * an odd count throws ArrayIndexOutOfBoundsException on the last quantity.
     */
    private Map<String, Object> order(String... noQuantities) {
        Map<String, Object> request = new HashMap<>(Map.of("orgId", "1-YXYCSP", "partnerId", "P1", "userId", "U1", "addressId", "A1"));
        List<Map<String, String>> products = new java.util.ArrayList<>();
        for (int i = 0; i < noQuantities.length; i += 2) {
            products.add(Map.of("no", noQuantities[i], "type", "PRODUCT", "quantity", noQuantities[i + 1]));
        }
        request.put("products", products);
        return request;
    }

    /**
     * Keys each line's SUPPLY_PRICE by PRODUCT_ID as a double, whatever Number type the driver
     * returns; a product on two lines keeps the last one read.
     */
    private Map<String, Object> prices(Object orderId) {
        Map<String, Object> prices = new HashMap<>();
        yxy.queryForList("select PRODUCT_ID, SUPPLY_PRICE from CX_INDENT_LINE where INDENT_APPLY_ID = ?", orderId)
                .forEach(line -> prices.put((String) line.get("PRODUCT_ID"), ((Number) line.get("SUPPLY_PRICE")).doubleValue()));
        return prices;
    }

    @Test
    void addOrderSavesADraftPricedByContractRateOrCustomerAdjustment() {
        load(yxy, "orders.sql");

        Map<?, ?> data = (Map<?, ?>) post("/order/addOrder", order("N1", "2", "N2", "1")).get("data");

        assertEquals("创建成功", data.get("message"));
        // 220 is 2 × 90 for PR1 plus 1 × 40 for PR2, the prices asserted on the next line.
        assertEquals(220.0, data.get("totalMoney"));
        assertEquals(Map.of("PR1", 90.0, "PR2", 40.0), prices(data.get("id")));
        // The order is saved as a draft, INDENT_FLAG 0, the state updateOrder requires below.
        assertEquals(Map.of("INDENT_FLAG", "0", "PROVINCE", "北京", "CONTACTS", "Li Si"),
                yxy.queryForMap("select INDENT_FLAG, PROVINCE, CONTACTS from CX_INDENT_APPLY where ROW_ID = ?", data.get("id")));
    }

    @Test
    void addOrderChecksGiveTheirErrorsAndSaveNothing() {
        load(yxy, "orders.sql");
        Map<String, Object> request = order("N9", "1");
        // With both address A9 and product N9 wrong, only the address error comes back; correcting
        // it below exposes the product error.
        request.put("addressId", "A9");

        Map<String, Object> body = post("/order/addOrder", request);

        assertEquals(1, body.get("code"));
        assertEquals(List.of("该经销商地址ID(A9),不存在"), ((Map<?, ?>) body.get("data")).get("tips"));
        request.put("addressId", "A1");
        assertEquals(List.of("该产品不存在(N9),产品类型(PRODUCT)"), ((Map<?, ?>) post("/order/addOrder", request).get("data")).get("tips"));
        // Moving every contract's window into the past leaves dealer P1 with no effective
        // contract.
        yxy.update("update CX_PACT_MAIN set START_DATE = sysdate - 60, END_DATE = sysdate - 30");
        assertEquals(List.of("该经销商(P1)没有生效的合同,不能创建订单"), ((Map<?, ?>) post("/order/addOrder", order("N1", "1")).get("data")).get("tips"));
        assertEquals(0, yxy.queryForObject("select count(*) from CX_INDENT_APPLY", Integer.class));
    }

    /**
     * A customer adjustment outranks a channel one for the same product; a brand rate of the
     * contract outranks its settle rate; a product sub-type rate outranks both. An adjustment
     * without a price moves the rate by its discount and adds its markup.
     */
    @Test
    void pricingPrecedence() {
        load(yxy, "orders.sql");
        yxy.update("insert into CX_PRICE_ADJUST (ROW_ID, ORG_ID, CONTROL_SCOPE, START_DATE, CREATE_DT) values ('ADJ2', '1-YXYCSP', 'channel', sysdate - 1, sysdate)");
        // A channel-scope price of 45 for PR2; PR2 still comes out at 40 because a customer
        // adjustment outranks it.
        yxy.update("insert into CX_PR_ADJDETAIL (ROW_ID, ADJUSTMENT_ID, PRODUCT_ID, CHANNEL_ID, START_DATE, PRICE) values ('AD2', 'ADJ2', 'PR2', 'C1', sysdate - 1, 45)");
        // Puts every product, PR1 and PR2 included, under brand B1.
        yxy.update("update CX_AWK_PRODUCT set PROD_BRAND = 'B1'");
        // Gives brand B1 a rate of 70 on contract C1, which outranks the contract's settle rate
        // and prices PR1 at 70.
        yxy.update("insert into CX_PACT_BRAND (PACT_ID, BRAND, SETTLE_RATE) values ('C1', 'B1', 70)");
        yxy.update("insert into CX_AWK_PRODUCT (ROW_ID, ORGID, NAME, PRODNO, ORDERPRODTYPE, PRICE, PROD_BRAND, SUBTYPE, STATUS) values ('PR3', '1-YXYCSP', 'Zinc', 'N3', 'PRODUCT', 10, 'B1', 'S1', 'Active')");
        yxy.update("insert into CX_DISTRIBU_REL (PRODUCT_ID, PARTNER_ID, SUPPLIER_ID) values ('PR3', 'P1', '1-YXYCSP')");
        // Sub-type S1 carries a rate of 50 in LOW, which outranks brand B1's 70 for PR3.
        yxy.update("insert into CX_AWK_LIST_OF_VALUE (TYPE, KEY, LOW, ACTIVE_FLG) values ('TCBJ_PRODUCT_SUB_TYPE', 'S1', '50', 'Y')");
        // An adjustment with no price: discount 10 moves PR3's rate from 50 to 60, 60% of the list
        // price 10 is 6, and markup 1 makes 7.
        yxy.update("insert into CX_PR_ADJDETAIL (ROW_ID, ADJUSTMENT_ID, PRODUCT_ID, CHANNEL_ID, START_DATE, DISCOUNT, MARKUP) values ('AD3', 'ADJ2', 'PR3', 'C1', sysdate - 1, 10, 1)");

        Map<?, ?> data = (Map<?, ?>) post("/order/addOrder", order("N1", "1", "N2", "1", "N3", "2")).get("data");

        assertEquals(Map.of("PR1", 70.0, "PR2", 40.0, "PR3", 7.0), prices(data.get("id")));
        // The line total is quantity 2 × 7 = 14.
        assertEquals(14.0, yxy.queryForObject("select ROW_MONEY from CX_INDENT_LINE where PRODUCT_ID = 'PR3'", Double.class));
    }

    @Test
    void queryOrderAnswersLinesTimelineAndEsbLogisticsAfterATokenRefresh() {
        load(yxy, "orders.sql");
        // YYNO YY100 is what ties the order to the ESB_CARRIER row in the gateway database.
        yxy.update("insert into CX_INDENT_APPLY (ROW_ID, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID, INDENT_FLAG, YYNO, AMOUNT_SUMMARY) values ('OA1', 'P1', '1-YXYCSP', '1-YXYCSP', '5', 'YY100', 180)");
        yxy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, PRODUCT_NO, MEASURE, QUANTITY, SUPPLY_PRICE) values ('L1', 'OA1', 'PR1', 'N1', 'BOX', 2, 90)");
        yxy.update("insert into CX_INDENT_APPLY_LOCUS (ORDER_ID, HANDLE_DT, REMARK) values ('OA1', to_date('2026-12-01 09:00:00', 'yyyy-MM-dd HH24:mi:ss'), '审批通过')");
        gateway.update("insert into ESB_CARRIER (EXTEND_C5, STATUS, OPER_INFO, OPER_ADDR, OPER_TIME) values ('YY100', '2', '已签收', '北京', '2026-12-03 10:00:00')");
        // Swaps the cached token of the RequestHelper singleton for a stale value, so the call has
        // to refresh it, as the test name says.
        ReflectionTestUtils.setField(RequestHelper.getInstance(), "token", "expired");

        Map<?, ?> data = (Map<?, ?>) post("/order/queryOrder", Map.of("ywId", "OA1")).get("data");

        assertEquals(180.0, data.get("totalMoney"));
        assertEquals(List.of(Map.of("productId", "PR1", "productName", "Vitamin C", "productNo", "N1", "unitCode", "箱", "quantity", 2.0,
                "price", 90.0, "type", "PRODUCT")), ((List<?>) data.get("products")).stream().map(p -> withoutNulls(p)).toList());
        // Carrier entries come first, as details, address and time, then the order's own timeline
        // remarks with their handling time.
        assertEquals(List.of("详情:已签收 地址:北京 时间:2026-12-03 10:00:00", "审批通过 2026-12-01 09:00:00"), data.get("logitic"));
    }

    @Test
    void updateOrderReplacesADraftsLinesAndTotalsButNotAnotherStatesOrder() {
        load(yxy, "orders.sql");
        // A draft, INDENT_FLAG 0, created by U1, the user the request sends.
        yxy.update("insert into CX_INDENT_APPLY (ROW_ID, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID, INDENT_FLAG, CREATOR_ID, AMOUNT_SUMMARY) values ('OA1', 'P1', '1-YXYCSP', '1-YXYCSP', '0', 'U1', 90)");
        yxy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, QUANTITY, SUPPLY_PRICE) values ('L1', 'OA1', 'PR1', 1, 90)");
        Map<String, Object> request = new HashMap<>(order("N2", "3"));
        request.put("ywId", "OA1");

        Map<?, ?> data = (Map<?, ?>) post("/order/updateOrder", request).get("data");

        // 3 × 40 = 120: the PR1 line is replaced rather than added to.
        assertEquals(120.0, data.get("totalMoney"));
        assertEquals(Map.of("PR2", 40.0), prices("OA1"));
        // INDENT_FLAG 4 is not a draft, so the same request is now refused; contains allows other
        // tips beside it.
        yxy.update("update CX_INDENT_APPLY set INDENT_FLAG = '4'");
        assertTrue(((List<?>) ((Map<?, ?>) post("/order/updateOrder", request).get("data")).get("tips")).contains("该订单(OA1)非草稿状态,不能更新操作!"));
    }
}
