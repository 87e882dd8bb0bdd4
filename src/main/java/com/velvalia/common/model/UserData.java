package com.velvalia.common.model;

/**
 * 用户资料；vipStatus 0 非会员，1 会员，2 会员已过期
 */
public final class UserData {
    /**
     * Fields are public, so mobile, vipStatus and txId can be set directly even though they have
     * no setters.
     */
    public String mobile;
    public String nickname;
    public String profession;
    public String industry;
    public String province;
    public String city;
    public String companyName;
    /**
     * Boxed, so a missing value stays null rather than 0; unboxing a null throws a
     * NullPointerException.
     */
    public Integer vipStatus;
    public String txId;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    public String getTxId() {
        return txId;
    }
}
