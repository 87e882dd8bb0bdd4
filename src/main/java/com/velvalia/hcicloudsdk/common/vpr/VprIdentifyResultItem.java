package com.velvalia.hcicloudsdk.common.vpr;

/**
 * 单个识别结果 
 *
 */
public class VprIdentifyResultItem 
{
	public String userId;
	
	public int score;

	/**
	 * 返回分数
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * 获取用户id
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 设置分数
	 * @param score score to set
	 */
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * 设置用户id
	 * @param userId userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * The text form is userId and score joined by ';', for example "u1;87"; a null userId prints
	 * as "null".
	 */
	@Override
	public String toString() {
		return userId +";"+score;
	}

}
