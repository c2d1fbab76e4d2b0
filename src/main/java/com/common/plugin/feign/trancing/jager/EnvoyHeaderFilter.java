/*
 * A servlet filter that copies the listed tracing headers and the user header from each request
 * into a fresh map. It hands the map to RPCConext.setTraceInfo and then passes the request down
 * the chain.
 */
package com.common.plugin.feign.trancing.jager;

import com.common.plugin.feign.trancing.AbstractFilter;
import com.common.plugin.feign.trancing.RPCConext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Copies the incoming Envoy tracing headers and the user header into the RPC context.
 */
public class EnvoyHeaderFilter extends AbstractFilter {
    /**
     * HttpServletRequest.getHeader ignores case, so these lowercase names match headers sent in
     * any casing.
     */
    private static final String[] headerNames = new String[] {
            BmpTransferInfo.KEY_X_REQUEST_ID,
            BmpTransferInfo.KEY_X_B3_SPANID,
            BmpTransferInfo.KEY_X_B3_TRACEID,
            BmpTransferInfo.KEY_X_B3_PARENTSPANID,
            BmpTransferInfo.KEY_X_B3_SAMPLED,
            BmpTransferInfo.KEY_X_B3_FLAGS,
            BmpTransferInfo.KEY_X_OT_SPAN_CONTEXT,
    };

    private static final String USER_HEADER_NAME = "user";

    public void destroy() {
    }

    @Override
    public void trace(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException, ServletException {
        Map<String, String> headers = new HashMap<String, String>();
        for (String headName : headerNames) {
            String headValue = request.getHeader(headName);
            // Headers the request lacks are skipped, so the map holds only headers that were sent.
            // If none were sent, an empty map is still stored.
            if (headValue != null) {
                headers.put(headName, headValue);
            }
        }
        // The user header is not in headerNames, so it is copied here on its own, under the same
        // missing-value rule.
        String headValue = request.getHeader(USER_HEADER_NAME);
        if (headValue != null) {
            headers.put(USER_HEADER_NAME, headValue);
        }

        // The map is stored before doFilter so that code further down the chain for this request
        // can read it.
        RPCConext.setTraceInfo(headers);

        chain.doFilter(request, response);
    }

    public void init(FilterConfig config) throws ServletException {
    }

}
