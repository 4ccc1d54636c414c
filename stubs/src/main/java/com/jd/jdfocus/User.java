// Stand-in for the chat SDK's signed-in user: the IM user id (pin) and team.
package com.jd.jdfocus;

public final class User {
    private final String userId;
    private final String teamId;

    public User(String userId, String teamId) {
        this.userId = userId;
        this.teamId = teamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTeamId() {
        return teamId;
    }
}
