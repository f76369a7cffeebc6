/*
 * Acts on a tapped swipe-menu item for a paper row. Index 0 exports: it builds a download URL from
 * the paper's path, copies it, and opens CopyActivity with it. Index 1 deletes: the built-in
 * sample paper is refused with a toast, any other paper asks for confirmation, and
 * DeleteConfirmListener then calls the server.
 */
package com.example.android_ksbao_stsq.ui;

import com.example.android_ksbao_stsq.config.ServerConfig;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

class MainSwipeMenuItemListener implements com.baoyz.swipemenulistview.h {

    final MainActivity activity;

    MainSwipeMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, com.baoyz.swipemenulistview.a container, int index) {
        // index 0: export paper, index 1: delete paper
        switch (index) {
            case 0:
                // Only the exact \excel\ segment is replaced. For example, a path \excel\a.xls
                // becomes //excel//a.xls and is appended after the base URL and a slash; other
                // backslashes stay.
                String xlsUrl = ServerConfig.baseUrl() + "/" +
                        activity.tests.get(position).getPathUrl().replace("\\excel\\", "//excel//");
                activity.copyToClipboard(xlsUrl);
                Intent intent = new Intent(activity, CopyActivity.class);
                intent.putExtra("xlsUrl", xlsUrl);
                activity.startActivity(intent);
                break;

            case 1:
                // Uses the tourist account id when no signed-in user is loaded.
                String userId = activity.user == null ? activity.touristUser.getUserID() : activity.user.getId();

                // The sample paper is recognised only when all three match: paper id "623", owner
                // "0" and title 样本试卷. A paper matching just one or two of them can be deleted.
                if (activity.tests.get(position).getPaperID().equals("623") &&
                        activity.tests.get(position).getUserID().equals("0") &&
                        activity.tests.get(position).getPaperTitle().equals("样本试卷")) {
                    Toast.makeText(MainActivity.instance, "样本试卷不能删除！", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setTitle("温馨提示！");
                    builder.setMessage("确定要删除吗？");
                    // position and userId are captured now; the delete runs only when the positive
                    // button is pressed.
                    builder.setPositiveButton("确定", new DeleteConfirmListener(this, position, userId));
                    builder.setNegativeButton("取消", new CancelDialogListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;

            default:
                break;
        }
    }
}
