/*
 * Opens a tapped paper in the exam web screen, but only if the paper has questions; otherwise it
 * shows a toast.
 */
package com.example.android_ksbao_stsq.ui;

import com.example.android_ksbao_stsq.config.ServerConfig;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ExamItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ExamItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Falls back to the tourist account id when no signed-in user is loaded.
        String userId = activity.user == null ? activity.touristUser.getUserID() : activity.user.getId();

        // A null test count or the string "0" means the paper has no questions. For example, "0"
        // shows 该试卷没有试题 instead of opening the exam.
        if (activity.tests.get(position).getTestNum() != null &&
                !activity.tests.get(position).getTestNum().equals("0")) {
            Intent intent = new Intent(activity, TextActivity.class);
            intent.putExtra("PaperID", activity.tests.get(position).getPaperID());
            intent.putExtra("UserID", userId);
            intent.putExtra("title", activity.tests.get(position).getPaperTitle());
            // The brace placeholders are not filled in here; the PaperID, UserID and title extras
            // carry their values alongside this template.
            intent.putExtra("Url", ServerConfig.baseUrl() + "/stWeb/html/doExam.html?paperID={paperID}&&userID={userID}&&title={title}");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "该试卷没有试题！", Toast.LENGTH_SHORT).show();
        }
    }
}
