/*
 * Exercises the /mainData queries of an org's partners, products and discounts on YXY. Each test
 * seeds rows for the wanted org, another org and a near match on one filter, then expects only the
 * row passing every filter; data unwraps the response and totals collects its paging figures.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * /mainData: partners, products and discounts of an org in the YXY database, 20 a page.
 */
class MainDataJobsTest extends BasesubjectTestSupport {

    private Map<?, ?> data(String path, Map<String, Object> request) {
        return (Map<?, ?>) post(path, request).get("data");
    }

    /**
     * page, pageAll, size and sizeAll, which the endpoints answer as strings.
     */
    private static List<Object> totals(Map<?, ?> data) {
        return List.of(data.get("page"), data.get("pageAll"), data.get("size"), data.get("sizeAll"));
    }

    @Test
    void partnersOfTheOrgWithTheirFilters() {
        String partner = "insert into CX_AWK_PARTNER (ROW_ID, NAME, CSN, MASTER_OU_ID, PARPARTNERID, STARTDATE, CREATE_DT) values (?, ?, ?, ?, ?, to_date('2026-01-02', 'yyyy-MM-dd'), sysdate)";
        yxy.update(partner, "P1", "Dealer One", "C1", "1-YXYCSP", "S1");
        yxy.update(partner, "P2", "Dealer Two", "C2", "1-YXYCSP", "S2");
        // P2 differs by parent and P3 by org, so only P1 should pass the filters.
        yxy.update(partner, "P3", "Dealer Three", "C3", "1-OTHER", "S1");

        Map<?, ?> data = data("/mainData/queryPartner", Map.of("orgId", "1-YXYCSP", "parentPartnerId", "S1"));

        assertEquals(List.of("1", "1", "1", "1"), totals(data));
        Map<?, ?> info = (Map<?, ?>) ((List<?>) data.get("infos")).get(0);
        // startDt comes back as text in yyyy-MM-dd HH:mm:ss form.
        assertEquals(List.of("P1", "Dealer One", "C1", "S1", "2026-01-02 00:00:00"),
                List.of(info.get("id"), info.get("name"), info.get("no"), info.get("parentPartnerId"), info.get("startDt")));
        // Without orgId the query fails with code 1 and a tip.
        Map<String, Object> noOrg = post("/mainData/queryPartner", Map.of("page", "1"));
        assertEquals(1, noOrg.get("code"));
        assertEquals(List.of("租户ID(orgId)不能为空"), ((Map<?, ?>) noOrg.get("data")).get("tips"));
    }

    @Test
    void productsOfTheOrgWithTheirFilters() {
        String product = "insert into CX_AWK_PRODUCT (ROW_ID, ORGID, NAME, PRODNO, PROD_BRAND, PRICE, CREATE_DT) values (?, ?, ?, ?, ?, ?, sysdate)";
        yxy.update(product, "PR1", "1-YXYCSP", "Vitamin C", "N1", "B1", 10.5);
        yxy.update(product, "PR2", "1-YXYCSP", "Calcium", "N2", "B2", 20);
        // PR3 shares brand B1 but belongs to another org; PR2 is in the org under brand B2.
        yxy.update(product, "PR3", "1-OTHER", "Zinc", "N3", "B1", 30);

        Map<?, ?> data = data("/mainData/queryProduct", Map.of("orgId", "1-YXYCSP", "brand", "B1"));

        assertEquals(List.of("1", "1", "1", "1"), totals(data));
        Map<?, ?> info = (Map<?, ?>) ((List<?>) data.get("infos")).get(0);
        // A price of 10.5 comes back unrounded.
        assertEquals(List.of("PR1", "N1", "B1", 10.5), List.of(info.get("id"), info.get("no"), info.get("brand"), info.get("price")));
    }

    @Test
    void discountsOfTheOrgWithTheirFiltersAndTheLinesOfOne() {
        String discount = "insert into CX_INT_REBATEMG (ROW_ID, ORGANIZATION_ID, DEALER_ID, REBATE_NO, REBATE_MONEY, STATE, CREATE_DT) values (?, '1-YXYCSP', ?, ?, ?, ?, sysdate)";
        // R2 fails the state filter and R3 the dealer filter, so only R1 is listed.
        yxy.update(discount, "R1", "P1", "RB1", 500, "1");
        yxy.update(discount, "R2", "P1", "RB2", 300, "0");
        yxy.update(discount, "R3", "P2", "RB3", 100, "1");
        String line = "insert into CX_INT_REBATE (ROW_ID, REBATE_ID, ORDER_NO, WITHHELD_MONEY, CREATE_DT) values (?, ?, ?, ?, sysdate)";
        yxy.update(line, "RL1", "R1", "NO1", 200);
        yxy.update(line, "RL2", "R2", "NO2", 100);

        // applyerId filters on DEALER_ID.
        Map<?, ?> list = data("/mainData/queryDiscountList", Map.of("orgId", "1-YXYCSP", "applyerId", "P1", "state", "1"));
        Map<?, ?> detail = data("/mainData/queryDiscountDetail", Map.of("ywId", "R1"));

        assertEquals(List.of("1", "1", "1", "1"), totals(list));
        Map<?, ?> info = (Map<?, ?>) ((List<?>) list.get("infos")).get(0);
        assertEquals(List.of("R1", "RB1", 500), List.of(info.get("id"), info.get("rebateNo"), info.get("rebateMoney")));
        // Only R1's line RL1 is in the detail; revokeDt comes back as an empty string, which
        // withoutNulls keeps, while null fields are dropped.
        assertEquals(List.of(Map.of("id", "RL1", "rebateId", "R1", "orderNo", "NO1", "withheldMoney", 200, "revokeDt", "")),
                ((List<?>) detail.get("infos")).stream().map(i -> withoutNulls(i)).toList());
        // A detail query without ywId answers a tip instead of lines.
        assertEquals(List.of("折让ID(ywId)不能为空"), data("/mainData/queryDiscountDetail", Map.of("orgId", "1-YXYCSP")).get("tips"));
    }
}
