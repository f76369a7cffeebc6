package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped file path to whoever started the picker for a result.
 */
class FilePickItemListener implements AdapterView.OnItemClickListener {

    final FileListHandler activity;

    FilePickItemListener(FileListHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.fileView, MainActivity.class);
        // position indexes filePaths directly, so the list rows must stay in filePaths order.
        intent.putExtra("path", (String) activity.fileView.filePaths.get(position));
        // The caller reads result code 300 with extra "path".
        activity.fileView.setResult(300, intent);
        activity.fileView.finish();
    }
}
