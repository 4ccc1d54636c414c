package com.quanorio.sdk.service.nbhappapi.model;

/**
 * Live state of an activity: status 1 live, 4 interrupted, 5 ended; commentFlag 0 when comments
 * are forbidden.
 */
public class ActivityStatisticData {
    private Integer status;
    private Integer playerCount;
    private Integer likes;
    private Integer commentFlag;

    public Integer getStatus() {
        return status;
    }

    public Integer getPlayerCount() {
        return playerCount;
    }

    public Integer getLikes() {
        return likes;
    }

    public Integer getCommentFlag() {
        return commentFlag;
    }
}
