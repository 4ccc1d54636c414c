package com.quanorio.sdk.service.nbhappapi.model;

import java.util.List;

/**
 * A live activity (room) as the live API gives it to its anchor.
 */
public class ActivityDetail {
    private Long actId;
    private String title;
    private int goodsFlag;
    private List<ActivityGoods> goods;
    private String pushUrl;

    public Long getActId() {
        return actId;
    }

    public String getTitle() {
        return title;
    }

    /** 1 when the activity sells goods. */
    public int getGoodsFlag() {
        return goodsFlag;
    }

    public List<ActivityGoods> getGoods() {
        return goods;
    }

    /** Where the anchor's stream is pushed. */
    public String getPushUrl() {
        return pushUrl;
    }
}
