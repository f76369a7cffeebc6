/*
 * Handles the message carrying the loaded file list on this handler's thread. It hides fileLayout,
 * stores the list on FileActivity and binds it to fileList through a new FileListAdapter. Item
 * clicks go to FilePickItemListener, which receives this handler.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.android_ksbao_stsq.ui.adapter.FileListAdapter;

import java.util.List;

/**
 * 函数功能：异步获取文件列表后，对返回的文件列表进行处理，并设置数据列表的Adapter。
 */

class FileListHandler extends Handler {

    final FileActivity fileView;

    FileListHandler(FileActivity view) {

        fileView = view;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message data) {

        fileView.fileLayout.setVisibility(View.GONE);

        // obj must be a non-null List of strings; a null list fails at the size check below.
        fileView.filePaths = (List<String>) data.obj;

        // For an empty list only emptyText is shown, but an adapter and click listener are still
        // installed.
        if (fileView.filePaths.size() == 0) {
            fileView.emptyText.setVisibility(View.VISIBLE);
        } else {
            fileView.fileList.setVisibility(View.VISIBLE);
        }

        fileView.adapter = new FileListAdapter(fileView, fileView.filePaths);

        fileView.fileList.setAdapter(fileView.adapter);

        fileView.fileList.setOnItemClickListener(new FilePickItemListener(this));

    }

}
