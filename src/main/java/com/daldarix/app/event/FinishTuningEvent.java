package com.daldarix.app.event;

/**
 * 艺人个人主页, tuning变化完成
 */
public class FinishTuningEvent {
}
