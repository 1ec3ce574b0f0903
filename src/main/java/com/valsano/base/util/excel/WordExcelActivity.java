/*
 * Lets the user pick Word or Excel documents through the system document picker and lists them.
 * The add button starts ACTION_OPEN_DOCUMENT under PICK_FILE_REQUEST; onActivityResult matches
 * that code, reads the document's display name and size from its provider, stamps the current time
 * and appends an AddFileInfo to files. showFiles runs after each change to toggle the empty view
 * and refresh the list adapter.
 */
package com.valsano.base.util.excel;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsano.base.R;
import com.valsano.base.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ui.files.FileListAdapter;

/**
 * The order files of the find-goods screen: the user adds Word or Excel documents from the
 * device's document picker; they are listed with name, size and the time they were added, and a
 * tap opens one.
 */
public class WordExcelActivity extends BaseActivity implements View.OnClickListener {

    private static final int PICK_FILE_REQUEST = 10001;
    /**
     * Together with the wildcard type in onClick these limit the picker to .doc, .docx, .xls and
     * .xlsx documents.
     */
    private static final String[] MIME_TYPES = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

    private final List<AddFileInfo> files = new ArrayList<>();
    private FileListAdapter adapter;
    private TextView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_excel);
        // initTitle writes to topTitle, which BaseActivity fills during setContentView, so this
        // must follow it.
        initTitle("订单文件");
        emptyView = $(R.id.emptyView);
        ListView fileListView = $(R.id.fileListView);
        adapter = new FileListAdapter(this);
        adapter.setFiles(files);
        fileListView.setAdapter(adapter);
        $(R.id.topBackBtn).setOnClickListener(this);
        $(R.id.addFileBtn).setOnClickListener(this);
        showFiles();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.addFileBtn) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // CATEGORY_OPENABLE restricts the choice to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
            startActivityForResult(intent, PICK_FILE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other requests, cancelled picks and replies without a Uri are ignored.
        if (requestCode != PICK_FILE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Fallbacks kept when the provider's row lacks a column, for which getColumnIndex returns
        // -1.
        String name = uri.getLastPathSegment();
        long size = 0;
        // try-with-resources closes the cursor and also accepts a null one.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The Uri is kept as text in path.
        files.add(new AddFileInfo(name, size, time, uri.toString()));
        showFiles();
    }

    private void showFiles() {
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
