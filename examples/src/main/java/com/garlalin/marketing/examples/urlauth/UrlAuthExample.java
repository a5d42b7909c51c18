package com.garlalin.marketing.examples.urlauth;

import com.garlalin.framework.auth.inout.UrlAuthRequest;
import com.garlalin.framework.auth.service.UrlAuthService;
import com.garlalin.marketing.auth.client.service.TermsClient;
import com.garlalin.marketing.auth.client.service.TermsClientServiceHystrix;
import com.garlalin.marketing.auth.client.service.UrlAuthServiceImpl;

import java.util.Arrays;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;

/**
 * Example of the URL authorization hook, doing the framework's part: a Spring context with the auth
 * client's TermsClient enabled (against the auth server, here stubs/remote), then the hook asked
 * for each URL of the arguments: systemId url...
 */
@SpringBootApplication
@EnableFeignClients(clients = TermsClient.class)
@Import(TermsClientServiceHystrix.class)
public class UrlAuthExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(UrlAuthExample.class)
                .web(WebApplicationType.NONE).run()) {
            UrlAuthService urlAuthService = new UrlAuthServiceImpl();
            for (String url : Arrays.copyOfRange(args, 1, args.length)) {
                UrlAuthRequest request = new UrlAuthRequest();
                request.setSystemId(args[0]);
                request.setUrl(url);
                try {
                    urlAuthService.execute(request);
                    System.out.println(url + ": allowed");
                } catch (SecurityException e) {
                    System.out.println(url + ": refused (" + e.getMessage() + ")");
                }
            }
        }
    }
}
