/*
 * Holds one wallet log row: source text, detail text, and the detail's color.
 */
package com.daldarix.app.data.entity.wallet;

public class WalletChangeLogEntity {

    public String sourceDesc;
    public String changeDetail;
    public String changeDetailColor;
}
