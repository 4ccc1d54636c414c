/*
 * One goods item of a live activity; price is kept as a String, and Serializable requires any
 * added field to be serializable too.
 */
package com.quanorio.sdk.service.nbhappapi.model;

import java.io.Serializable;

public class ActivityGoods implements Serializable {
    private Long goodsId;
    private String name;
    private String price;

    public Long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
