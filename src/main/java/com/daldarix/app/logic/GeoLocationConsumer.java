/*
 * Rx consumer that calls ApiLogic.getGeoLocationInternal only when the emitted flag is true; false
 * does nothing.
 */
package com.daldarix.app.logic;

class GeoLocationConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final ApiLogic logic;

    GeoLocationConsumer(ApiLogic logic) {
        this.logic = logic;
    }

    @Override
    public void accept(Boolean success) {
        if (success) {
            logic.getGeoLocationInternal();
        }
    }
}
