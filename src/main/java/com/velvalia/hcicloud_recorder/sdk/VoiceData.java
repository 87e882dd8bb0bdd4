package com.velvalia.hcicloud_recorder.sdk;

/**
 * One recognition result as parsed from FreetalkResult.toString(): times in ms, whether it is final, and the text.
 */
public class VoiceData {
    /**
     * Names match the JSON keys; fastjson maps them through these getters and setters, so renaming
     * breaks parsing.
     */
    public long start_time;
    public long end_time;
    public boolean is_final;
    /**
     * Defaults give a Result, and an empty text, when the JSON omits them.
     */
    public Result result = new Result();

    public long getStart_time() { return start_time; }
    public void setStart_time(long start_time) { this.start_time = start_time; }
    public long getEnd_time() { return end_time; }
    public void setEnd_time(long end_time) { this.end_time = end_time; }
    public boolean isIs_final() { return is_final; }
    public void setIs_final(boolean is_final) { this.is_final = is_final; }
    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }

    public static class Result {
        public String text = "";

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
