package com.velvalia.hcicloudsdk.common.vpr;

/**
 * 注册返回结果
 *
 */
public final class VprEnrollResult 
{
	/**
	 * The user id and model bytes are kept as given; setters and getters neither copy nor check
	 * for null.
	 */
	public String userId;
	
	public byte[] modelData;

	/**
	 * 得到模型结果
	 * @return the modelData
	 */
	public final byte[] getModelData() {
		return modelData;
	}

	/**
	 * 获取用户id
	 * @return the userId
	 */
	public final String getUserId() {
		return userId;
	}

	/**
	 * 设置模型数据
	 * @param modelData the modelData to set
	 */
	public final void setModelData(byte[] modelData) {
		this.modelData = modelData;
	}

	/**
	 * 设置用户id
	 * @param userId the userId to set
	 */
	public final void setUserId(String userId) {
		this.userId = userId;
	}
}
