package com.quanorio.sdk.service.nbhappapi.model;

/**
 * A comment in a live activity; ids rise in the order comments were made.
 */
public class ActivityComment {
    private Long commentId;
    private String nickName;
    private String content;
    private Integer type;

    public Long getCommentId() {
        return commentId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public Integer getType() {
        return type;
    }
}
