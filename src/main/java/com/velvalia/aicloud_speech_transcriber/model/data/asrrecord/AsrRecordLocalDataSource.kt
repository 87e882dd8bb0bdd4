/*
 * Stores and reads speech transcription records through the greenDAO record DAO held by DBManager,
 * and deletes each record's audio file on removal. Every method except queryByFileName first
 * checks that DBManager reports the DAO initialized, and falls back to -1, null or
 * onDataNotAvailable when it is not. Reads for lists and single records run in a GlobalScope
 * coroutine on Dispatchers.IO and return results through callbacks. Save and queryByFileName
 * return directly on the caller's thread.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord

import com.velvalia.aicloud_speech_transcriber.model.DBManager
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager
import com.velvalia.aicloud_speech_transcriber.model.db.greendao.AsrRecordDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AsrRecordLocalDataSource : AsrRecordDataSource {

    /**
     * Returns exactly what DBManager reports for DAO initialization, so true means the DAO is
     * ready.
     */
    fun checkAsrRecordDaoIsEmpty(): Boolean {
        return DBManager.getInstance().asrRecordDaoIsInitialized()
    }

    override fun delete(asrRecord: AsrRecord) {
        if (DBManager.getInstance().asrRecordDaoIsInitialized()) {
            // The row is removed by primary key first; the file at filePath is then removed only
            // if it still exists, and nothing happens at all when the DAO is uninitialized.
            DBManager.getInstance().asrRecordDao.deleteByKey(asrRecord.id)
            if (asrRecord.filePath != null) {
                val file = File(asrRecord.filePath)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * The id is matched against the UserId column, so this loads all records of one user. Results
     * arrive on an IO thread, but the uninitialized case calls back at once on the caller's
     * thread.
     */
    override fun getListById(id: String, commonCallBack: AsrRecordDataSource.LoadTasksCallback) {
        if (DBManager.getInstance().asrRecordDaoIsInitialized()) {
            GlobalScope.launch(Dispatchers.IO) {
                val result: List<AsrRecord> =

                        async{
                            DBManager.getInstance().asrRecordDao.queryBuilder()
                                    .where(
                                            AsrRecordDao.Properties.UserId.eq(id))
                                    .list()
                        }.await()
                // An empty query result is reported as onDataNotAvailable rather than as an empty
                // list.
                if (result.isEmpty()) {
                    commonCallBack.onDataNotAvailable()
                } else {
                    commonCallBack.onTasksLoaded(result)
                }
            }
        } else {
            commonCallBack.onDataNotAvailable()
        }
    }

    override fun getRecord(id: Long, commonCallBack: AsrRecordDataSource.GetTaskCallback) {
        if (DBManager.getInstance().asrRecordDaoIsInitialized()) {
            GlobalScope.launch(Dispatchers.IO) {
                val result: AsrRecord? =
                        async{
                            DBManager.getInstance().asrRecordDao.load(id)
                        }.await()
                // Both branches pass the result on, so a missing row reaches the callback as null.
                if (result == null) {
                    commonCallBack.onTasksLoaded(null)
                } else {
                    commonCallBack.onTasksLoaded(result)
                }
            }
        }else{
            commonCallBack.onTasksLoaded(null)
        }
    }

    override fun queryByFileName(fileName: String): List<AsrRecord>? {
        // The title must contain fileName anywhere, so "memo" becomes the pattern "%memo%", and
        // only rows of the current user's txId are returned.
        return   DBManager.getInstance().asrRecordDao.queryBuilder().where(AsrRecordDao.Properties.Title.like("%$fileName%"),
                  AsrRecordDao.Properties.UserId.eq(UserInfoManager.getInstance().getUserInfo().data.txId!!)).list()
    }

    override fun save(asrRecord: AsrRecord) :Long{
        if (DBManager.getInstance().asrRecordDaoIsInitialized()) {
            // Returns the row id from insert; -1 signals that the DAO was not ready.
            return DBManager.getInstance().asrRecordDao.insert(asrRecord)
        }
        return -1
    }

    override fun update(asrRecord: AsrRecord) {
        if (DBManager.getInstance().asrRecordDaoIsInitialized()) {
            // Fire-and-forget: the method returns before the row is written.
            GlobalScope.launch(Dispatchers.IO) {
                DBManager.getInstance().asrRecordDao.update(asrRecord)
            }
        }
    }

    companion object {

        private var instance: AsrRecordLocalDataSource? = null

        fun getInstance(): AsrRecordLocalDataSource {
            // While the DAO is uninitialized, each call gets a new, uncached instance; the shared
            // instance is only created once DBManager reports it ready.
            if (!DBManager.getInstance().asrRecordDaoIsInitialized()) {
                return AsrRecordLocalDataSource()
            } else {
                if (instance == null) {
                    synchronized(AsrRecordLocalDataSource::class) {
                        if (instance == null) {
                            instance = AsrRecordLocalDataSource()
                        }
                    }
                }
                return instance!!
            }
        }

    }
}
