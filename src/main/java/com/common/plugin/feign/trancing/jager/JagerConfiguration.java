/*
 * Spring configuration that is active only when tg.k8s.feign.enabled is set to true. It registers
 * the Envoy header filter for every request path and supplies the Jager interceptor factory as the
 * TracingInterceptorFactory bean.
 */
package com.common.plugin.feign.trancing.jager;

import com.common.plugin.feign.trancing.TracingInterceptorFactory;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(prefix = "tg.k8s.feign", value = "enabled", havingValue = "true", matchIfMissing = false)
public class JagerConfiguration {
    @Bean
    public FilterRegistrationBean<EnvoyHeaderFilter> EnvoyFilterRegistration() {
        FilterRegistrationBean<EnvoyHeaderFilter> registration = new FilterRegistrationBean<EnvoyHeaderFilter>();
        registration.setFilter(new EnvoyHeaderFilter());
        registration.addUrlPatterns("/*");
        // Filters with lower order values run earlier, so this filter runs after any filter with
        // an order below 100.
        registration.setOrder(100);
        return registration;
    }

    @Bean
    public TracingInterceptorFactory tracefactory(){
        return new JagerTracingInterceptorFactory();
    }
}
