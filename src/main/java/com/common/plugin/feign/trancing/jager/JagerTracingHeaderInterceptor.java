package com.common.plugin.feign.trancing.jager;

import com.common.plugin.feign.trancing.RPCConext;

import feign.RequestInterceptor;
import feign.RequestTemplate;

/**
 * Adds the headers that RPCConext holds for the current thread to each outgoing Feign request.
 */
public class JagerTracingHeaderInterceptor implements RequestInterceptor {
    @Override
    public void apply(RequestTemplate template) {
        RPCConext.getTraceInfo().forEach(template::header);
    }
}
