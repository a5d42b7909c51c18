/*
 * Declares a Spring configuration class holding the injected Environment; it defines no beans or
 * methods that read it.
 */
package com.garlalin.marketing.openapi.backlog.server.common;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration  
public class DataBaseConfig {
	@Autowired
	private Environment env;

}
