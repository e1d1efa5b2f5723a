// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): a user's profile. The in-memory chat service knows
// users by id only (the app never sets IM profiles), so nick name, face URL and signature are null.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return null;
    }

    public String getFaceUrl() {
        return null;
    }

    public String getSelfSignature() {
        return null;
    }
}
