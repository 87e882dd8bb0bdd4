package com.torsatec.penblesdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Objects;

/**
 * 蓝牙文件实体类。
 * <p>
 * BleFile 封装了设备端文件的基本信息，包括文件会话ID、文件大小、文件属性和场景类型等。
 * 该类实现了 Parcelable 接口，支持在 Android 组件间传递。
 * </p>
 * <p>
 * 该类提供了文件时长计算和偏移量转换等工具方法。
 * </p>
 */
public class BleFile implements Parcelable {

    /**
     * 会话 ID。
     * <p>
     * 文件在设备端的标识符。
     * </p>
     */
    public final long sessionId;

    /**
     * 文件大小，单位为字节。
     */
    public final long fileSize;

    /**
     * 文件属性。
     */
    public int attribute;

    /**
     * 文件场景，默认为 1，值为 4 时表示音乐文件。
     */
    public int scene = 1;

    /**
     * 创建 {@link BleFile} 实例。
     *
     * @param sessionId  文件会话 ID
     * @param fileSize   文件大小，单位字节
     * @param attribute  文件属性
     */
    public BleFile(long sessionId, long fileSize, int attribute) {
        this.sessionId = sessionId;
        this.fileSize = fileSize;
        this.attribute = attribute;
    }

    /**
     * 创建 {@link BleFile} 实例。
     *
     * @param sessionId  文件会话 ID
     * @param fileSize   文件大小，单位字节
     * @param attribute  文件属性
     * @param scene      文件场景
     */
    public BleFile(long sessionId, long fileSize, int attribute, int scene) {
        this.sessionId = sessionId;
        this.fileSize = fileSize;
        this.attribute = attribute;
        this.scene = scene;
    }

    /**
     * sessionId, fileSize, attribute and scene all travel through a parcel, so a parcelled music
     * file (scene 4) still reports isMusic().
     */
    public BleFile(Parcel parcel) {
        sessionId = parcel.readLong();
        fileSize = parcel.readLong();
        attribute = parcel.readInt();
        scene = parcel.readInt();
    }

    /**
     * 根据未解码的文件字节数计算文件时长。
     * <p>
     * 结果以 20 为步长，每 20 对应一个音频帧。
     * </p>
     *
     * @param byteNum     未解码的文件字节数
     * @param channel     音频通道数
     * @param oggCoder    是否为 OGG 编码
     * @param vorbisCoder 是否为 Vorbis 编码
     * @return 文件时长
     */
    public static long calculateDuration(long byteNum, int channel, boolean oggCoder, boolean vorbisCoder) {
        // The Vorbis branch is checked before the OGG one and ignores channel, counting 3840 bytes
        // per 20 units. For example, 7680 bytes give 40.
        if (vorbisCoder) {
            return byteNum / 3840L * 20L;
        }
        if (oggCoder) {
            // Only 1, 2 and 4 channels have an OGG packet layout; any other count yields 0 rather
            // than an error.
            if (channel == 1 || channel == 2) {
                return offsetToDuration(512, 32, 5, byteNum, channel);
            } else if (channel == 4) {
                return offsetToDuration(847, 43, 8, byteNum, channel);
            } else {
                return 0L;
            }
        }
        // 未编码数据每通道每帧 80 字节
        return byteNum / (channel * 80) * 20L;
    }

    /**
     * 将时长转换为文件偏移量。
     *
     * @param duration    目标时长
     * @param channel     音频通道数
     * @param oggCoder    是否为 OGG 编码
     * @return 对应的文件偏移量（单位字节）
     */
    public static long calculateOffset(long duration, int channel, boolean oggCoder) {
        if (oggCoder) {
            if (channel == 1 || channel == 2) {
                return durationToOffset(512, 32, 5, duration, channel);
            } else if (channel == 4) {
                return durationToOffset(847, 43, 8, duration, channel);
            } else {
                return 0L;
            }
        }
        // This branch is the inverse of the raw branch in calculateDuration, down to whole 20-unit
        // steps. For example, 200 units on 1 channel give 800 bytes.
        return duration / 20L * 80L * channel; // 每 20 的时长对应每通道 80 字节
    }

