package com.jd.sentry.performance.network;

/** The library a recorded request went through (the page script names "Webview"). */
public enum HttpLibType {
    HttpClient, OkHttp, URLConnection, Webview
}
