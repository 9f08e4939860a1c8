/*
 * Stand-in for com.tendcloud.tenddata.TDAccount of the TalkingData analytics SDK (not served by
 * any registry): only the account types the app names.
 */
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        QQ, WEIXIN, REGISTERED
    }
}
