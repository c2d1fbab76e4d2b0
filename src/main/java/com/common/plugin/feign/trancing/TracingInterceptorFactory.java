package com.common.plugin.feign.trancing;

import feign.RequestInterceptor;

/**
 * Creates the interceptor that a Feign client uses to carry the tracing headers onward.
 */
public interface TracingInterceptorFactory {
    RequestInterceptor createNew();
}
