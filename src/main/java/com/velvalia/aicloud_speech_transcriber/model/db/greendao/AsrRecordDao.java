package com.velvalia.aicloud_speech_transcriber.model.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.VolumeList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to table ASR_RECORD; the sentence and volume lists are stored as JSON text.
 */
public class AsrRecordDao extends AbstractDao<AsrRecord, Long> {

    public static final String TABLENAME = "ASR_RECORD";

    /**
     * Ordinals 0–12 are the column positions used by createTable, bindValues and readEntity, so
     * all four must change together.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public static final Property Duration = new Property(3, Long.class, "duration", false, "DURATION");
        public static final Property DateTimestamp = new Property(4, Long.class, "dateTimestamp", false, "DATE_TIMESTAMP");
        public static final Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        /**
         * Primitive boolean columns are NOT NULL in the table and are stored as 0 or 1.
         */
        public static final Property IsPenRecord = new Property(6, boolean.class, "isPenRecord", false, "IS_PEN_RECORD");
        public static final Property AsrProperty = new Property(7, String.class, "asrProperty", false, "ASR_PROPERTY");
        public static final Property AsrSentenceList = new Property(8, String.class, "asrSentenceList", false, "ASR_SENTENCE_LIST");
        public static final Property VolumeList = new Property(9, String.class, "volumeList", false, "VOLUME_LIST");
        public static final Property Uuid = new Property(10, String.class, "uuid", false, "UUID");
        public static final Property IsContentMiss = new Property(11, boolean.class, "isContentMiss", false, "IS_CONTENT_MISS");
        public static final Property MtStatus = new Property(12, int.class, "mtStatus", false, "MT_STATUS");
    }

    /**
     * One converter per list column, reused for every row in both directions.
     */
    private final AsrSentenceList.Convert sentenceConverter = new AsrSentenceList.Convert();
    private final VolumeList.Convert volumeConverter = new VolumeList.Convert();

    public AsrRecordDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes execSQL throw instead of being skipped.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TITLE\" TEXT,\"USER_ID\" TEXT,\"DURATION\" INTEGER,\"DATE_TIMESTAMP\" INTEGER,\"FILE_PATH\" TEXT,"
                + "\"IS_PEN_RECORD\" INTEGER NOT NULL,\"ASR_PROPERTY\" TEXT,\"ASR_SENTENCE_LIST\" TEXT,\"VOLUME_LIST\" TEXT,"
                + "\"UUID\" TEXT,\"IS_CONTENT_MISS\" INTEGER NOT NULL,\"MT_STATUS\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AsrRecord entity) {
        // Null values below are skipped rather than bound, so old bindings must be cleared first
        // or a value from the previous row would stay bound.
        stmt.clearBindings();
        // Array order is column order, and element i binds parameter i + 1. Booleans become 1L or
        // 0L, and mtStatus is widened to long. A null id leaves _id as NULL, so SQLite assigns a
        // new row id on insert.
        Object[] values = {entity.getId(), entity.getTitle(), entity.getUserId(), entity.getDuration(), entity.getDateTimestamp(),
                entity.getFilePath(), entity.getIsPenRecord() ? 1L : 0L, entity.getAsrProperty(),
                sentenceConverter.convertToDatabaseValue(entity.getAsrSentenceList()), volumeConverter.convertToDatabaseValue(entity.getVolumeList()),
                entity.getUuid(), entity.getIsContentMiss() ? 1L : 0L, (long) entity.getMtStatus()};
        for (int i = 0; i < values.length; i++) {
            // Only Long and String values reach this point; any other type would throw in the
            // String cast.
            if (values[i] instanceof Long) stmt.bindLong(i + 1, (Long) values[i]);
            else if (values[i] != null) stmt.bindString(i + 1, (String) values[i]);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AsrRecord entity) {
        // Wraps the raw statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected AsrRecord readEntity(Cursor cursor, int offset) {
        AsrRecord entity = new AsrRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, AsrRecord entity, int offset) {
        // Columns are read at offset plus ordinal, so the entity can start anywhere in a wider
        // cursor.
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        // Nullable numbers are checked with isNull first, because getLong can turn NULL into 0.
        entity.setDuration(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDateTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFilePath(cursor.getString(offset + 5));
        // Any nonzero value reads as true; bindValues only ever writes 0 or 1.
        entity.setIsPenRecord(cursor.getShort(offset + 6) != 0);
        entity.setAsrProperty(cursor.getString(offset + 7));
        entity.setAsrSentenceList(sentenceConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVolumeList(volumeConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setUuid(cursor.getString(offset + 10));
        entity.setIsContentMiss(cursor.getShort(offset + 11) != 0);
        // MT_STATUS is NOT NULL, so no isNull check is needed here.
        entity.setMtStatus(cursor.getInt(offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(AsrRecord entity, long rowId) {
        // Writes the new row id back so the entity holds its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AsrRecord entity) {
        // A null entity or an unsaved one yields null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(AsrRecord entity) {
        // False until an id is set or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
