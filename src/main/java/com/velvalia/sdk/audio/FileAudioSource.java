package com.velvalia.sdk.audio;

import hci.sys;

/**
 * 以文件作为源的音频类
 */

public class FileAudioSource extends HciAudioSource {
    /**
     * 以文件作为音频源创建对象
     *
     * @param metrics 音频属性
     * @param path    文件路径
     */
    public FileAudioSource(HciAudioMetrics metrics, String path) {
        // The base constructor with a flag binds nothing; ctor creates the native file source.
        super(true);
        // Head 0 and tail -1 are the values the shorter overloads pass when no skip is given.
        ctor(metrics, path, 0, -1);
    }

    /**
     * 以文件作为音频源创建对象
     *
     * @param metrics 音频属性
     * @param path    文件路径
     * @param head    忽略头部尺寸
     */
    public FileAudioSource(HciAudioMetrics metrics, String path, int head) {
        super(true);
        // Tail -1 is the same value the two-argument constructor passes.
        ctor(metrics, path, head, -1);
    }

    /**
     * 以文件作为音频源创建对象
     *
     * @param metrics 音频属性
     * @param path    文件路径
     * @param head    忽略头部尺寸
     * @param tail    尾部参数
     */
    public FileAudioSource(HciAudioMetrics metrics, String path, int head,
                           int tail) {
        super(true);
        // Head and tail go to the native side unchecked here.
        ctor(metrics, path, head, tail);
    }

    private native void ctor(HciAudioMetrics metrics, String path, int head,
                             int tail);

    static {
        sys.load(FileAudioSource.class);
    }
}
