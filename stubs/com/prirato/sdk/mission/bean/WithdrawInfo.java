/*
 * An immutable request filled by a chained builder, in which unset strings stay null and grade
 * stays 0.
 */
package com.prirato.sdk.mission.bean;

/**
 * Stand-in for the mission server's withdrawal request.
 */
public class WithdrawInfo {
    public final String stageItemId;
    public final int grade;
    public final String payMark;
    public final String comment;
    public final String userRealName;
    public final String userIDCard;
    public final String userPhoneNumber;
    public final String withdrawChannel;

    private WithdrawInfo(Builder builder) {
        stageItemId = builder.stageItemId;
        grade = builder.grade;
        payMark = builder.payMark;
        comment = builder.comment;
        userRealName = builder.userRealName;
        userIDCard = builder.userIDCard;
        userPhoneNumber = builder.userPhoneNumber;
        withdrawChannel = builder.withdrawChannel;
    }

    public static class Builder {
        private String stageItemId;
        private int grade;
        private String payMark;
        private String comment;
        private String userRealName;
        private String userIDCard;
        private String userPhoneNumber;
        private String withdrawChannel;

        public Builder stageItemId(String stageItemId) {
            this.stageItemId = stageItemId;
            return this;
        }

        public Builder grade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder payMark(String payMark) {
            this.payMark = payMark;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder userRealName(String userRealName) {
            this.userRealName = userRealName;
            return this;
        }

        public Builder userIDCard(String userIDCard) {
            this.userIDCard = userIDCard;
            return this;
        }

        public Builder userPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
            return this;
        }

        public Builder withdrawChannel(String withdrawChannel) {
            this.withdrawChannel = withdrawChannel;
            return this;
        }

        public WithdrawInfo build() {
            return new WithdrawInfo(this);
        }
    }
}
