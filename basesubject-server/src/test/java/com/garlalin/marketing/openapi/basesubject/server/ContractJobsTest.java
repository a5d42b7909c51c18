/*
 * Drives /contract/createContractAndPartner end to end and checks the rows it leaves in the YY and
 * YXY databases. request builds one full payload, which tests then alter; each test seeds only the
 * list-of-value or contract rows it needs, posts, and counts or reads back rows. The cases cover a
 * new cooperation in either database, a supplementary agreement that replaces a contract's child
 * rows, and input errors that leave the database empty.
 */
package com.garlalin.marketing.openapi.basesubject.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * /contract/createContractAndPartner: a dealer and its contract synced from outside, into YY for the
 * yycsp org and into YXY for the others.
 */
class ContractJobsTest extends BasesubjectTestSupport {

    /**
     * Seeds the ADDR_TYPE entry that turns the text 收货地址 sent in the address into the key SHIP
     * stored in CX_DL_ADDRESS.
     */
    private static final String ADDRESS_TYPE = "insert into CX_AWK_LIST_OF_VALUE (TYPE, KEY, TEXTS, ACTIVE_FLG) values ('ADDR_TYPE', 'SHIP', '收货地址', 'Y')";

    /**
     * A mutable HashMap, so tests can replace a section or put a null orgId, which Map.of would
     * refuse.
     */
    private static Map<String, Object> request(String orgId, String model) {
        Map<String, Object> request = new HashMap<>();
        request.put("orgId", orgId);
        request.put("model", model);
        request.put("partner", Map.of("name", "Dealer One", "shortName", "D1", "no", "NO-1", "startDt", "2026-01-01"));
        request.put("address", List.of(Map.of("addressTypeCode", "收货地址", "address", "Road 1", "contactCode", "Li Si", "contactPhone", "139")));
        request.put("contract", Map.of("pactNo", "HT-1", "pactName", "Contract 1", "signDate", "2026-01-01",
                "startDate", "2026-01-01", "endDate", "2026-12-31", "settleRate", "90"));
        // m1 and m2 are 10 and 20.5, so the stored alls is expected to be 30.5.
        request.put("contractTarget", List.of(Map.of("type", "汤臣倍健", "year", "2026", "m1", "10", "m2", "20.5")));
        request.put("contractTargetFund", List.of(Map.of("type", "品牌基金", "point", "1", "ratio", "2")));
        request.put("contractPromotion", List.of());
        request.put("contractPersonnel", List.of());
        request.put("contractMarket", List.of());
        request.put("contractTicketOpen", Map.of("pno", "TAX-1", "bank", "Bank", "no", "6222"));
        return request;
    }

    private static int count(JdbcTemplate db, String table) {
        return db.queryForObject("select count(*) from " + table, Integer.class);
    }

    @Test
    void newCooperationForAYyOrgWritesTheDealerItsAddressTheContractAndItsRowsIntoYy() {
        yy.update(ADDRESS_TYPE);

        // 1-YYCSP routes to YY, as the zero YXY dealer count below confirms.
        Map<?, ?> data = (Map<?, ?>) post("/contract/createContractAndPartner", request("1-YYCSP", "新合作")).get("data");

        // The new dealer is found by its no and its parent, the org of the request.
        String partnerId = yy.queryForObject("select ROW_ID from CX_DEALER where NO = 'NO-1' and PARENT_PARTNER_ID = '1-YYCSP'", String.class);
        assertEquals(Map.of("partnerId", partnerId, "orgId", "1-YYCSP", "no", "NO-1", "message", "操作成功", "tips", List.of()), data);
        // H2 answers column labels in upper case, hence DEFPERPHONE for the DefPerPhone column.
        assertEquals(Map.of("ADDRESS_TYPE_CODE", "SHIP", "ADRESS", "Road 1", "DEFPERPHONE", "139"),
                yy.queryForMap("select ADDRESS_TYPE_CODE, ADRESS, DefPerPhone from CX_DL_ADDRESS where PARTNER_ID = ?", partnerId));
        String contractId = yy.queryForObject("select ROW_ID from CX_PACT_MAIN where PACT_NO = 'HT-1' and FIRST__PARTY = '1-YYCSP' and SECOND_PARTY = ?", String.class, partnerId);
        assertEquals(30.5, yy.queryForObject("select alls from cx_contract_target where PACT_MAIN_ID = ?", Double.class, contractId));
        // One fund row, one ticket-open row and one UPDATE_RECORD row in YY, and no dealer in YXY.
        assertEquals(List.of(1, 1, 1, 0), List.of(count(yy, "cx_contract_promotion_fund"), count(yy, "cx_contract_ticket_open"),
                count(yy, "UPDATE_RECORD"), count(yxy, "CX_DEALER")));
    }

