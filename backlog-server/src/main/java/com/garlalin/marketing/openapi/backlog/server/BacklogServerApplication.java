package com.garlalin.marketing.openapi.backlog.server;

import com.garlalin.marketing.auth.client.service.SSCClientServiceHystrix;
import com.garlalin.marketing.auth.client.service.TermsClientServiceHystrix;
import com.garlalin.marketing.auth.client.service.YXYClientServiceHystrix;
import com.garlalin.marketing.auth.client.service.YXYSUBClientServiceHystrix;
import com.garlalin.marketing.auth.client.service.YYClientServiceHystrix;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * The backlog server: the to-do list, read from the CRM through yxycrm-server's SQL API. The auth
 * client's fallbacks are beans here, where its clients are enabled.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.garlalin.marketing.auth.client.service")
@Import({TermsClientServiceHystrix.class, SSCClientServiceHystrix.class, YXYClientServiceHystrix.class, YYClientServiceHystrix.class,
        YXYSUBClientServiceHystrix.class})
public class BacklogServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(BacklogServerApplication.class, args);
    }
}
