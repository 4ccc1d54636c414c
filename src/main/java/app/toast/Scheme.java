/*
 * Holds the URI scheme prefix as one shared string constant.
 */
package app.toast;

/**
 * 定义全局变量
 */
public final class Scheme {
    public static final String scheme = "jdme://";
}
