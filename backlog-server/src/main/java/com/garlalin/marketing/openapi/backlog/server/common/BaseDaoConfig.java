/*
 * Builds two ClientBaseDao beans from the injected clients: yyBaseDao wraps YYClient and
 * yxyBaseDao wraps YXYClient, so each DAO sends its SQL through exactly one client.
 */
package com.garlalin.marketing.openapi.backlog.server.common;

import com.garlalin.marketing.auth.client.service.YXYClient;
import com.garlalin.marketing.auth.client.service.YYClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration  
public class BaseDaoConfig {
	
	@Autowired
	private YXYClient yxyClient;

	@Autowired
	private YYClient yyClient;
	
	@Bean
	public ClientBaseDao yyBaseDao(){
		return new ClientBaseDao(yyClient);
	}
	
	@Bean
	public ClientBaseDao yxyBaseDao() {
		return new ClientBaseDao(yxyClient);
	}
	

}
