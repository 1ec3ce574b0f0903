package permission;

/**
 * Answer of a PermissionManager request: all permissions granted, or the first one refused.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(String missPermission);
}
