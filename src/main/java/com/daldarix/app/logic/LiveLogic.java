/*
 * Thin wrappers that start RestClient requests for live rooms, audition and order lists, order
 * acceptance and refund confirmation. Each one goes through BaseLogic.addSubscription, so results
 * reach the listener on the main thread.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.LivingsResultEntity;
import com.daldarix.app.data.entity.lullaby.AuditionListEntity;
import com.daldarix.app.data.entity.lullaby.OrderListEntity;

public class LiveLogic extends BaseLogic {

    public LiveLogic(Context context) {
        super(context);
    }

    public void confirmRefund(int orderId, int vote, LogicCallback<EmptyDataEntity> listener) {
        addSubscription(mRestClient.confirmRefund(orderId, vote), listener);
    }

    public void acceptOrder(int orderId, LogicCallback<EmptyDataEntity> listener) {
        addSubscription(mRestClient.acceptOrder(orderId), listener);
    }

    public void getAuditionList(LogicCallback<AuditionListEntity> listener) {
        addSubscription(mRestClient.getAuditionList(), listener);
    }

    /**
     * 获取主播的接单列表
     */
    public void getOrderList(String cursor, LogicCallback<OrderListEntity> listener) {
        // Passes DEFAULT_PAGE_SIZE (20) together with the caller's cursor.
        addSubscription(mRestClient.getOrderList(DEFAULT_PAGE_SIZE, cursor), listener);
    }

    public void livingRooms(LogicCallback<LivingsResultEntity> listener) {
        // Asks for a fixed count of 100 rather than DEFAULT_PAGE_SIZE.
        addSubscription(mRestClient.getLivings(100, ""), listener);
    }
}
