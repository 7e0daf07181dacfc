/*
 * Holds String fields, a list of strings and a list of RenwuBean entries, each behind a plain
 * getter and setter. No method computes or checks anything, so every numeric-looking value in the
 * sample above arrives as text and is null until set; callers parse and validate it themselves.
 */
package com.telsalix.me.module.bean;

import java.util.List;

public class SignInBean {
    /**
     * Check_in_instruction : 连续签到奖励 连续签到0天奖励积分0积分
     * participants : 1831
     * Check_in_3 : 60
     * Check_in : 1
     * Check_in_2 : 40
     * Check_in_1 : 20
     * integral : 8
     * jifen :
     * Sign : 100
     * Jintian_sign_in : 1
     * riqi : ["23","24","25","1","2","3","4"]
     */

    private String Check_in_instruction;
    /**
     * Sample values such as participants 1831 are held as Strings like "1831"; Integer.parseInt
     * turns them into numbers but throws on null or on a blank value like the sample's jifen.
     */
    private String participants;
    private String Check_in_3;
    private String Check_in;
    private String Check_in_2;
    private String Check_in_1;
    private String integral;
    private String jifen;
    private String Sign;
    private String Jintian_sign_in;
    /**
     * test and Tips have no entry in the sample and are null until their setters run.
     */
    private String test;
    /**
     * The sample riqi is seven Strings, "23" through "4", and sorting them as text would give
     * "1","2","23","24","25","3","4", so the given list order is not a text or numeric sort.
     */
    private List<String> riqi;
    private List<RenwuBean> renwu;
    private String Tips;

    public String getCheck_in_instruction() {
        return Check_in_instruction;
    }

    public void setCheck_in_instruction(String Check_in_instruction) {
        this.Check_in_instruction = Check_in_instruction;
    }

    /**
     * Returns the stored list directly, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<String> getRiqi() {
        return riqi;
    }

    public void setRiqi(List<String> riqi) {
        this.riqi = riqi;
    }

    public String getJintian_sign_in() {
        return Jintian_sign_in;
    }

    public void setJintian_sign_in(String Jintian_sign_in) {
        this.Jintian_sign_in = Jintian_sign_in;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public List<RenwuBean> getRenwu() {
        return renwu;
    }

    public void setRenwu(List<RenwuBean> renwu) {
        this.renwu = renwu;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }


    public String getCheck_in() {
        return Check_in;
    }

    public void setCheck_in(String Check_in) {
        this.Check_in = Check_in;
    }

    public String getCheck_in_1() {
        return Check_in_1;
    }

    public void setCheck_in_1(String Check_in_1) {
        this.Check_in_1 = Check_in_1;
    }

    public String getCheck_in_2() {
        return Check_in_2;
    }

    public void setCheck_in_2(String Check_in_2) {
        this.Check_in_2 = Check_in_2;
    }

    public String getCheck_in_3() {
        return Check_in_3;
    }

    public void setCheck_in_3(String Check_in_3) {
        this.Check_in_3 = Check_in_3;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    /**
     * Static nested class, so a RenwuBean needs no enclosing SignInBean and can be created with
     * new SignInBean.RenwuBean().
     */
    public static class RenwuBean {
        /**
         * renwu_title : 邀请首次好友
         * renwu_Number : 0/1
         */
        private String id;
        private String img;
        private String renwu_title;
        /**
         * renwu_Number in the sample reads 0/1 as a single String; splitting it on "/" gives "0"
         * and "1", and each part still needs parsing before comparison.
         */
        private String renwu_Number;
        private String reward;
        /**
         * status and reward, like id, are plain text; this class assigns no default, so each is
         * null until set.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRenwu_title() {
            return renwu_title;
        }

        public void setRenwu_title(String renwu_title) {
            this.renwu_title = renwu_title;
        }

        public String getRenwu_Number() {
            return renwu_Number;
        }

        public void setRenwu_Number(String renwu_Number) {
            this.renwu_Number = renwu_Number;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
