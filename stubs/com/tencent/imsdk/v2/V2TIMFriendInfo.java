// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): an entry of the black list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private final V2TIMUserFullInfo userProfile;

    V2TIMFriendInfo(String userID) {
        this.userProfile = new V2TIMUserFullInfo(userID);
    }

    public String getUserID() {
        return userProfile.getUserID();
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
