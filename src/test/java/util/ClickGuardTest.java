/*
 * Checks ClickGuard's two static checks: isLoggedIn against the member id kept in MMKV, and
 * isFastClick against Robolectric's shadow clock, which moves only when advanced.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The login check and the double-tap guard that most screens' buttons go through. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {

    @Test
    public void loggedInOnlyWithAStoredMemberId() {
        MMKV store = MMKV.defaultMMKV();
        store.removeValueForKey("memberID");
        assertFalse(ClickGuard.isLoggedIn());
        // A stored "0" counts as no member, the same as a missing key.
        store.encode("memberID", "0");
        assertFalse(ClickGuard.isLoggedIn());
        store.encode("memberID", "1024");
        assertTrue(ClickGuard.isLoggedIn());
    }

    @Test
    public void secondTapWithinASecondIsRefused() {
        // This first call only records a time; its result is ignored.
        ClickGuard.isFastClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        // Exactly 1000 ms later the tap passes and becomes the new reference, so an immediate
        // repeat is refused.
        assertFalse(ClickGuard.isFastClick());
        assertTrue(ClickGuard.isFastClick());
        // Refused taps leave the reference alone: 999 ms after the accepted tap is still refused,
        // and 1 ms more makes exactly 1000, which passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertTrue(ClickGuard.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(ClickGuard.isFastClick());
    }
}
