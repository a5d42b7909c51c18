package com.garlalin.marketing.openapi.basesubject.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;

/**
 * The basesubject server. Its databases are the repositories of DataBaseConfig, not Spring Boot's
 * data source.
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
public class BasesubjectServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(BasesubjectServerApplication.class, args);
    }
}
