/*
 * Completes the tourist sign-in: it stores the returned tourist on the activity, saves it under
 * TOURIST_KEY, then fetches that tourist's papers. A failure only toasts the error text.
 */
package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.UserListener;
import com.example.android_ksbao_stsq.bean.TouristUser;
import com.example.android_ksbao_stsq.config.StorageKeys;

class TouristLoginHandler implements UserListener {

    final MainActivity activity;

    TouristLoginHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TouristUser user, String title) {
        // This field is the fallback id the item and swipe listeners read when no user is signed
        // in.
        activity.touristUser = user;
        activity.touristLoader.save(StorageKeys.TOURIST_KEY, activity.touristUser);
        activity.fetchPapers(activity.touristUser.getUserID());
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
