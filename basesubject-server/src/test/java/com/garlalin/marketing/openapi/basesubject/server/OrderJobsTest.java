/*
 * Drives the /order endpoints through post against two databases, yy and yxy, which each test
 * seeds itself, mostly by loading orders.sql into yxy and inserting CX_INDENT_APPLY rows with
 * ORDER or with its own statements. Each test then compares the response's code, data or tips with
 * expected values. The approval test also checks the changed order flag, the message on the order
 * apply queue and the CX_MQ_LOG row. Where a lookup spans both databases, the same key is seeded
 * in each, so the answer shows which database wins.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The order queries and the balance approval through /order, on the YY and YXY databases.
 */
class OrderJobsTest extends BasesubjectTestSupport {

    /**
     * Reads back what the balance approval publishes, so the test sees the message itself and not
     * only its log row.
     */
    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Used only to purge the order apply queue before approval, so a message left by an earlier
     * run cannot be the one received.
     */
    @Autowired
    private AmqpAdmin amqpAdmin;

    /**
     * Queue named by the order.apply.queue property; the approval test expects the approved order
     * to be published on it.
     */
    @Value("${order.apply.queue}")
    private String orderApplyQueue;

    /**
     * Binds, in order, ROW_ID, INDENT_NUMBER, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID and
     * INDENT_FLAG, with NATURE fixed at '1'; the dealer id is what the responses call applyerId.
     */
    private static final String ORDER = "insert into CX_INDENT_APPLY (ROW_ID, INDENT_NUMBER, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID, INDENT_FLAG, NATURE) values (?, ?, ?, ?, ?, ?, '1')";

    @Test
    void ordersByIndentNumberAreFoundInYyElseYxyAndUnknownNumbersComeBackWithTheirMessage() {
        load(yxy, "orders.sql");
        yy.update(ORDER, "Y1", "NO1", "P1", "1-YYCSP", "1-YYCSP", "5");
        yxy.update(ORDER, "X1", "NO1", "P9", "1-YXYCSP", "1-YXYCSP", "5");
        yxy.update(ORDER, "X2", "NO2", "P1", "1-YXYCSP", "1-YXYCSP", "5");

        Map<String, Object> body = post("/order/queryOrderByIndentNumberAndOrgId", Map.of("indentNumber", "NO1, N O2,NO3"));

        assertEquals(List.of(
                Map.of("indentNumber", "NO1", "supplierId", "1-YYCSP", "applyerId", "P1", "applyerTenantId", "T-P1", "distributorTenantId", ""),
                Map.of("indentNumber", "NO2", "supplierId", "1-YXYCSP", "applyerId", "P1", "applyerTenantId", "T-P1", "distributorTenantId", ""),
                Map.of("indentNumber", "NO3", "message", "系统中找不到此订单号！")),
                ((List<?>) body.get("data")).stream().map(o -> withoutNulls(o)).toList());
        // When the only number asked for is unknown, the whole call fails with code 500 and the
        // message key instead of returning a list.
        Map<String, Object> none = post("/order/queryOrderByIndentNumberAndOrgId", Map.of("indentNumber", "NO8"));
        assertEquals(500, none.get("code"));
        assertEquals("order.not.exist", none.get("message"));
    }

    @Test
    void sentOrdersOfTheApplyersComeFromBothDatabasesWithinTheDates() {
        load(yxy, "orders.sql");
        // SUPPLIER_ID is fixed to 'S' and INDENT_DATE is parsed from a yyyy-MM-dd string, so the
        // rows differ only in id, number, dealer, organization, flag and date.
        String sent = "insert into CX_INDENT_APPLY (ROW_ID, INDENT_NUMBER, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID, INDENT_FLAG, INDENT_DATE) values (?, ?, ?, 'S', ?, ?, to_date(?, 'yyyy-MM-dd'))";
        yy.update(sent, "Y1", "NO1", "P1", "1-YXYCSP", "5", "2026-12-05");
        yxy.update(sent, "X1", "NO2", "P2", "1-OTHER", "6", "2026-12-06");
        yxy.update(sent, "X2", "NO3", "P1", "1-YXYCSP", "2", "2026-12-06");
        yxy.update(sent, "X3", "NO4", "P1", "1-YXYCSP", "6", "2026-11-06");

        Map<String, Object> body = post("/order/querySendedOrderBySupplierId",
                Map.of("applyerId", List.of("P1", "P2", "P1"), "startDate", "2026-12-01", "endDate", "2026-12-31"));

        assertEquals(List.of(
                Map.of("indentNumber", "NO1", "applyerId", "P1", "supplierId", "S", "isOrg", "1", "orderStatus", "已发货"),
                Map.of("indentNumber", "NO2", "applyerId", "P2", "supplierId", "S", "isOrg", "0", "orderStatus", "已收货")), body.get("data"));
    }

