package com.daldarix.app.vo;

import com.daldarix.app.data.entity.user.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sexes that can be chosen when dispatching an order. The id is the value sent as "sex", coded
 * like UserInfoEntity.sex; the app offers only boy and girl.
 */
public class SexVO {

    public static final List<SexVO> ALL_SEX_ITEMS = new ArrayList<>();

    static {
        ALL_SEX_ITEMS.add(new SexVO(UserInfoEntity.SEX_BOY, "男"));
        ALL_SEX_ITEMS.add(new SexVO(UserInfoEntity.SEX_GIRL, "女"));
    }

    public int id;
    public String name;

    public SexVO(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
