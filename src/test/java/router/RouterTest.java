/*
 * Checks that the provider Router returns for UpdateCheckListener opens a login screen chosen by
 * whether a mobile is stored in MMKV; openLogin calls it from a bare activity and reads back the
 * class of the activity it started.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.mmkv.MMKV;
import com.valsano.user.ui.AlreadyLoginActivity;
import com.valsano.user.ui.CodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import ui.callback.UpdateCheckListener;

/** Router hands out the registered provider: the login route picks its screen by the stored mobile. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private static String openLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.get(UpdateCheckListener.class).onUpdateCheck(caller);
        return shadowOf(caller).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginRouteOpensOneTapLoginOnlyWithAStoredMobile() {
        // With the key removed, the code-login screen opens; once any mobile is stored, the
        // one-tap screen opens instead.
        MMKV.defaultMMKV().removeValueForKey("mobile");
        assertEquals(CodeLoginActivity.class.getName(), openLogin());
        MMKV.defaultMMKV().encode("mobile", "13800000000");
        assertEquals(AlreadyLoginActivity.class.getName(), openLogin());
    }
}
