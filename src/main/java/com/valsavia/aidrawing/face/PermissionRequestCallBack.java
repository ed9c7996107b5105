/*
 * Reports either success or the list of denied permission strings.
 */
package com.valsavia.aidrawing.face;

import java.util.List;

public interface PermissionRequestCallBack {
    void onDenied(List<String> list);

    void onSuccess();
}
