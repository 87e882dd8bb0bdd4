package com.velvalia.hcicloudsdk.common.vpr;

/**
 * 声纹注册的单条音频数据
 *
 */
public class VprEnrollVoiceDataItem 
{
	public byte[] voiceData;
	/**
	 * This length is stored apart from the array and may differ from voiceData.length; nothing
	 * here checks the two against each other.
	 */
	public int voiceDataLen;
	
	/**
	 * 获取音频数据
	 * @return the voiceData
	 */
	public byte[] getVoiceData() {
		return voiceData;
	}
	
	/**
	 * 获取音频数据的大小
	 * @return the voiceDataLen
	 */
	public int getVoiceDataLen() {
		return voiceDataLen;
	}
	
	/**
	 * 设置音频数据
	 * @param voiceData the voiceData to set
	 */
	public void setVoiceData(byte[] voiceData) {
		this.voiceData = voiceData;
	}
	
	/**
	 * 设置音频数据大小
	 * @param voiceDataLen the voiceDataLen to set
	 */
	public void setVoiceDataLen(int voiceDataLen) {
		this.voiceDataLen = voiceDataLen;
	}

}
