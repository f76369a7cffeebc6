/*
 * Describes one exam paper in the list: title, id, link, owner, and the user's answer count and
 * correct rate. Every value is kept as a String, so callers parse any numbers or times themselves.
 * Being Serializable, a Test can be put into an Intent or Bundle.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 试题的系列信息表
 *
 * 使用该类，存放一个系列试题信息（考试列表中的一个考试项目）
 */

public class Test implements Serializable {
    private String testNum;
    private String testTime;
    private String AnswerCount;                        //考试的回答题数

    /**
     * Correct rate as a string; the class applies no format or range to it.
     */
    private String CorrertRate;
    private String PathUrl;
    private String PaperTitle;
    /**
     * Paper identifier; setPaperID stores its testID argument here.
     */
    private String PaperID;
    /**
     * Id of the user the record belongs to.
     */
    private String userID;

    public String getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(String answerCount) {
        AnswerCount = answerCount;
    }

    public String getCorrertRate() {
        return CorrertRate;
    }

    public void setCorrertRate(String correrRate) {
        CorrertRate = correrRate;
    }

    public String getPathUrl() {
        return PathUrl;
    }

    public void setPathUrl(String pathUrl) {
        PathUrl = pathUrl;
    }

    public String getTestNum() {
        return testNum;
    }

    public void setTestNum(String num) {
        testNum = num;
    }


    public String getTestTime(){
        return testTime;
    }

    public void setTestTime(String time){
        this.testTime=time;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String testID) {
        this.PaperID = testID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String title) {
        PaperTitle = title;
    }

}
