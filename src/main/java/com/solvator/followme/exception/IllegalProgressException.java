/*
 * Unchecked exception that only passes a detail message to RuntimeException, so callers need not
 * declare or catch it.
 */
package com.solvator.followme.exception;

public class IllegalProgressException extends RuntimeException {
    public IllegalProgressException(String detailMessage) {
        super(detailMessage);
    }
}
