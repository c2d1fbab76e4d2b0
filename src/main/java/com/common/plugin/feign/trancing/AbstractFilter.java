package com.common.plugin.feign.trancing;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet filter that hands each HTTP request to {@link #trace}.
 */
public abstract class AbstractFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        trace((HttpServletRequest)request, (HttpServletResponse)response, chain);
    }

    /**
     * Handles one request; an implementation calls the chain to let the request go on.
     */
    public abstract void trace(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException, ServletException;
}
