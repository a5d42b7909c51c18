package com.garlalin.marketing.examples.basesubject;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CspUserInfoResponse;
import com.garlalin.marketing.openapi.basesubject.client.service.CspUserClient;
import com.garlalin.marketing.openapi.basesubject.client.service.CspUserInfoClientHystrix;

import java.util.Arrays;
import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;

/**
 * Example of the basesubject client: enables CspUserClient (with its fallback as a bean) and asks
 * the basesubject server which of the given user ids are inner users. With the server down the
 * fallback's maintenance failure comes back.
 */
@SpringBootApplication
@EnableFeignClients(clients = CspUserClient.class)
@Import(CspUserInfoClientHystrix.class)
public class BasesubjectClientExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(BasesubjectClientExample.class)
                .web(WebApplicationType.NONE).run(args)) {
            BaseRequest<List<String>> request = new BaseRequest<>();
            request.setRequest(Arrays.asList("U1", "U2"));
            BaseResponse<List<CspUserInfoResponse>> response = context.getBean(CspUserClient.class).checkUserInnerByUserIds(request);
            System.out.println("checkUserInnerByUserIds: code " + response.getCode() + ", message " + response.getMessage() + ", data " + response.getData());
        }
    }
}
