// Stand-in for XXPermissions: told which of the asked permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user ticked "don't ask again" for at least one of them. */
    void onDenied(List<String> permissions, boolean never);
}
