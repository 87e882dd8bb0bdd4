package com.velvalia.hcicloudsdk.common.tts;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * 合成配置。
 */
public class TtsConfig extends ParamProcessor {
}
