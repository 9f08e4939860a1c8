/*
 * Carries only the base and sub type numbers of a message.
 */
package com.daldarix.app.message.entity;

public class BaseEmptyMsg {

    public int baseType;
    public int subType;

}
