package com.velvalia.hcicloudsdk.common.vpr;

import java.util.ArrayList;

/**
 * 声纹注册的音频数据
 *
 */
public final class VprEnrollVoiceData 
{
	/**
	 * This count is stored apart from the list and is never checked against the list's size, so
	 * callers keep the two in step.
	 */
	public int enrollVoiceDataCount;
	/**
	 * The list is held by reference, so changes the caller makes later are seen here.
	 */
	public ArrayList<VprEnrollVoiceDataItem> enrollVoiceDataList;
	
	/**
	 * the enrollVoiceDataCount
	 * @return the enrollVoiceDataCount
	 */
	public final int getEnrollVoiceDataCount() {
		return enrollVoiceDataCount;
	}
	/**
	 * the enrollVoiceDataCount to set
	 * @param enrollVoiceDataCount
	 */
	public final void setEnrollVoiceDataCount(int enrollVoiceDataCount) {
		this.enrollVoiceDataCount = enrollVoiceDataCount;
	}
	/**
	 * 获取所有注册语音
	 * @return the enrollVoiceDataList
	 */
	public final ArrayList<VprEnrollVoiceDataItem> getEnrollVoiceDataList() {
		return enrollVoiceDataList;
	}
	/**
	 * 设置注册语音信息
	 * @param enrollVoiceDataList the enrollVoiceDataList to set
	 */
	public final void setEnrollVoiceDataList(
			ArrayList<VprEnrollVoiceDataItem> enrollVoiceDataList) {
		this.enrollVoiceDataList = enrollVoiceDataList;
	}

}
