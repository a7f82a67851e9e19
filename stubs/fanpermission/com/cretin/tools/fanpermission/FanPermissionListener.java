// Stand-in for FanPermission (com.cretin.tools.fanpermission, not served by the registry): the result
// of a permission request.
package com.cretin.tools.fanpermission;

public interface FanPermissionListener {
    /** Every requested permission is granted. */
    void permissionRequestSuccess();

    /**
     * Some permission is missing: the granted ones, the denied ones that may be asked again, and
     * the ones denied with "don't ask again".
     */
    void permissionRequestFail(String[] grantedPermissions, String[] deniedPermissions,
            String[] forceDeniedPermissions);
}
