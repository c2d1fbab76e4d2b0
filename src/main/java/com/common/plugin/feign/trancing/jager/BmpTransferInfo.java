/*
 * Holds the lowercase names of the request-id, B3 and OpenTracing span-context headers as public
 * constants. Each name also has a static getter that returns the same string.
 */
package com.common.plugin.feign.trancing.jager;

public class BmpTransferInfo {

    public static final String KEY_X_REQUEST_ID = "x-request-id";
    public static final String KEY_X_B3_TRACEID = "x-b3-traceid";
    /**
     * EnvoyHeaderFilter reads all seven of these names from incoming requests.
     */
    public static final String KEY_X_B3_SPANID = "x-b3-spanid";
    public static final String KEY_X_B3_PARENTSPANID = "x-b3-parentspanid";
    public static final String KEY_X_B3_SAMPLED = "x-b3-sampled";
    public static final String KEY_X_B3_FLAGS = "x-b3-flags";
    public static final String KEY_X_OT_SPAN_CONTEXT = "x-ot-span-context";

    /**
     * The getters give the same strings as the constants, so either form can be used.
     */
    public static String getKeyXRequestId() {return KEY_X_REQUEST_ID;}

    public static String getKeyXB3Traceid() {
        return KEY_X_B3_TRACEID;
    }

    public static String getKeyXB3Spanid() {
        return KEY_X_B3_SPANID;
    }

    public static String getKeyXB3Parentspanid() {
        return KEY_X_B3_PARENTSPANID;
    }

    public static String getKeyXB3Sampled() {
        return KEY_X_B3_SAMPLED;
    }

    public static String getKeyXB3Flags() {
        return KEY_X_B3_FLAGS;
    }

    public static String getKeyXOtSpanContext() {
        return KEY_X_OT_SPAN_CONTEXT;
    }
}
