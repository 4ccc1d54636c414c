/*
 * Unchecked exception that carries the message of a failed precondition check.
 */
package com.jd.jdfocus.opim.util.java;

/**
 * A broken precondition.
 */
public class AssertionException extends RuntimeException {

    public AssertionException(String message) {
        super(message);
    }
}
