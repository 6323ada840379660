/*
 * Drives AdManager's static ad chains with the InterstitialAd stub, whose load answers and closes
 * are tasks posted to the main looper. Each test steps that looper by hand, so it controls exactly
 * which callbacks have run before it asserts. Empty ad unit ids make a stub load fail, and that is
 * how tests force a chain to move on.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    private ShadowLooper looper;

    /**
     * Non-empty ad unit ids make every stub load succeed; a test that wants a failure blanks ids
     * before it calls initBoth.
     */
    @Before
    public void setUp() {
        // AdManager's state is static and outlives each test.
        AdManager.primaryAd1 = null;
        AdManager.secondaryAd1 = null;
        AdManager.readyAd = null;
        AdManager.adUnitId1 = "YOUR_AD_UNIT_ID_1";
        AdManager.adUnitId2 = "YOUR_AD_UNIT_ID_2";
        AdManager.adUnitId3 = "YOUR_AD_UNIT_ID_3";
        AdManager.adUnitId4 = "YOUR_AD_UNIT_ID_4";
        AdManager.adUnitId5 = "YOUR_AD_UNIT_ID_5";
        AdManager.adsEnabled = true;
        AdManager.skipNextReload = false;
        AdManager.primaryLoading = false;
        AdManager.secondaryLoading = false;
        AdManager.awaitingPrimaryShow = false;
        AdManager.adOpened = false;
        AdManager.preferPrimary = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        looper = shadowOf(getMainLooper());
    }

    /**
     * Both chains are set up because a request can pass from the primary chain to the secondary
     * one, as the all-failing test shows.
     */
    private void initBoth() {
        AdManager.initPrimaryAds(activity);
        AdManager.initSecondaryAds(activity);
    }

    // Runs the loads, stops just short of the show delay, then runs the show alone, so that the
    // stand-in's close, posted right behind the open, has not run yet.
    private void assertShownAfterDelay(InterstitialAd ad) {
        looper.idle();
        // With delayMillis at D, the clock stops at D-1, so the delayed show task stays queued
        // while every earlier task has run; runOneTask then runs that task.
        looper.idleFor(Duration.ofMillis(AdManager.delayMillis - 1));
        assertFalse(AdManager.adOpened);
        assertTrue(ad.isLoaded());
        looper.runOneTask();
        assertTrue(AdManager.adOpened);
        // The stub clears loaded before it calls onAdOpened, so a shown ad reads as not loaded.
        assertFalse(ad.isLoaded());
    }

    @Test
    public void requestPrimaryAdShowsUnitOneAfterTheDelay() {
        initBoth();
        AdManager.requestPrimaryAd();
        assertShownAfterDelay(AdManager.primaryAd1);
    }

    @Test
    public void failedUnitHandsOnToTheNext() {
        // An empty id makes unit 1's load fail in the stub, so the chain moves on to unit 2, and
        // that is the ad that gets shown.
        AdManager.adUnitId1 = "";
        initBoth();
        AdManager.requestPrimaryAd();
        assertShownAfterDelay(AdManager.primaryAd2);
    }

    @Test
    public void everyUnitFailingEndsBothChains() {
        AdManager.adUnitId1 = "";
        AdManager.adUnitId2 = "";
        AdManager.adUnitId3 = "";
        AdManager.adUnitId4 = "";
        AdManager.adUnitId5 = "";
        initBoth();
        AdManager.requestPrimaryAd();
        // Each task is one unit's failed load answer, and each failure posts the next unit's load,
        // so five steps walk through units 1 to 5.
        for (int unit = 1; unit <= 5; unit++) {
            looper.runOneTask();
        }
        assertFalse(AdManager.primaryLoading);
        assertFalse(AdManager.awaitingPrimaryShow);
        // unit 5 handed on to the secondary chain
        assertTrue(AdManager.secondaryLoading);
        // Idle runs the secondary chain's loads, which fail on the same empty ids and leave
        // nothing ready.
        looper.idle();
        assertNull(AdManager.readyAd);
        assertFalse(AdManager.secondaryLoading);
    }

    @Test
    public void preloadedAdIsShownOnRequestAndReloadedAfterClose() {
        initBoth();
        AdManager.requestSecondaryAd();
        // The secondary request only preloads: after its load answer, secondaryAd1 is held as
        // readyAd and nothing opens.
        looper.idle();
        assertSame(AdManager.secondaryAd1, AdManager.readyAd);
        assertFalse(AdManager.adOpened);

        // A primary request made while an ad is ready shows that ad after the usual delay and
        // clears readyAd.
        AdManager.requestPrimaryAd();
        assertShownAfterDelay(AdManager.secondaryAd1);
        assertNull(AdManager.readyAd);

        // the close clears adOpened and preloads a fresh ad
        looper.idle();
        assertFalse(AdManager.adOpened);
        assertSame(AdManager.secondaryAd1, AdManager.readyAd);
        assertTrue(AdManager.readyAd.isLoaded());
    }

    @Test
    public void loadedPrimaryAdIsKeptWhenNeitherPreferenceAllowsShowing() {
        initBoth();
        AdManager.requestPrimaryAd();
        // Turning preferPrimary off after the request, but before the delay ends, leaves the
        // loaded primaryAd1 held as readyAd and unshown.
        AdManager.preferPrimary = false;
        looper.idleFor(Duration.ofMillis(AdManager.delayMillis));
        assertFalse(AdManager.adOpened);
        assertSame(AdManager.primaryAd1, AdManager.readyAd);
        assertTrue(AdManager.primaryAd1.isLoaded());
    }

    @Test
    public void skipNextReloadDropsOneLoad() {
        // The flag is used up by the first load answer: primaryAd1 loads but is neither taken as
        // readyAd nor shown, and the request is still awaited.
        AdManager.skipNextReload = true;
        initBoth();
        AdManager.requestPrimaryAd();
        looper.idleFor(Duration.ofMillis(AdManager.delayMillis));
        assertTrue(AdManager.primaryAd1.isLoaded());
        assertNull(AdManager.readyAd);
        assertFalse(AdManager.skipNextReload);
        assertTrue(AdManager.awaitingPrimaryShow);
    }

    @Test
    public void adsOffCreatesNothingAndRequestsNothing() {
        // With ads off, init builds no ad objects and a request does not start waiting for one.
        AdManager.adsEnabled = false;
        initBoth();
        assertNull(AdManager.primaryAd1);
        assertNull(AdManager.secondaryAd1);
        AdManager.requestPrimaryAd();
        assertFalse(AdManager.awaitingPrimaryShow);
    }

    @Test
    public void showAdSwallowsNull() {
        // Passes as long as showAd returns on null without throwing.
        AdManager.showAd(null);
    }
}
