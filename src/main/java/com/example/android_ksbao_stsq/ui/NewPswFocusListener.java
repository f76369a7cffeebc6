/*
 * Re-checks the new password of UI_RetrievePassword each time its field gains focus. It shows the
 * empty or too-short message on passwordTip, or hides the tip. Losing focus does nothing.
 * NewPswTextWatcher writes the same tip, so the last one to run wins.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class NewPswFocusListener implements View.OnFocusChangeListener {

    final UI_RetrievePassword retrieveView;

    NewPswFocusListener(UI_RetrievePassword view) {

        retrieveView = view;
    }


    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Trimmed, so "     " counts as empty and "12345 " as five characters.
            String password = retrieveView.passwordInput.getText().toString().trim();

            if (password.equals("")) {

                retrieveView.passwordTip.setVisibility(View.VISIBLE);
                retrieveView.passwordTip.setText("*新密码不能为空");
            } else if (password.length() < 6) {

                retrieveView.passwordTip.setVisibility(View.VISIBLE);
                retrieveView.passwordTip.setText("*密码位数需在6~20位之间");
            } else {

                retrieveView.passwordTip.setVisibility(View.GONE);
            }
        }
    }

}
