/*
 * Wraps one address record as a response object.
 */
package com.daldarix.app.data.entity.user;

public class AddressResultEntity {
    public AddressEntity addressInfo;
}
