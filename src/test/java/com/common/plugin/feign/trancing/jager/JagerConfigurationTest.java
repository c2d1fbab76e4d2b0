/*
 * Builds bare application contexts with auto-configuration on and checks that the filter
 * registration and the interceptor factory appear only when tg.k8s.feign.enabled is true.
 */
package com.common.plugin.feign.trancing.jager;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.plugin.feign.trancing.TracingInterceptorFactory;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.web.servlet.FilterRegistrationBean;

class JagerConfigurationTest {

    @EnableAutoConfiguration
    static class Service {
    }

    /**
     * Each test starts from this runner, and withPropertyValues returns a new runner, so the
     * property set in one test does not leak into the other.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Service.class);

    @Test
    void offWithoutTheProperty() {
        runner.run(context -> assertThat(context).doesNotHaveBean(FilterRegistrationBean.class)
                .doesNotHaveBean(TracingInterceptorFactory.class));
    }

    @Test
    void onWithTheProperty() {
        runner.withPropertyValues("tg.k8s.feign.enabled=true").run(context -> {
            FilterRegistrationBean<?> registration = context.getBean(FilterRegistrationBean.class);
            assertThat(registration.getFilter()).isInstanceOf(EnvoyHeaderFilter.class);
            assertThat(registration.getUrlPatterns()).containsExactly("/*");
            // The registration covers every path with order 100, and each createNew call must give
            // a fresh interceptor rather than a shared one.
            assertThat(registration.getOrder()).isEqualTo(100);
            TracingInterceptorFactory factory = context.getBean(TracingInterceptorFactory.class);
            assertThat(factory.createNew()).isInstanceOf(JagerTracingHeaderInterceptor.class)
                    .isNotSameAs(factory.createNew());
        });
    }
}
