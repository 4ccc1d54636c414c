package app.util;

/** A parsed server result. */
public interface Named {
}
