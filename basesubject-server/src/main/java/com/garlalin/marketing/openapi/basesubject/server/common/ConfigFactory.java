/*
 * Gives static code access to Spring configuration by keeping the Environment that Spring passes
 * in. Unless Nacos configuration is enabled, it also adds two classpath property files as extra
 * sources. get works only after setEnvironment has run, because env is null before that.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import com.garlalin.util.Beans;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

/**
 * 系统配置文件工厂类
 */

@org.springframework.context.annotation.Configuration
public class ConfigFactory implements EnvironmentAware {

    private static Logger logger = LoggerFactory.getLogger(ConfigFactory.class);
    private static Environment env;

    public ConfigFactory() {
    }

    public static String get(String key) {
        return env.getProperty(key);
    }

    @Override
    public void setEnvironment(Environment environment) {
        env = environment;
        String enableNacos = environment.getProperty("spring.cloud.nacos.config.enabled");
        if ("true".equals(enableNacos)){
            return;
        }

        String profileActive = environment.getProperty("spring.profiles.active");
        if (Beans.isEmpty(profileActive)) {
            // With no active profile the dev file is read, so system_config_dev.properties is
            // loaded. With prod active it would be system_config_prod.properties.
            profileActive = "dev";
        }

        String[] profiles = {"system_config_"+profileActive+".properties", "application.properties"};
        ConfigurableEnvironment e = (ConfigurableEnvironment) environment;
        for (String profile : profiles) {
            Resource resource = new ClassPathResource(profile);
            PropertySource<?> ps = loadProfiles(resource);
            if (ps!=null) {
                // addLast gives these files the lowest precedence, so a key already set elsewhere
                // wins. Of the two files, system_config_ is added first and so outranks
                // application.properties.
                e.getPropertySources().addLast(ps);
            }
        }
    }


    /**
     * Returns null for a missing file, or for one that fails to read (the failure is logged), and
     * the caller skips it. The source is named after the file.
     */
    private PropertySource<?> loadProfiles(Resource resource) {
        if (!resource.exists()) {
            return null;
        } else {
            try (InputStream in = resource.getInputStream()) {
                Properties properties = new Properties();
                properties.load(in);
                return new PropertiesPropertySource(resource.getFilename(), properties);
            } catch (IOException ex) {
                logger.error("加载配置文件失败", ex);
            }
            return null;
        }
    }


}
