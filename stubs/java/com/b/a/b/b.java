/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a.b;

/** A failed request: no answer, or an HTTP error status. */
public class b extends Exception {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
