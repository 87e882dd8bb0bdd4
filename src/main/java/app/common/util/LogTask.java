/*
 * Runnable that writes one log line to file when run. It prepends the record's prefix to the
 * message and passes level and tag to LogUtils.printToFile.
 */
package app.common.util;

public class LogTask implements Runnable {
    public final int level;
    public final LogUtils.LogRecord record;
    public final String message;

    public LogTask(int level, LogUtils.LogRecord record, String message) {
        this.level   = level;
        this.record  = record;
        this.message = message;
    }

    @Override
    public void run() {
        LogUtils.printToFile(this.level, this.record.tag, this.record.prefix + this.message);
    }

}
