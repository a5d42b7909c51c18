package com.garlalin.stub.remote;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for marketing-auth-server: the resources of the request's system, from the
 * AUTH_FUNCTION table of the gateway database.
 */
@RestController
public class AuthController {

    private final JdbcTemplate gateway;

    public AuthController(@Qualifier("gateway") JdbcTemplate gateway) {
        this.gateway = gateway;
    }

    @PostMapping("/auth-server/terms/getTotalFunctionInfo")
    public BaseResponse<List<Map<String, Object>>> getTotalFunctionInfo(@RequestBody BaseRequest<Map<String, Object>> body) {
        Object systemId = body.getRequest() == null ? null : body.getRequest().get("systemId");
        return BaseResponse.success(gateway.queryForList("select RS_ID \"rsId\", RS_CODE \"rsCode\", RS_TYPE \"rsType\", RS_NAME \"rsName\","
                + " RS_URL \"rsUrl\", PERMS \"perms\" from AUTH_FUNCTION where SYSTEM_ID = ?", systemId));
    }
}
