package app.util;

/** A parsed server result about one plug-in or eid. */
public interface BaseResponse extends Named {
}
