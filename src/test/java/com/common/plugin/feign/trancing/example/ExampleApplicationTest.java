/*
 * Starts the example service on a random port and sends GET /call through TestRestTemplate, so
 * each request passes the servlet filter, then the Feign call to /echo, and comes back as JSON.
 * The JSON body shows which headers reached the downstream. The tests check that the listed
 * tracing headers and User arrive with their values, while other headers, and a request with no
 * headers, carry none onward.
 */
package com.common.plugin.feign.trancing.example;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    private Map<String, String> call(HttpHeaders headers) {
        // The raw Map type is used because the body is the echoed header map, and a non-200 status
        // fails the test here before the body is read.
        ResponseEntity<Map> response = rest.exchange("/call", HttpMethod.GET, new HttpEntity<>(headers), Map.class);
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        return response.getBody();
    }

    @Test
    void carriesTracingAndUserHeadersOntoTheFeignCall() {
        String[] sent = {"X-Request-Id", "X-B3-TraceId", "X-B3-SpanId", "X-B3-ParentSpanId", "X-B3-Sampled",
                "X-B3-Flags", "X-OT-Span-Context", "User"};
        HttpHeaders headers = new HttpHeaders();
        for (String name : sent) {
            headers.add(name, name + "-value");
        }
        headers.add("X-Other", "o1");

        Map<String, String> received = call(headers);

        for (String name : sent) {
            // Names are looked up in lower case, the form the echoed header map is expected to
            // use.
            assertThat(received).containsEntry(name.toLowerCase(), name + "-value");
        }
        assertThat(received).doesNotContainKey("x-other");
    }

    @Test
    void requestWithoutTracingHeadersStillCallsDownstreamWithoutThem() {
        Map<String, String> received = call(new HttpHeaders());

        assertThat(received).containsKey("host").doesNotContainKey("user");
        assertThat(received.keySet()).noneMatch(name -> name.startsWith("x-"));
    }
}
