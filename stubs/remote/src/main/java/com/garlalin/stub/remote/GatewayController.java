package com.garlalin.stub.remote;

import com.garlalin.util.Jsons;
import com.garlalin.util.UUIDUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the token-protected gateways: the token endpoint, EAS's stock query and ESB's
 * carrier query. A query runs "select &lt;sql&gt; from &lt;table&gt; &lt;where&gt;" on the
 * gateway database (EAS_STOCK, ESB_CARRIER); a token this stand-in did not issue gets errorCode 99.
 */
@RestController
public class GatewayController {

    private final JdbcTemplate gateway;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public GatewayController(@Qualifier("gateway") JdbcTemplate gateway) {
        this.gateway = gateway;
    }

    @PostMapping("/token")
    public Map<String, Object> token(@RequestParam String appId, @RequestParam String appSecret) {
        String token = UUIDUtils.getId();
        tokens.add(token);
        return answer("00", java.util.Collections.singletonMap("access_token", token));
    }

    @PostMapping("/easApi/queryAvailabilityInventory")
    public Map<String, Object> queryAvailabilityInventory(@RequestParam String jsonStr,
                                                          @RequestParam(name = "access_token", required = false) String token) {
        return query("EAS_STOCK", jsonStr, token);
    }

    @PostMapping("/wmsApi/queryCarrierInfo")
    public Map<String, Object> queryCarrierInfo(@RequestParam String jsonStr,
                                                @RequestParam(name = "access_token", required = false) String token) {
        return query("ESB_CARRIER", jsonStr, token);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> query(String table, String jsonStr, String token) {
        if (token == null || !tokens.contains(token)) {
            return answer("99", null);
        }
        Map<String, Object> param = Jsons.toBean(jsonStr, Map.class);
        int page = Math.max(((Number) param.getOrDefault("currentPage", 1)).intValue(), 1);
        int size = ((Number) param.getOrDefault("pageSize", 100)).intValue();
        String sql = "select " + param.get("sql") + " from " + table + " " + Objects.toString(param.get("where"), "")
                + " offset " + (page - 1) * size + " rows fetch next " + size + " rows only";
        return answer("00", Rows.of(gateway.queryForList(sql)));
    }

    private static Map<String, Object> answer(String errorCode, Object returnObject) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("errorCode", errorCode);
        answer.put("returnObject", returnObject);
        return answer;
    }
}
