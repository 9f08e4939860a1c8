/*
 * Receives the address the server resolves from coordinates that UserLogic uploads after login,
 * and saves the province, city and district into preferences. Failures are ignored.
 */
package com.daldarix.app.logic;

import com.daldarix.app.data.entity.user.AddressResultEntity;
import com.daldarix.app.preference.PrefUtil;
import com.daldarix.app.preference.PreferenceKeys;

class LocationSaveCallback implements LogicCallback<AddressResultEntity> {
    final UserLogic logic;

    LocationSaveCallback(UserLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onFinish(AddressResultEntity data) {
        // A null reply or a missing addressInfo leaves the saved location untouched.
        if (data != null && data.addressInfo != null) {
            timber.log.Timber.d("[handleLoginResult] addressInfo =" + data.addressInfo.toString(), new Object[0]);
            PrefUtil.setString(PreferenceKeys.LOCATION_PROVINCE, data.addressInfo.province);
            PrefUtil.setString(PreferenceKeys.LOCATION_CITY, data.addressInfo.city);
            PrefUtil.setString(PreferenceKeys.LOCATION_DISTRICT, data.addressInfo.district);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }
}
