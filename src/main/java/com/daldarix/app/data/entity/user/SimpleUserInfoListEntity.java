/*
 * Wraps a list of full UserInfoEntity records as one response.
 */
package com.daldarix.app.data.entity.user;

import java.util.List;

public class SimpleUserInfoListEntity {
    public List<UserInfoEntity> list;
}
