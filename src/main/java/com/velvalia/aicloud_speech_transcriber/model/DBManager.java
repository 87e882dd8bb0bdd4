package com.velvalia.aicloud_speech_transcriber.model;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.model.db.greendao.AsrRecordDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Owns the local record database (greenDAO); init opens it once.
 */
public final class DBManager {

    public static final Companion Companion = new Companion();
    private static final DBManager instance = new DBManager();
    private AsrRecordDao asrRecordDao;

    public static DBManager getInstance() {
        return instance;
    }

    /**
     * The null check runs under the lock, so concurrent calls open the database once. Later calls
     * do nothing, even with another context.
     */
    public synchronized void init(Context context) {
        if (asrRecordDao != null) return;
        // The application context keeps the helper from holding an activity. The version is fixed
        // at 1, and onCreate only runs for a new file.
        Database db = new DatabaseOpenHelper(context.getApplicationContext(), "asr_record.db", 1) {
            @Override
            public void onCreate(Database db) {
                AsrRecordDao.createTable(db, false);
            }
        }.getWritableDb();
        asrRecordDao = new AsrRecordDao(new DaoConfig(db, AsrRecordDao.class));
    }

    public boolean asrRecordDaoIsInitialized() {
        return asrRecordDao != null;
    }

    /**
     * This is null until init has run, so check asrRecordDaoIsInitialized first.
     */
    public AsrRecordDao getAsrRecordDao() {
        return asrRecordDao;
    }

    public static final class Companion {
        public DBManager getInstance() {
            return instance;
        }
    }
}
