package com.garlalin.stub.remote;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.util.Jsons;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for yxycrm-server's SQL API: runs the request's sql, its args bound in order, on the
 * YXY database.
 */
@RestController
@RequestMapping("/openApi")
public class SqlApiController {

    private final JdbcTemplate yxy;

    public SqlApiController(@Qualifier("yxy") JdbcTemplate yxy) {
        this.yxy = yxy;
    }

    @PostMapping({"/selectList", "/selectMiddleDataList"})
    public BaseResponse<List<Map<String, Object>>> selectList(@RequestBody BaseRequest<Map<String, Object>> body) {
        Map<String, Object> request = body.getRequest();
        return BaseResponse.success(Rows.of(yxy.queryForList(sql(request), args(request))));
    }

    /**
     * data holds page (1-based) of pageShow rows; seq is {"count": all rows}.
     */
    @PostMapping("/findByPage")
    public BaseResponse<List<Map<String, Object>>> findByPage(@RequestBody BaseRequest<Map<String, Object>> body) {
        Map<String, Object> request = body.getRequest();
        int page = Math.max(((Number) request.getOrDefault("page", 1)).intValue(), 1);
        int size = ((Number) request.getOrDefault("pageShow", 10)).intValue();
        Long count = yxy.queryForObject("select count(1) from (" + sql(request) + ") count_", Long.class, args(request));
        BaseResponse<List<Map<String, Object>>> response = BaseResponse.success(Rows.of(yxy.queryForList("select * from ("
                + sql(request) + ") page_ offset " + (page - 1) * size + " rows fetch next " + size + " rows only", args(request))));
        response.setSeq(Jsons.toJson(Collections.singletonMap("count", count)));
        return response;
    }

    @PostMapping("/execute")
    public BaseResponse<List<Map<String, Object>>> execute(@RequestBody BaseRequest<Map<String, Object>> body) {
        yxy.update(sql(body.getRequest()), args(body.getRequest()));
        return BaseResponse.success(Collections.emptyList());
    }

    private static String sql(Map<String, Object> request) {
        return (String) request.get("sql");
    }

    private static Object[] args(Map<String, Object> request) {
        List<?> args = (List<?>) request.get("args");
        return args == null ? new Object[0] : args.toArray();
    }
}
