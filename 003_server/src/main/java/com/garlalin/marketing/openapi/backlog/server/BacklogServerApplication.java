package com.garlalin.marketing.openapi.backlog.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * The backlog server: the to-do list, read from the CRM through yxycrm-server's SQL API.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.garlalin.marketing.auth.client.service")
public class BacklogServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(BacklogServerApplication.class, args);
    }
}
