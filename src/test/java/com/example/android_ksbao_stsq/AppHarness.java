package com.example.android_ksbao_stsq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app as a device would: the stand-in server, the granted permission, the launcher intent. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Starts the stand-in server on a free port and points the app's server.url at it. */
    public static StandInServer startServer() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandInServer server = StandInServer.start(0);
        System.setProperty("server.url", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    /** Starts the activity that the launcher intent names, and resumes it. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread's work until the condition holds, as replies arrive from the server. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
