// Stand-in for AndroidFilePicker: starts a pick (from) and hands back the picked items (obtainData).
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.bean.FileItemBean;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();
    public FilePickerConfig config;
    public final ArrayList<FileItemBean> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        return config = new FilePickerConfig(activity);
    }

    public List<FileItemBean> obtainData() {
        return data;
    }
}
