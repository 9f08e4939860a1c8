/*
 * Holds a province, city and district; toString prints each quoted, or null without quotes.
 */
package com.daldarix.app.data.entity.user;

public class AddressEntity {
    public String province;
    public String city;
    public String district;

    @Override
    public String toString() {
        return "AddressEntity{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                '}';
    }
}
