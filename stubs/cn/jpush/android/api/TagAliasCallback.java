// Stand-in for the JPush Android client (cn.jpush.android): the push service is a host that is not rebuilt here.
package cn.jpush.android.api;

import java.util.Set;

/** Receives the answer to {@link JPushInterface#setAlias}: 0 on success, otherwise an error code. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
