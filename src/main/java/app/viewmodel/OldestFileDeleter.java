/*
 * Runnable that deletes the file with the earliest lastModified time in the given array; an empty
 * array deletes nothing.
 */
package app.viewmodel;

import java.io.File;

public final class OldestFileDeleter implements Runnable {

  public final File[] files;

  @Override
  public final void run() {
    long lastModified = 0;
    File rightFile = null;
    for (File file : this.files) {
      // The first file seeds the running minimum. For times 300, 100 and 200 the minimum becomes
      // 100 and that file is deleted; on a tie the earlier file in the array is kept.
      if (lastModified == 0) {
        lastModified = file.lastModified();
        rightFile = file;
      }
      if (lastModified > file.lastModified()) {
        lastModified = file.lastModified();
        rightFile = file;
      }
    }
    if (rightFile != null) {
      rightFile.delete();
    }
  }

  public OldestFileDeleter(File[] files) {
    this.files = files;
  }
}
