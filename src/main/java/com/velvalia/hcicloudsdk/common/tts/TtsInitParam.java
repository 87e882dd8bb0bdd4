package com.velvalia.hcicloudsdk.common.tts;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * 合成初始化配置。
 */
public class TtsInitParam extends ParamProcessor {
}
