/*
 * Wraps one UserInfoEntity. toString labels it "account" and uses that entity's own toString for
 * the details.
 */
package com.daldarix.app.event;

import com.daldarix.app.data.entity.user.UserInfoEntity;

public class UpdateAccountEvent {
    public UserInfoEntity userInfoEntity;

    public UpdateAccountEvent(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    @Override
    public String toString() {
        return "UpdateAccountEvent{" +
                "account=" + userInfoEntity +
                '}';
    }
}
