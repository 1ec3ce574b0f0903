// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry serves.
// It asks through Android's own permission calls and reports the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe, asks for the permissions not yet granted; emits true once if all of them
     * end up granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return granted ? Observable.just(true) : fragment().ask(permissions);
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the answer to the system's permission dialog.
     */
    public static class PermissionsFragment extends Fragment {
        private PublishSubject<Boolean> answer;

        Observable<Boolean> ask(String[] permissions) {
            answer = PublishSubject.create();
            requestPermissions(permissions, 42);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (answer != null) {
                answer.onNext(granted);
                answer.onComplete();
            }
        }
    }
}
