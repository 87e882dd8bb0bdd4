// Stand-in for AndroidFilePicker: an item the picker returns.
package me.rosuh.filepicker.bean;

public interface FileItemBean {
    String getFileName();

    String getFilePath();
}
