package com.common.plugin.feign.trancing.example;

import com.common.plugin.feign.trancing.TracingInterceptorFactory;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

import feign.Feign;
import feign.RequestLine;

/**
 * A service using the plug-in: GET /call calls GET /echo on a downstream through a Feign client,
 * and GET /echo answers with the request headers it received.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    interface EchoClient {
        @RequestLine("GET /echo")
        String echo();
    }

    // Built on the first call, when local.server.port is known.
    @Lazy
    @Bean
    EchoClient echoClient(TracingInterceptorFactory tracingInterceptorFactory,
            @Value("${example.downstream-url:http://localhost:${local.server.port}}") String url) {
        return Feign.builder().requestInterceptor(tracingInterceptorFactory.createNew()).target(EchoClient.class, url);
    }

    @Lazy
    @Autowired
    private EchoClient echoClient;

    @GetMapping(value = "/call", produces = "application/json")
    public String call() {
        return echoClient.echo();
    }

    @GetMapping("/echo")
    public Map<String, String> echo(@RequestHeader Map<String, String> headers) {
        return headers;
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
