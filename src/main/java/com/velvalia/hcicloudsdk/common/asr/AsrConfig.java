package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * 识别配置。
 */
public class AsrConfig extends ParamProcessor {
}
