/*
 * Wraps a list of simple user records as one response object.
 */
package com.daldarix.app.data.entity.user;

import java.util.List;

public class UserSimpleInfoListEntity {
    public List<UserSimpleInfoEntity> users;
}
