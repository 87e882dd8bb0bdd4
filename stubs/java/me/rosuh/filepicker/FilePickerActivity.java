// Stand-in for AndroidFilePicker: lists a folder (filtered by the config); a folder opens, a file is picked and returned.
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

public class FilePickerActivity extends Activity implements AdapterView.OnItemClickListener {
    private final ArrayList<FileItemBeanImpl> items = new ArrayList<>();
    private FilePickerConfig config;
    private File root, dir;
    private TextView title;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = FilePickerManager.INSTANCE.config;
        FilePickerManager.INSTANCE.data.clear();
        root = config.root();
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(title = new TextView(this));
        ListView list = new ListView(this);
        list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        list.setOnItemClickListener(this);
        box.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(box);
        open(root);
    }

    private void open(File folder) {
        dir = folder;
        String sub = folder.getPath().substring(root.getPath().length());
        title.setText(config.rootName != null ? config.rootName + sub : folder.getPath());
        ArrayList<FileItemBeanImpl> all = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) for (File f : files) if (config.showHidden || !f.isHidden()) all.add(new FileItemBeanImpl(f));
        all.sort((a, b) -> a.isDir() != b.isDir() ? (a.isDir() ? -1 : 1) : a.getFileName().compareToIgnoreCase(b.getFileName()));
        items.clear();
        items.addAll(config.filter != null ? config.filter.doFilter(all) : all);
        adapter.clear();
        for (FileItemBeanImpl item : items) adapter.add(item.isDir() ? item.getFileName() + "/" : item.getFileName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItemBeanImpl item = items.get(position);
        if (item.isDir()) {
            open(new File(item.getFilePath()));
            return;
        }
        FilePickerManager.INSTANCE.data.add(item);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!dir.equals(root) && dir.getParentFile() != null) open(dir.getParentFile());
        else super.onBackPressed();
    }
}
