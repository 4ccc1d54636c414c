/*
 * HTTP request methods that a recorded transaction can carry.
 */
package com.jd.sentry.performance.network;

public enum HttpMethod {
    OPTIONS, GET, HEAD, POST, PUT, DELETE, TRACE, PATCH
}