    @Test
    void newCooperationForAYxyOrgWritesIntoYxy() {
        // The address type is seeded in YXY this time, because a non-yycsp org writes there.
        yxy.update(ADDRESS_TYPE);
        Map<String, Object> request = request("1-YXYCSP", "新合作");
        // YXY also takes a contractPromotion row, counted below in cx_contract_promotion.
        request.put("contractPromotion", List.of(Map.of("type1", "重点品种", "type2", "胶原蛋白系列", "year", "2026", "m1", "5")));

        assertEquals(0, post("/contract/createContractAndPartner", request).get("code"));

        // YXY records the update in CX_UPDATE_RECORD, a different table from UPDATE_RECORD in YY.
        assertEquals(List.of(1, 1, 1, 1, 1, 0), List.of(count(yxy, "CX_DEALER"), count(yxy, "CX_PACT_MAIN"), count(yxy, "cx_contract_target"),
                count(yxy, "cx_contract_promotion"), count(yxy, "CX_UPDATE_RECORD"), count(yy, "CX_DEALER")));
    }

    @Test
    void supplementReplacesTheChildRowsOfTheExistingContract() {
        // An existing contract C1 found by pact number HT-1 and first party 1-YXYCSP; its
        // SECOND_PARTY P1 has no dealer row.
        yxy.update("insert into CX_PACT_MAIN (ROW_ID, PACT_NO, FIRST__PARTY, SECOND_PARTY) values ('C1', 'HT-1', '1-YXYCSP', 'P1')");
        // An old target for 2025, which the supplement is expected to replace with the 2026 one
        // sent.
        yxy.update("insert into cx_contract_target (ROW_ID, PACT_MAIN_ID, target_type, year) values ('T0', 'C1', '健力多', '2025')");
        yxy.update("insert into cx_contract_personnel (ROW_ID, pid, type) values ('PS0', 'C1', 'old')");

        assertEquals(0, post("/contract/createContractAndPartner", request("1-YXYCSP", "签订补充协议")).get("code"));

        // Only the sent target is left under C1; the 2025 row is gone.
        assertEquals(List.of(Map.of("TARGET_TYPE", "汤臣倍健", "YEAR", "2026")), yxy.queryForList("select target_type, year from cx_contract_target where PACT_MAIN_ID = 'C1'"));
        // The personnel count stays at one, so the empty contractPersonnel list left PS0 standing,
        // and a supplement creates no dealer.
        assertEquals(List.of(1, 0), List.of(count(yxy, "cx_contract_personnel"), count(yxy, "CX_DEALER")));
        Map<String, Object> unknown = request("1-YXYCSP", "签订补充协议");
        // HT-9 matches no contract, which comes back as a tip rather than a new contract.
        unknown.put("contract", Map.of("pactNo", "HT-9"));
        assertEquals(List.of("合同主表[合同编号(HT-9),该合同编号在csp系统查询不到主档合同信息"),
                ((Map<?, ?>) post("/contract/createContractAndPartner", unknown).get("data")).get("tips"));
    }

    @Test
    void verifyDataErrorsComeBackWithoutWritingAnything() {
        // A null orgId, possible only because request builds a HashMap.
        Map<String, Object> noOrg = request(null, "新合作");
        Map<String, Object> badModel = request("1-YXYCSP", "续签");
        Map<String, Object> badEnum = request("1-YXYCSP", "新合作");
        // priceDecimalDigits 5 falls outside the allowed 0, 1 and 2.
        badEnum.put("partner", Map.of("name", "Dealer One", "shortName", "D1", "no", "NO-1", "startDt", "2026-01-01", "priceDecimalDigits", "5"));

        Map<String, Object> body = post("/contract/createContractAndPartner", noOrg);

        // code 1 marks a failed check, against 0 for success in the other tests.
        assertEquals(1, body.get("code"));
        assertEquals(List.of("orgId不能为空"), ((Map<?, ?>) body.get("data")).get("tips"));
        assertEquals(List.of("model数据更新模式填写有误,只能为[新合作,签订补充协议]"),
                ((Map<?, ?>) post("/contract/createContractAndPartner", badModel).get("data")).get("tips"));
        assertEquals(List.of("经销商[价格小数位,priceDecimalDigits]枚举值填写有误,只能为[0,1,2]"),
                ((Map<?, ?>) post("/contract/createContractAndPartner", badEnum).get("data")).get("tips"));
        // None of the three failed requests wrote a dealer or a contract to YXY.
        assertEquals(List.of(0, 0), List.of(count(yxy, "CX_DEALER"), count(yxy, "CX_PACT_MAIN")));
    }
}
