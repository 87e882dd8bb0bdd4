package app.pen.sync;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0011\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\u0010\b\n\u0002\b\u000e\n\u0002\u0010\u0012\n\u0002\b\u0002\u0018\0 *2\u00020\u0001:\u0001*B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014J\u0006\u0010\u0015\u001a\u00020\u0016J\u0016\u0010\u0017\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\f\u001a\u00020\u001aJ\u000e\u0010\u001b\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u0019J\u0016\u0010\u001c\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\f\u001a\u00020\u001aJ\u0010\u0010\u001d\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001aH\u0002J\u000e\u0010\u001f\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010 \u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010!\u001a\u00020\b2\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010\"\u001a\u00020\u00192\u0006\u0010#\u001a\u00020\u0019J\u000e\u0010$\u001a\u00020\u00192\u0006\u0010#\u001a\u00020\u0019J\u0010\u0010%\u001a\u00020\u00162\b\u0010&\u001a\u0004\u0018\u00010\bJ\u0010\u0010\'\u001a\u00020\u00162\b\u0010(\u001a\u0004\u0018\u00010)R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\t\u001a\u0004\u0018\u00010\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\b@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0019\u0010\f\u001a\b\u0012\u0004\u0012\u00020\b0\r\u00a2\u0006\n\n\u0002\u0010\u0010\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006+", d2 = {"Lcom/velvalia/jtampen/FileSaveUtil;", "", "()V", "bufferedOutputStream", "Ljava/io/BufferedOutputStream;", "fileOutputStream", "Ljava/io/FileOutputStream;", "<set-?>", "", "path", "getPath", "()Ljava/lang/String;", "scene", "", "getScene", "()[Ljava/lang/String;", "[Ljava/lang/String;", "deleteFile", "", "dir", "Ljava/io/File;", "end", "", "getAppFileName", "sessionId", "", "", "getFileListName", "getFileName", "getFilePreX", "sceneIndex", "getPenFileCreateDate", "getRemindFileName", "getRemindFilePath", "getSaveNeedTimeSecond", "totalSize", "getSaveNeedTimeSecondWifi", "start", "exactPath", "write", "data", "", "Companion", "jtampen_release"}, k = 1, mv = {1, 1, 16})
public final class PenFileSaver {
   public BufferedOutputStream bufferedStream;
   public FileOutputStream fileStream;
   @Nullable
   public String path;
   @NotNull
   public final String[] scenes = new String[]{"会议", "课堂", "采访"};
   public static PenFileSaver instance;
   public static final PenFileSaver.Companion companion = new PenFileSaver.Companion((DefaultConstructorMarker)null);
   public static final PenFileSaver.Companion Companion = companion;

   @Nullable
   public final String getPath() {
      return this.path;
   }

   @NotNull
   public final String[] getScenes() {
      return this.scenes;
   }

   @NotNull
   public final String getRecordingFileName(long sessionId, int scene) {
      SimpleDateFormat format = new SimpleDateFormat("MM_dd_HH_mm_ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      StringBuilder builder = new StringBuilder();
      builder.append(this.getSceneName(scene));
      String date = format.format(1000 * sessionId);
      builder.append(date);
      builder.append("的录音.ogg");
      return builder.toString();
   }

   @NotNull
   public final String getFileListName(long sessionId) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      String date = format.format(1000 * sessionId);
      return date;
   }