    /**
     * 将文件字节偏移量转换为时长
     * @param packetPreSize         文件开头的固定字节数
     * @param packetEncodeSize      每包除音频帧外的字节数
     * @param packetSRFrameNum      每包的音频帧数
     * @param offset                文件中的偏移量
     * @param channel               通道数
     * @return                      时长，以 20 为步长
     */
    public static long offsetToDuration(int packetPreSize, int packetEncodeSize, int packetSRFrameNum, long offset, int channel) {
        int packetAudioDataSize = 80 * channel; // 每帧音频数据大小

        // 每包大小
        int packetSize = packetEncodeSize + packetAudioDataSize * packetSRFrameNum;
        // An offset inside the fixed header makes tmp negative, and the result is then zero or
        // negative. Callers should pass offsets of at least packetPreSize.
        long tmp = offset - packetPreSize;
        long frames = (tmp % packetSize) / packetAudioDataSize; // 最后一个不完整包内的帧数
        // For 1 channel with (512, 32, 5), a packet is 32 + 400 = 432 bytes. An offset of 1000
        // gives tmp 488, so one full packet (5 frames) plus 56 / 80 = 0 frames, which is 100.
        return (tmp / packetSize * packetSRFrameNum + frames) * 20;
    }

    /**
     * 将时长转换为文件的字节偏移量
     * @param packetPreSize         文件开头的固定字节数
     * @param packetEncodeSize      每包除音频帧外的字节数
     * @param packetSRFrameNum      每包的音频帧数
     * @param duration              时长，以 20 为步长
     * @param channel               通道数
     * @return                      文件中的偏移量
     */
    public static long durationToOffset(int packetPreSize, int packetEncodeSize, int packetSRFrameNum, long duration, int channel) {
        int packetAudioDataSize = 80 * channel; // 每帧音频数据大小

        // 每包大小
        int packetSize = packetEncodeSize + packetAudioDataSize * packetSRFrameNum;

        // This rounds down to whole packets, so a duration that is not a multiple of
        // packetSRFrameNum*20 maps to the start of its packet. For example, with (512, 32, 5) on 1
        // channel, 150 gives 512 + 1 * 432 = 944. It is not an exact inverse of offsetToDuration.
        return packetPreSize + duration / (packetSRFrameNum * 20) * packetSize;
    }

    /**
     * 比较两个文件对象是否相等。
     * <p>
     * 文件相等的判断基于会话 ID（sessionId）。
     * </p>
     *
     * @param o 要比较的对象
     * @return 如果两个文件相等则返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object o) {
        // This calls Object.equals, which is identity, so the same instance returns true at once.
        // Otherwise only sessionId is compared; size, attribute and scene are ignored, matching
        // hashCode.
        if (super.equals(o)) return true;
        if (!(o instanceof BleFile)) return false;
        BleFile bleFile = (BleFile) o;
        return Objects.equals(sessionId, bleFile.sessionId);
    }

    /**
     * 获取文件属性。
     *
     * @return 文件属性
     */
    public int getAttribute() {
        return attribute;
    }

    /**
     * 获取文件大小。
     *
     * @return 文件大小，单位为字节
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * 获取文件场景。
     *
     * @return 文件场景值
     */
    public int getScene() {
        return scene;
    }

    /**
     * 获取文件会话 ID。
     *
     * @return 会话 ID
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * 计算文件对象的哈希码。
     * <p>
     * 哈希码基于文件的会话 ID。
     * </p>
     *
     * @return 文件对象的哈希码
     */
    @Override
    public int hashCode() {
        return Objects.hash(sessionId);
    }

    /**
     * 判断是否为音乐文件。
     *
     * @return 如果是音乐文件返回 true，否则返回 false
     */
    public boolean isMusic() {
        return scene == 4;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "BleFile{sessionId=%d, fileSize=%d}", sessionId, fileSize);
    }

    /**
     * Parcelable 的内容描述方法。
     *
     * @return 内容描述，固定返回 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable 的写入对象方法。
     * <p>
     * 写入会话 ID、文件大小、文件属性和场景。
     * </p>
     *
     * @param dest  目标 Parcel 对象
     * @param flags 额外标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeLong(fileSize);
        dest.writeInt(attribute);
        dest.writeInt(scene);
    }

    /**
     * Parcelable 的创建器。
     * <p>
     * 该创建器用于从 Parcel 对象创建 BleFile 对象或创建 BleFile 对象数组。
     * </p>
     */
    public static final Creator<BleFile> CREATOR = new Creator<BleFile>() {
        @Override
        public BleFile createFromParcel(Parcel in) {
            return new BleFile(in);
        }

        @Override
        public BleFile[] newArray(int size) {
            return new BleFile[size];
        }
    };
}