    @Test
    void orderHeadPagesTheOrgsYxyOrdersTwentyAPageWithTheirFiltersAndTotals() {
        load(yxy, "orders.sql");
        // H2's system_range yields X = 1..21, giving ids X1..X21 with CREATE_DT X days before now;
        // because the only row on page 2 is X21, the oldest, the pages run newest first.
        yxy.update("insert into CX_INDENT_APPLY (ROW_ID, DEALER_ID, SUPPLIER_ID, ORGANIZATION_ID, INDENT_FLAG, CREATE_DT)"
                + " select 'X' || X, 'P1', '1-YXYCSP', '1-YXYCSP', '0', dateadd('DAY', -X, sysdate) from system_range(1, 21)");
        yxy.update(ORDER, "Y1", "NO1", "P2", "1-YXYCSP", "1-YXYCSP", "0");

        Map<?, ?> data = (Map<?, ?>) post("/order/queryOrderHead", Map.of("orgId", "1-YXYCSP", "applyerId", "P1", "page", "2")).get("data");

        assertEquals(Map.of("page", "2", "pageAll", "2", "size", "1", "sizeAll", "21", "sizeShow", "20"),
                Map.of("page", data.get("page"), "pageAll", data.get("pageAll"), "size", data.get("size"), "sizeAll", data.get("sizeAll"), "sizeShow", data.get("sizeShow")));
        Map<?, ?> info = (Map<?, ?>) ((List<?>) data.get("infos")).get(0);
        // partnerName, clientAppNo and orgName are not inserted by this test, so they depend on
        // the rows loaded with orders.sql.
        assertEquals(List.of("X21", "Dealer One", "EXT1", "YXY org"), List.of(info.get("id"), info.get("partnerName"), info.get("clientAppNo"), info.get("orgName")));
        // Without orgId the call answers code 1 and lists the validation tip in data, rather than
        // failing with 500.
        Map<String, Object> noOrg = post("/order/queryOrderHead", Map.of("page", "1"));
        assertEquals(1, noOrg.get("code"));
        assertEquals(List.of("租户ID(orgId)不能为空"), ((Map<?, ?>) noOrg.get("data")).get("tips"));
    }

