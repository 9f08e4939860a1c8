/*
 * Carries a group id and a member uid as two public string fields that the constructor sets.
 */
package com.daldarix.app.event;

public class AuditJoinGroupEvent {
    public String groupId;
    public String memberuid;

    public AuditJoinGroupEvent(String groupId, String memberuid) {
        this.groupId = groupId;
        this.memberuid = memberuid;
    }
}
