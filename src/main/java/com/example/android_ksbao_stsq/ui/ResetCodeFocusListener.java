/*
 * Checks the reset-code field of UI_RetrievePassword only when that field gains focus. It reads
 * the field and the codeVerified flag straight from the view and writes the outcome into codeTip.
 * Losing focus changes nothing, so the tip keeps whatever the last check or ResetCodeTextWatcher
 * set.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class ResetCodeFocusListener implements View.OnFocusChangeListener {

    final UI_RetrievePassword retrieveView;

    ResetCodeFocusListener(UI_RetrievePassword view) {

        retrieveView = view;
    }

    /**
     * On gaining focus, a code passes only at exactly six characters with codeVerified already
     * set true by CodeCheckCallback.
     */
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Trimming drops surrounding spaces, so " 123456 " counts as six characters.
            String code = retrieveView.codeInput.getText().toString().trim();

            if (code.equals("")) {

                retrieveView.codeTip.setVisibility(View.VISIBLE);
                retrieveView.codeTip.setText("*验证码不能为空");
            } else if (code.length() != 6 || !retrieveView.codeVerified) {

                retrieveView.codeTip.setVisibility(View.VISIBLE);
                retrieveView.codeTip.setText("*验证码错误");
            } else {

                retrieveView.codeTip.setVisibility(View.GONE);
            }
        }
    }

}
