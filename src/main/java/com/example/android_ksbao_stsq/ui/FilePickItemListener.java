/*
 * Handles a tap on a scanned file. It puts the chosen path in the "path" extra, sets result code
 * 300 and finishes the picker, so the caller's activity-result callback receives the path.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FilePickItemListener implements AdapterView.OnItemClickListener {

    final FileListHandler handler;

    FilePickItemListener(FileListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(handler.fileView, MainActivity.class);
        intent.putExtra("path", handler.fileView.filePaths.get(position));
        // Callers must check for 300, not RESULT_OK.
        handler.fileView.setResult(300, intent);
        handler.fileView.finish();
    }
}
