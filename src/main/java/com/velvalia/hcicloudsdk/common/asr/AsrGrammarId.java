/*
 * Holds one grammar ID as an int, with -1 meaning not set.
 */
package com.velvalia.hcicloudsdk.common.asr;

/**
 * 命令词 ID
 */
public class AsrGrammarId {

    /**
     * 命令词 ID，-1 表示无效
     */
    public int grammarId = -1;

    public int getGrammarId() {
        return grammarId;
    }

    /**
     * 判断命令词 ID 是否有效
     */
    public boolean isValid() {
        // Only -1 counts as invalid, so 0 and other negative values pass.
        return (grammarId == -1) ? false : true;
    }

    public void setGrammarId(int grammarId) {
        this.grammarId = grammarId;
    }

    @Override
    public String toString() {
        return grammarId + "";
    }
}
