package com.velvalia.hcicloudsdk.common.vpr;

/**
 * 指定模型验证结果
 *
 */
public class VprVerifyResult 
{
	/**
	 * Status codes for the status field: 0 means the voice matched the model, 1 means it did not.
	 */
	public static final int VPR_VERIFY_STATUS_MATCH = 0; 
	public static final int VPR_VERIFY_STATUS_NOT_MATCH = 1;
	
	public int status;
	
	public int score;

	/**
	 * 获取分数
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * 获取状态，用于判断是否匹配
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 设置分数
	 * @param score score to set
	 */
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * 设置状态
	 * @param status status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	
}
