// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): a user's profile, as the app's server set it for the
// chat id (see V2TIMManager.setUserProfile); the app sets no signature, so that stays null.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMUserFullInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * This is always null in this stub; the IM SDK returns the signature the user set.
     */
    public String getSelfSignature() {
        return null;
    }
}
