package com.torsatec.penblesdk.entity;

/**
 * 眼动数据实体类。
 * <p>
 * EyeData 封装了数据记录的日期和时间。
 * </p>
 */
public class EyeData {
    /**
     * 年份。
     */
    public final int year;

    /**
     * 月份。
     */
    public final int month;

    /**
     * 日期。
     */
    public final int day;

    /**
     * 时间。
     */
    public final long time;

    /**
     * 创建 {@link EyeData} 实例。
     *
     * @param year  年份
     * @param month 月份
     * @param day   日期
     * @param time  时间
     */
    public EyeData(int year, int month, int day, long time) {
        // The fields are stored as given without range checks, so month and day are not validated.
        // time is kept separately from year, month and day, and its unit is not fixed here.
        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
    }

    /**
     * 获取日期。
     *
     * @return 月份中的某天
     */
    public int getDay() {
        return day;
    }

    /**
     * 获取月份。
     *
     * @return 月份
     */
    public int getMonth() {
        return month;
    }

    /**
     * 获取时间。
     *
     * @return 时间
     */
    public long getTime() {
        return time;
    }

    /**
     * 获取年份。
     *
     * @return 年份
     */
    public int getYear() {
        return year;
    }

    /**
     * 获取对象的字符串表示。
     *
     * @return 包含眼动数据信息的字符串表示
     */
    @Override
    public String toString() {
        // The output holds only the four fields and is intended for logging.
        return "EyeData{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", time=" + time +
                '}';
    }
}
