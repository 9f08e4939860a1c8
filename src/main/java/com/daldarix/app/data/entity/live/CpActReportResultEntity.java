/*
 * Response wrapper whose only field is one CpActReportEntity.
 */
package com.daldarix.app.data.entity.live;

public class CpActReportResultEntity {

    public CpActReportEntity cpActReport;

}
