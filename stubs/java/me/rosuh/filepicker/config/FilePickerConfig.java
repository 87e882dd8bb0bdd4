// Stand-in for AndroidFilePicker: the settings of one pick, ending with forResult.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import me.rosuh.filepicker.FilePickerActivity;

public final class FilePickerConfig {
    private final Activity activity;
    public boolean showHidden;
    public String rootName, storageType, customRootPath;
    public AbstractFileFilter filter;

    FilePickerConfig(Activity activity) {
        this.activity = activity;
    }

    public FilePickerConfig showHiddenFiles(boolean show) {
        showHidden = show;
        return this;
    }

    public FilePickerConfig storageType(String volumeName, String storageMediaType) {
        rootName = volumeName;
        storageType = storageMediaType;
        return this;
    }

    public FilePickerConfig setCustomRootPath(String path) {
        customRootPath = path;
        return this;
    }

    public FilePickerConfig filter(AbstractFileFilter fileFilter) {
        filter = fileFilter;
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }

    public File root() {
        return "STORAGE_CUSTOM_ROOT_PATH".equals(storageType) && customRootPath != null
                ? new File(customRootPath) : Environment.getExternalStorageDirectory();
    }
}
