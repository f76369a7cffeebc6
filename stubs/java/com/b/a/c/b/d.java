/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a.c.b;

/** The request method. */
public enum d {
    GET, POST
}
