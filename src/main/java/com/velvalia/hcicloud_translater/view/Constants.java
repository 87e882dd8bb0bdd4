/*
 * Holds three integer codes for data types and one instance made through a private constructor.
 */
package com.velvalia.hcicloud_translater.view;

public final class Constants {
    public static final int DATA_TYPE_DATE_TIME = 0;
    public static final int DATA_TYPE_CN_FOREIGN = 1;
    public static final int DATA_TYPE_FOREIGN_CN = 2;
    public static final Constants INSTANCE = new Constants();

    private Constants() {}
}
