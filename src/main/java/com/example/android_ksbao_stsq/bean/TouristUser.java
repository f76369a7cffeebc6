/*
 * Holds one account as the server describes it. UserResponseCallback fills every field from the
 * keys UserID, ParentID, UserNumber, PassWord, isTourist, PhoneSN and isRegistered, and the
 * activities load it from UserStorage under TOURIST_KEY. Being Serializable lets it be stored and
 * passed as one object.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 用户的信息表
 */

public class TouristUser implements Serializable {
    private String UserID;
    private String parentID;
    private String userNumber;
    private String PassWord;
    /**
     * Flags such as isTourist and isRegistered stay as the strings the server sent, not booleans.
     */
    private String isTourist; //是否是游客
    private String PhoneSN;
    private String isRegistered;

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getIsTourist() {
        return isTourist;
    }

    public void setIsTourist(String isTourist) {
        this.isTourist = isTourist;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getPhoneSN() {
        return PhoneSN;
    }

    public void setPhoneSN(String phoneSN) {
        PhoneSN = phoneSN;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

}
