/*
 * Pairs a user record with a relationship value held apart from the user's own field.
 */
package com.daldarix.app.data.entity.user;

public class UserInfoResultEntity {
    public UserInfoEntity user;
    public int relationship;
}
