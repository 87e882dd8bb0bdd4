package com.velvalia.hcicloudsdk.common;

/**
 * 系统初始化配置。
 */
public class InitParam extends ParamProcessor {
}
