/*
 * Stand-in for part of the HTTP client library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.b.a.c.a;

import com.b.a.c.h;

/** The callback of one request; the client calls every method on the main thread. */
public abstract class d<T> {
    /** The request starts. */
    public void a() {
    }

    /** Upload progress: bytes sent so far of total. */
    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(h<T> responseInfo);

    public abstract void a(com.b.a.b.b error, String msg);
}
