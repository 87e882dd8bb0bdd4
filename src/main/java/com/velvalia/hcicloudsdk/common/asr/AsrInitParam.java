package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * 识别初始化配置。
 */
public class AsrInitParam extends ParamProcessor {
}
