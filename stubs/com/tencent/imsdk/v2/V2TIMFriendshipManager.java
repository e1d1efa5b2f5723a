// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): the logged-in user's black list in the in-memory chat
// service (see V2TIMManager). A blocked user's messages no longer reach the owner.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> infos = new ArrayList<>();
        for (String userID : V2TIMManager.getInstance().blackListOf(owner)) {
            infos.add(new V2TIMFriendInfo(V2TIMManager.getInstance().profileOf(userID)));
        }
        callback.onSuccess(infos);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> blackList = V2TIMManager.getInstance().blackListOf(owner);
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            if (add) {
                blackList.add(userID);
            } else {
                blackList.remove(userID);
            }
            // Every user gets result code 0 here; the IM SDK reports each user's own result from
            // its server, which can be an error code.
            results.add(new V2TIMFriendOperationResult(userID, 0));
        }
        callback.onSuccess(results);
    }
}
