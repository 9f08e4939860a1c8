/*
 * Holds a raw, unparameterized Class, so a class of any type can be passed without a type check.
 */
package com.daldarix.app.event;

/**
 * 用于关闭某一个Activity
 */
public class CloseActivityEvent {
    @SuppressWarnings("rawtypes")
    public Class aClass;

    public CloseActivityEvent(@SuppressWarnings("rawtypes") Class aClass) {
        this.aClass = aClass;
    }
}
