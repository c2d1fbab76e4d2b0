/*
 * Returns a new JagerTracingHeaderInterceptor on each createNew call.
 */
package com.common.plugin.feign.trancing.jager;

import com.common.plugin.feign.trancing.TracingInterceptorFactory;

import feign.RequestInterceptor;

public class JagerTracingInterceptorFactory implements TracingInterceptorFactory {
    @Override
    public RequestInterceptor createNew() {
        return new JagerTracingHeaderInterceptor();
    }
}
