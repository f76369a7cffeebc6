package com.example.android_ksbao_stsq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherSignsInTouristAndShowsSamplePaper() throws Exception {
        Activity main = AppHarness.launch();
        ListView list = main.findViewById(R.id.list_text);
        AppHarness.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_test_null).getVisibility());
    }
}
