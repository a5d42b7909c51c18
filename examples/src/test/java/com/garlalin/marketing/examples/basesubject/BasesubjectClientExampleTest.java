/*
 * Boots the Spring context of BasesubjectClientExample with discovery pointing
 * marketing-openapi-basesubject-server at localhost port 9. It then calls CspUserClient once and
 * checks the response its fallback builds.
 */
package com.garlalin.marketing.examples.basesubject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.framework.errorcode.common.ResponseCode;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CspUserInfoResponse;
import com.garlalin.marketing.openapi.basesubject.client.service.CspUserClient;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * With the basesubject server down (nothing listens on port 9), CspUserClient answers its
 * fallback's maintenance failure instead of throwing.
 */
@SpringBootTest(properties = "spring.cloud.discovery.client.simple.instances.marketing-openapi-basesubject-server[0].uri=http://localhost:9")
class BasesubjectClientExampleTest {

    @Autowired
    private CspUserClient cspUserClient;

    @Test
    void clientAnswersItsFallbacksMaintenanceFailureWhenTheServerIsDown() {
        BaseRequest<List<String>> request = new BaseRequest<>();
        request.setRequest(List.of("U1"));

        BaseResponse<List<CspUserInfoResponse>> response = cspUserClient.checkUserInnerByUserIds(request);

        // MAINTENANCE_CODE is 503; the message is the key itself, not a translated text, and no
        // data is returned.
        assertEquals(ResponseCode.MAINTENANCE_CODE.getCode(), response.getCode());
        assertEquals("system.maintenance", response.getMessage());
        assertNull(response.getData());
    }
}
