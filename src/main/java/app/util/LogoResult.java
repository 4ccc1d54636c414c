/*
 * An empty marker type that implements Named and adds no members of its own.
 */
package app.util;

public class LogoResult implements Named {
}
