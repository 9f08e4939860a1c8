/*
 * Carries one public boolean, needShow, which the only constructor sets.
 */
package com.daldarix.app.event.remind;

public class IfNeedShowMineTipEvent {
    public boolean needShow;

    public IfNeedShowMineTipEvent(boolean needShow) {
        this.needShow = needShow;
    }
}
