package com.common.plugin.feign.trancing;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracing headers of the request that the current thread handles.
 */
public class RPCConext {

    private static final ThreadLocal<Map<String, String>> traceInfo = ThreadLocal.withInitial(HashMap::new);

    public static void setTraceInfo(Map<String, String> headers) {
        traceInfo.set(headers);
    }

    /**
     * Header names mapped to values; empty when the thread holds none.
     */
    public static Map<String, String> getTraceInfo() {
        return traceInfo.get();
    }
}