   @NotNull
   public final String getRecordingTitle(long sessionId) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      StringBuilder builder = new StringBuilder();
      String date = format.format(1000 * sessionId);
      builder.append(date);
      builder.append("的录音");
      return builder.toString();
   }

   @NotNull
   public final String getSceneLabel(long sessionId, int scene) {
      SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      StringBuilder builder = new StringBuilder();
      builder.append(this.getSceneName(scene));
      String date = format.format(1000 * sessionId);
      builder.append(date);
      return builder.toString();
   }

   public static final PenFileSaver getInstance() {
      return instance;
   }

   public static final void setInstance(PenFileSaver saver) {
      instance = saver;
   }

   public final long getSaveNeedTimeSecond(long totalSize) {
      return totalSize / (long)21000;
   }

   public final long getSaveNeedTimeSecondWifi(long totalSize) {
      return totalSize / (long)351000;
   }

   @NotNull
   public final String getRemindFileName(long sessionId) {
      SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd_HH-mm-ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      StringBuilder builder = new StringBuilder();
      String date = format.format(1000 * sessionId);
      builder.append(date);
      builder.append("的备忘");
      builder.append(".pcm");
      return builder.toString();
   }

   @NotNull
   public final String getRemindFilePath(long sessionId) {
      SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd_HH-mm-ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
      StringBuilder builder = new StringBuilder();
      String date = format.format(1000 * sessionId);
      builder.append(date);
      builder.append("的备忘");
      builder.append(".pcm");
      return builder.toString();
   }

   // Writes go to a "temp"-suffixed file until close() renames it. A file that can't be opened leaves
   // bufferedStream null, and the sync's tail callbacks report it as not done.
   public final void openFile(@Nullable String exactPath) {
      this.path = Intrinsics.stringPlus(exactPath, (Object)"temp");
      File file = new File(this.path);
      File parent = file.getParentFile();
      if (!parent.exists()) {
         parent.mkdirs();
      }

      if (!file.exists()) {
         try {
            file.createNewFile();
         } catch (IOException createError) {
            createError.printStackTrace();
            return;
         }
      }

      try {
         FileOutputStream stream = new FileOutputStream(file);
         this.fileStream = stream;
         this.bufferedStream = new BufferedOutputStream(this.fileStream);
      } catch (IOException openError) {
         openError.printStackTrace();
      }

   }

   public final void writeData(@Nullable byte[] data) {
      if (this.bufferedStream != null) {
         BufferedOutputStream stream = this.bufferedStream;

         try {
            stream.write(data);
         } catch (IOException writeError) {
            writeError.printStackTrace();
         }
      }

   }

   public final void close() {
      if (this.bufferedStream != null) {
         try {
            try {
               BufferedOutputStream stream = this.bufferedStream;
               stream.flush();
            } catch (IOException flushError) {
               flushError.printStackTrace();
            }
         } finally {
            try {
               BufferedOutputStream stream = this.bufferedStream;
               stream.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }

         }

         this.bufferedStream = null;
      }

      if (this.fileStream != null) {
         try {
            try {
               FileOutputStream stream = this.fileStream;
               stream.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         } finally {
            this.fileStream = null;
         }
      }

      // Drop the temporary suffix once the file is complete.
      File file = new File(this.path);
      String currentPath = this.path;

      if (StringsKt.endsWith(currentPath, "temp", false)) {
         currentPath = this.path;
         String finalPath;
         if (currentPath != null) {
            finalPath = StringsKt.removeSuffix(currentPath, (CharSequence)"temp");
         } else {
            finalPath = null;
         }

         file.renameTo(new File(finalPath));
      }

      this.path = null;
   }

   public final boolean deleteFile(@Nullable File dir) {
      if (dir == null) {
         return false;
      } else if (!dir.exists()) {
         return true;
      } else if (!dir.isDirectory()) {
         return dir.delete();
      } else {
         File[] files = dir.listFiles();
         if (files != null) {
            if (files.length == 0) {
               return dir.delete();
            } else {
               File[] entries = files;
               int count = files.length;

               for(int index = 0; index < count; ++index) {
                  File file = entries[index];
                  if (file.isFile()) {
                     if (!file.delete()) {
                        return false;
                     }
                  } else if (file.isDirectory()) {
                     if (!this.deleteFile(file)) {
                        return false;
                     }
                  }
               }

               return dir.delete();
            }
         } else {
            return dir.delete();
         }
      }
   }

   private final String getSceneName(int sceneIndex) {
      if (sceneIndex > 3) {
         sceneIndex = 1;
      }

      return this.scenes[sceneIndex - 1];
   }

   public static final class Companion {
      @NotNull
      public final PenFileSaver getInstance() {
         if (PenFileSaver.getInstance() == null) {
            synchronized(PenFileSaver.class) {
               if (PenFileSaver.getInstance() == null) {
                  PenFileSaver.setInstance(new PenFileSaver());
               }
            }
         }

         PenFileSaver saver = PenFileSaver.getInstance();
         return saver;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
