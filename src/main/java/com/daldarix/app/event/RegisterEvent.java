/*
 * Mutable set of registration values plus the current step and the next step. It has only the
 * default constructor, so every field is assigned directly.
 */
package com.daldarix.app.event;

public class RegisterEvent {
    public String phone;
    public String code;
    public String password;
    /**
     * No step values are defined here, so step and nextStep both start at 0 until they are
     * assigned.
     */
    public int step;
    public int nextStep; // 下一个步骤应该做什么

    public String inviteCode;

    @Override
    public String toString() {
        return "RegisterEvent{" +
                "phone='" + phone + '\'' +
                ", code='" + code + '\'' +
                ", password='" + password + '\'' +
                ", step=" + step +
                ", nextStep=" + nextStep +
                ", inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
