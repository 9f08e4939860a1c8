/*
 * Holds a related id and a time-interval text.
 */
package com.daldarix.app.data.entity.live;

public class CpReportExtInfoEntity {

    public long relatedId;
    public String timeIntervalStr;

    /**
     * Renders both fields and puts the string value in single quotes.
     */
    @Override
    public String toString() {
        return "CpReportExtInfoEntity{" +
                "relatedId=" + relatedId +
                ", timeIntervalStr='" + timeIntervalStr + '\'' +
                '}';
    }
}
