package com.torsatec.penblesdk.core;

/**
 * Agent 标记接口
 */
public interface IAgent {
}
