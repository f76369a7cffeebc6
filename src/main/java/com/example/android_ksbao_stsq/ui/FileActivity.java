/*
 * Finds spreadsheet and text files on the device for the user to pick. onCreate binds the views
 * and starts scanThread, which runs a FileScanRunnable holding this activity. Results land in the
 * shared filePaths list, and a FileListHandler, also holding this activity, is the handler for the
 * list. onStop clears running so a walk still in progress stops early.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.ui.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档选择界面
 *
 */
public class FileActivity extends BaseActivity {
	private ImageView closeButton;
    LinearLayout fileLayout;
    TextView emptyText;

    ListView fileList;

    FileListAdapter adapter;
   /* 存放文件路径的集合*/
    List<String> filePaths = new ArrayList<>();

    /**
     * Checked before each directory entry; once onStop sets it false, every level of the recursive
     * walk breaks out.
     */
    private boolean running = true;

    /**
     * Candidate extensions, passed one at a time as the extension argument of scanFiles.
     */
    String[] extensions = new String[] {  ".xls", ".txt"};

    
    /**
     * 初始化布局
     */
    private void initViews(){
    	fileList = (ListView)findViewById(R.id.file_list);
    	closeButton=(ImageView)findViewById(R.id.guanbi);
    	closeButton.setOnClickListener(new FileBackClickListener(this));
    }
    private void startScan(){
        scanThread.start();
    }

    Handler handler = new FileListHandler(this);
    
    
    /*扫描手机中所有后缀名为xls 和txt 的文件并将文件路径存到集合filePaths中*/
    public void scanFiles(String rootPath, String extension, boolean recursive) {
        // listFiles returns null when the path is not a readable directory, and the walk then ends
        // at this level.
        File[] files = new File(rootPath).listFiles();

        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            if (!running) {
                break;
            }

            File file = files[i];

            if (file.isFile()) {
                // ".xlsx" is accepted whatever extension is passed, so a scan for ".txt" still
                // collects "a.xlsx" as well as "b.txt".
                if (file.getName().endsWith(extension) || file.getName().endsWith(".xlsx")) {
                    filePaths.add(file.getPath());
                }

                if (!recursive) {
                    break;
                }
            } else if (file.isDirectory() && file.getPath().indexOf("/.") == -1) {
                scanFiles(file.getPath(), extension, recursive);
            }
        }
    }


    /**
     * Built when the activity object is created and started once from onCreate.
     */
    Thread scanThread = new Thread(new FileScanRunnable(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file);
        fileLayout = (LinearLayout)findViewById(R.id.file_ll);
        emptyText = (TextView)findViewById(R.id.tv_file_null);
        initViews();
        startScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        running = false;
    }
}
