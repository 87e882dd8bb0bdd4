// Stand-in for AndroidFilePicker: a kind of file, recognised by its name.
package me.rosuh.filepicker.filetype;

public interface FileType {
    boolean verify(String fileName);
}
