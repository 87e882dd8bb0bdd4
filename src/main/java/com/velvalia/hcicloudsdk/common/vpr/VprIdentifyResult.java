package com.velvalia.hcicloudsdk.common.vpr;

import java.util.ArrayList;

/**
 * 识别结果类
 *
 */
public final class VprIdentifyResult 
{
	/**
	 * The list may be null until it is set, and it is returned by reference, not as a copy.
	 */
	public ArrayList<VprIdentifyResultItem> identifyResultItemList;

	/**
	 * 返回识别结果的集合
	 * @return the identifyResultItemList
	 */
	public final ArrayList<VprIdentifyResultItem> getIdentifyResultItemList() {
		return identifyResultItemList;
	}

	/**
	 * 设置识别结果的集合
	 * @param identifyResultItemList the identifyResultItemList to set
	 */
	public final void setIdentifyResultItemList(
			ArrayList<VprIdentifyResultItem> identifyResultItemList) {
		this.identifyResultItemList = identifyResultItemList;
	}
	
}
