package permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of a fragment. Permissions already held are not asked
 * again; the others are asked through a hidden child fragment, whose answer goes to the callback
 * and is then handed on to the fragment's own onRequestPermissionsResult.
 */
public class PermissionManager {
    private static final String TAG = "permission.PermissionManager";
    private static final int REQUEST_CODE = 42;
    private static PermissionManager instance;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise asks for the missing ones.
     * A fragment that is not attached cannot ask, and nothing is reported.
     */
    public void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        if (fragment.getContext() == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment request = new RequestFragment();
        request.host = fragment;
        request.permissions = missing.toArray(new String[0]);
        request.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    /**
     * The view-less fragment that receives the system's answer and removes itself afterwards.
     */
    public static class RequestFragment extends Fragment {
        private Fragment host;
        private String[] permissions;
        private PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored after a configuration change has lost its request and callback.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            String refused = null;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused = permissions[i];
                    break;
                }
            }
            if (refused == null && permissions.length > 0) {
                callback.onGranted();
            } else if (refused != null) {
                callback.onDenied(refused);
            }
            if (host != null && host.isAdded()) {
                host.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
