/*
 * Holds one page of wallet log rows, a more-pages flag and the paging cursor.
 */
package com.daldarix.app.data.entity.wallet;

import java.util.List;

public class WalletChangeLogListEntity {

    public List<WalletChangeLogEntity> list;
    public boolean hasMore;
    public String context;
}
