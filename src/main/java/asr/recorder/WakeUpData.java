/*
 * Plain holder for the data passed to onWakeUp: direction, score, audio and wake word. The setters
 * are final while the getters are not, and toString prints the audio length instead of its bytes,
 * using 0 when no audio is set.
 */
package asr.recorder;

 /**
  * 唤醒后回掉数据
  *
  */
public class WakeUpData {
    // 唤醒方向（角度）
    public int direction;
    // 唤醒分数
    public int score;
    // 唤醒数据流
    public byte[] voiceData;
    // 唤醒词
    public String wakeupWord;

    public int getDirection() {
        return direction;
    }

    public int getScore() {
        return score;
    }

    /**
     * Returns the stored array itself, so changes made by the caller are visible in this object.
     */
    public byte[] getVoiceData() {
        return voiceData;
    }

    public String getWakeupWord() {
        return wakeupWord;
    }

    @Override
    public String toString() {
        return "WakeUpDataBean{" +
                "direction = " + direction +
                ", score = " + score +
                ", voiceLength = " + ((voiceData==null)?0:voiceData.length) +
                ", wakeupWord = '" + wakeupWord + '\'' +
                '}';
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setVoiceData(byte[] voiceData) {
        this.voiceData = voiceData;
    }

    public final void setWakeupWord(String wakeupWord) {
        this.wakeupWord = wakeupWord;
    }
}
