package com.velvalia.recorder_pen.data.storage_manage;

/** Repository of the storage screen. */
public final class StorageManageRepository {
    public final StorageManageDataSource dataSource;

    public StorageManageRepository(StorageManageDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