    @Test
    void orderDetailFindsTheOrderByIdOrNumberWithItsLinesAndProducts() {
        load(yxy, "orders.sql");
        yxy.update(ORDER, "X1", "NO1", "P1", "1-YXYCSP", "1-YXYCSP", "3");
        yxy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, PRODUCT_NO, MEASURE, QUANTITY) values ('L1', 'X1', 'PR1', 'N1', 'BOX', 2)");
        yxy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, PRODUCT_NO, QUANTITY) values ('L2', 'X1', 'PR2', 'N2', 1)");
        // PR2 is not inserted here, so this clears the EASNO that the loaded data gives it.
        yxy.update("update CX_AWK_PRODUCT set EASNO = null where ROW_ID = 'PR2'");

        Map<?, ?> data = (Map<?, ?>) post("/order/queryOrderDetail", Map.of("ywId", "NO1")).get("data");

        assertEquals("X1", data.get("id"));
        assertEquals(List.of(Map.of("id", "L1", "productId", "PR1", "productName", "Vitamin C", "productNo", "N1", "unitCode", "箱",
                "quantity", 2.0, "type", "PRODUCT", "easNo", "E1"), Map.of("id", "L2", "productId", "PR2", "productName", "Calcium",
                "productNo", "N2", "quantity", 1.0, "type", "PRODUCT")), ((List<?>) data.get("products")).stream().map(p -> withoutNulls(p)).toList());
        // An unknown ywId answers with a tips list whose message embeds the number asked for.
        assertEquals(List.of("该订单(NO9)不存在,或者已经被删除!"), ((Map<?, ?>) post("/order/queryOrderDetail", Map.of("ywId", "NO9")).get("data")).get("tips"));
    }

    @Test
    void freeGiftBalanceIsTheBalanceLessWhatOpenOrdersUse() {
        load(yxy, "orders.sql");
        yxy.update("insert into CX_FREE_BALANCE (APPLYER_ID, SUPPLIER_ID, INIT_AMOUNT, EXTEND_AMOUNT, USE_AMOUNT) values ('P1', '1-YXYCSP', 1000, 200, 350)");
        // Binds ROW_ID, INDENT_FLAG, FREE_GIFT_MONEY and FREE_GIFT_ORDER; the dealer and supplier
        // are fixed to the balance row's pair.
        String used = "insert into CX_INDENT_APPLY (ROW_ID, DEALER_ID, SUPPLIER_ID, INDENT_FLAG, FREE_GIFT_MONEY, FREE_GIFT_ORDER) values (?, 'P1', '1-YXYCSP', ?, ?, ?)";
        yxy.update(used, "X1", "2", 100, 30);
        yxy.update(used, "X2", "2", 50, 80);
        yxy.update(used, "X3", "3", 100, 0);

        Map<?, ?> data = (Map<?, ?>) post("/order/queryFreeGift", Map.of("orgId", "1-YXYCSP", "partnerId", "P1")).get("data");

        assertEquals(Map.of("totalFreeGiftBalance", 780.0, "canuseFreeGiftBalance", 780.0), data.get("infos"));
    }

    @Test
    void balanceApprovalMovesAnApprovedOrderToState4AndPublishesIt() {
        load(yxy, "orders.sql");
        yxy.update(ORDER, "X1", "NO1", "P1", "1-YXYCSP", "1-YXYCSP", "3");
        yxy.update(ORDER, "X2", "NO2", "P1", "1-YXYCSP", "1-YXYCSP", "0");
        yxy.update("insert into CX_INDENT_LINE (ROW_ID, INDENT_APPLY_ID, PRODUCT_ID, QUANTITY) values ('L1', 'X1', 'PR1', 2)");
        // false makes the call wait until the purge is done, so nothing stale is left when the
        // approval publishes.
        amqpAdmin.purgeQueue(orderApplyQueue, false);

        Map<?, ?> data = (Map<?, ?>) post("/order/saveBalanceApprove", Map.of("orgId", "1-YXYCSP", "id", "X1")).get("data");

        assertEquals("操作成功", data.get("message"));
        // Approval moves X1 from flag 3 to flag 4.
        assertEquals("4", yxy.queryForObject("select INDENT_FLAG from CX_INDENT_APPLY where ROW_ID = 'X1'", String.class));
        // Waits up to 5000 ms; receive returns null if nothing arrives, and the next line then
        // throws, which fails the test.
        Message message = rabbitTemplate.receive(orderApplyQueue, 5000);
        String json = new String(message.getBody(), java.nio.charset.StandardCharsets.UTF_8);
        // The JSON is matched by substrings, so field order and any other fields do not matter.
        assertTrue(json.contains("\"id\":\"X1\"") && json.contains("\"productId\":\"PR1\""), json);
        // queryForMap demands exactly one row, so a second log row would also fail here; MQ_MSG
        // must equal the published body exactly.
        assertEquals(Map.of("MQ_TYPE", "PROVIDER", "PROC_RES", "1", "MQ_MSG", json),
                yxy.queryForMap("select MQ_TYPE, PROC_RES, MQ_MSG from CX_MQ_LOG"));
        assertEquals(List.of("当前订单状态不能进行财务审批"),
                ((Map<?, ?>) post("/order/saveBalanceApprove", Map.of("orgId", "1-YXYCSP", "no", "NO2")).get("data")).get("tips"));
        assertEquals(List.of("该订单(NO9)不存在,或者已经被删除!"),
                ((Map<?, ?>) post("/order/saveBalanceApprove", Map.of("orgId", "1-YXYCSP", "no", "NO9")).get("data")).get("tips"));
    }

    @Test
    void oaSheetOfAnOrderComesFromYyElseYxyWithItsProductsEasNumbersAndState() {
        String head = "insert into CX_AWK_OA_HEAD_SHEET (ROW_ID, STOREID, STORETYPE, TENANTID, DT, STATUS, CLAIM_STATUS, TCBH_SHIPPING_ORDER)"
                + " values (?, ?, 'CLAIM', 'T1', to_date('2026-12-01 10:20:30', 'yyyy-MM-dd HH24:mi:ss'), ?, '1', ?)";
        String item = "insert into CX_AWK_OA_ITEM_SHEET (P_ID, PRODUCT_ID, PRODUCT_NUMBER, BATCH_NUM) values (?, ?, ?, 'B1')";
        yy.update(head, "H1", "O1", "7", "EAS-9");
        // O2's TCBH_SHIPPING_ORDER is null, while O1 in yy carries EAS-9.
        yxy.update(head, "H2", "O2", "1", null);
        yxy.update(item, "H2", "PR1", "2");
        yxy.update(item, "H2", "PR2", "3");
        yxy.update("insert into CX_AWK_PRODUCT (ROW_ID, EASNO) values ('PR1', 'E1'), ('PR2', 'E2')");

        assertEquals(List.of("1", "4"), List.of(post("/order/queryOaSheetOrder", Map.of("orderId", "O1")).get("seq"),
                ((Map<?, ?>) post("/order/queryOaSheetOrder", Map.of("orderId", "O1")).get("data")).get("state")));
        Map<String, Object> body = post("/order/queryOaSheetOrder", Map.of("orderId", "O2"));
        Map<?, ?> data = (Map<?, ?>) body.get("data");
        assertEquals(List.of("O2", "T1", "2026-12-01 10:20:30", "3", "CLAIM"),
                List.of(data.get("orderId"), data.get("orgId"), data.get("subDate"), data.get("state"), data.get("type")));
        assertEquals(List.of(Map.of("productId", "E1", "batch", "B1", "size", "2"), Map.of("productId", "E2", "batch", "B1", "size", "3")), data.get("products"));
        assertEquals("-1", post("/order/queryOaSheetOrder", Map.of("orderId", "O9")).get("seq"));
    }
}
