/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a.c;

/** A successful response; a holds its body. */
public class h<T> {
    public final T a;

    public h(T body) {
        this.a = body;
    }
}
