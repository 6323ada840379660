/*
 * Keeps at most one loaded interstitial in readyAd and shows ads on request, using two five-unit
 * chains over the same ad unit ids. The secondary chain only preloads: whichever of its units
 * loads becomes readyAd. requestPrimaryAd shows readyAd after delayMillis if it is loaded;
 * otherwise it runs the primary chain, whose loaded unit is either shown at once or kept in
 * readyAd, depending on the preference flags. All state is static and shared; open and close
 * callbacks reset the flags, and close callbacks call requestSecondaryAd to refill readyAd.
 * initPrimaryAds and initSecondaryAds must run before the request methods, which load primaryAd1
 * and secondaryAd1 directly.
 */
package ads;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Manages two chains of interstitial ads. Each chain tries the five ad units in turn,
 * falling back to the next unit when one fails to load.
 */
public class AdManager {

    /**
     * Primary chain: primaryAdN is built with adUnitIdN, and a failed load of one unit starts the
     * load of the next, ending at primaryAd5.
     */
    static InterstitialAd primaryAd1;
    static InterstitialAd primaryAd2;
    static InterstitialAd primaryAd3;
    static InterstitialAd primaryAd4;
    static InterstitialAd primaryAd5;
    /**
     * Secondary chain over the same five unit ids but as separate InterstitialAd objects; its
     * listeners only fill readyAd and never call showAd.
     */
    static InterstitialAd secondaryAd1;
    static InterstitialAd secondaryAd2;
    static InterstitialAd secondaryAd3;
    static InterstitialAd secondaryAd4;
    static InterstitialAd secondaryAd5;
    /**
     * The single loaded ad waiting to be shown. Secondary loads set it, as do primary loads that
     * are not shown at once; it is set to null only in requestPrimaryAd's delayed runnable, and
     * while it is non-null requestSecondaryAd starts no load.
     */
    static InterstitialAd readyAd;

    /**
     * Read only when the init methods run, so changing a unit id afterwards has no effect on ads
     * already created.
     */
    public static String adUnitId1 = "YOUR_AD_UNIT_ID_1";
    public static String adUnitId2 = "YOUR_AD_UNIT_ID_2";
    public static String adUnitId3 = "YOUR_AD_UNIT_ID_3";
    public static String adUnitId4 = "YOUR_AD_UNIT_ID_4";
    public static String adUnitId5 = "YOUR_AD_UNIT_ID_5";

    /**
     * When false, the init methods build nothing and requestPrimaryAd does nothing.
     */
    public static boolean adsEnabled = true;
    /**
     * When set, the next primary load that arrives while awaitingPrimaryShow is true is discarded:
     * the flag is cleared, the ad is neither shown nor stored, and awaitingPrimaryShow stays true
     * so a later load can act on it.
     */
    public static boolean skipNextReload = false;
    public static boolean primaryLoading = false;
    /**
     * Guards requestSecondaryAd against starting a second chain; it stays true while secondary
     * units one to four fail over to the next, and is cleared when a secondary unit loads, when
     * secondaryAd5 fails, and in several open and close callbacks.
     */
    public static boolean secondaryLoading = false;
    /**
     * Set by requestPrimaryAd; a primary load shows or stores its ad only while this is true. It
     * is cleared by the primary load that acts on it, by markAdOpened and by the last primary
     * failure.
     */
    public static boolean awaitingPrimaryShow = false;
    public static boolean sessionFlag = false;
    /**
     * Matters only when preferPrimary is false; then a primary load is shown at once if this is
     * true, and otherwise only when pendingRequest lets primaryAd1 show.
     */
    public static boolean preferSecondary = false;
    /**
     * True from an onAdOpened until a close callback; while true, requestPrimaryAd only sets
     * awaitingPrimaryShow and stops.
     */
    public static boolean adOpened = false;
    public static boolean extraFlag = false;
    /**
     * Lets requestPrimaryAd proceed even when preferPrimary is false; it is cleared after every
     * primary load, on the last primary failure and when readyAd is shown.
     */
    public static boolean pendingRequest = false;
    /**
     * With the default true, requestPrimaryAd acts whenever no ad is open.
     */
    public static boolean preferPrimary = true;

    /**
     * Milliseconds between deciding to show and calling show(); with 100, a readyAd found at
     * request time appears about 100 ms later.
     */
    public static int delayMillis = 100;

    /**
     * Called from every onAdOpened. Clearing awaitingPrimaryShow means that a primary load
     * finishing while the ad is on screen is neither shown nor stored, unless requestPrimaryAd
     * sets the flag again first.
     */
    static void markAdOpened() {
        adOpened = true;
        awaitingPrimaryShow = false;
        primaryLoading = false;
    }

    public static void noOp() {

    }

    /**
     * Needs a prior initPrimaryAds. The Handler is created on the calling thread, which therefore
     * needs a Looper. With the defaults (preferPrimary true, adOpened false) and no readyAd, a
     * call loads primaryAd1, and the resulting load is shown after delayMillis.
     */
    public static void requestPrimaryAd() {
        // shows the ad that is already loaded after a short delay, otherwise starts the primary chain
        if (adsEnabled) {
            awaitingPrimaryShow = true;
            // Example: with preferPrimary false and pendingRequest false nothing is loaded or
            // shown, yet awaitingPrimaryShow has already been set to true.
            if ((pendingRequest || preferPrimary) && !adOpened) {
                if (readyAd != null && readyAd.isLoaded()) {
                    // readyAd and pendingRequest are cleared inside the runnable, after show(), so
                    // readyAd stays non-null for the whole delay and requestSecondaryAd starts no
                    // preload in that window.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAd(readyAd);
                            readyAd = null;
                            pendingRequest = false;
                        }
                    }, delayMillis);
                } else {
                    // Only primaryAd1 is loaded here; later units are reached only through the
                    // failure listeners.
                    primaryLoading = true;
                    primaryAd1.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    /**
     * Needs initSecondaryAds first, because secondaryAd1 is loaded directly. It is called from
     * every close callback and from the last primary failure.
     */
    public static void requestSecondaryAd() {
        // we won't request a new one if there's one already waiting to be consumed
        if (readyAd == null && !secondaryLoading) {
            secondaryLoading = true;
            secondaryAd1.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Creates the five secondary units and links them through their failure listeners. A unit that
     * loads is stored in readyAd, and its close callback asks for the next preload.
     */
    public static void initSecondaryAds(Activity activityContext) {
        if (adsEnabled) {

            secondaryAd1 = new InterstitialAd(activityContext);
            secondaryAd1.setAdUnitId(adUnitId1);

            secondaryAd2 = new InterstitialAd(activityContext);
            secondaryAd2.setAdUnitId(adUnitId2);

            secondaryAd3 = new InterstitialAd(activityContext);
            secondaryAd3.setAdUnitId(adUnitId3);

            secondaryAd4 = new InterstitialAd(activityContext);
            secondaryAd4.setAdUnitId(adUnitId4);

            secondaryAd5 = new InterstitialAd(activityContext);
            secondaryAd5.setAdUnitId(adUnitId5);

            // A load only stores the ad; requestPrimaryAd decides when it is shown.
            secondaryAd1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    readyAd = secondaryAd1;
                    secondaryLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // secondaryLoading stays true during the fallback, so requestSecondaryAd
                    // cannot restart the chain midway.
                    secondaryAd2.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    secondaryLoading = false;
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    // When this ad was shown through readyAd, the showing runnable has already
                    // cleared readyAd, so requestSecondaryAd passes its guard and starts a fresh
                    // preload.
                    secondaryLoading = false;
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            secondaryAd2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    readyAd = secondaryAd2;
                    secondaryLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    secondaryAd3.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    secondaryLoading = false;
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    secondaryLoading = false;
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            secondaryAd3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    readyAd = secondaryAd3;
                    secondaryLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    secondaryAd4.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    secondaryLoading = false;
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    secondaryLoading = false;
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            secondaryAd4.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    readyAd = secondaryAd4;
                    secondaryLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    secondaryAd5.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    secondaryLoading = false;
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    secondaryLoading = false;
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            secondaryAd5.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    readyAd = secondaryAd5;
                    secondaryLoading = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // End of the secondary chain: clearing secondaryLoading lets a later
                    // requestSecondaryAd start again from secondaryAd1, while readyAd remains
                    // unset.
                    secondaryLoading = false;
                    adOpened = false;
                    primaryLoading = false;
                }

                @Override
                public void onAdOpened() {
                    primaryLoading = false;
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    adOpened = false;
                    secondaryLoading = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

        }
    }

    /**
     * Creates the primary chain. Unlike a secondary load, a primary load can show its ad directly
     * when requestPrimaryAd is waiting for it.
     */
    public static void initPrimaryAds(Activity activityContext) {
        if (adsEnabled) {

            primaryAd1 = new InterstitialAd(activityContext);
            primaryAd1.setAdUnitId(adUnitId1);

            primaryAd2 = new InterstitialAd(activityContext);
            primaryAd2.setAdUnitId(adUnitId2);

            primaryAd3 = new InterstitialAd(activityContext);
            primaryAd3.setAdUnitId(adUnitId3);

            primaryAd4 = new InterstitialAd(activityContext);
            primaryAd4.setAdUnitId(adUnitId4);

            primaryAd5 = new InterstitialAd(activityContext);
            primaryAd5.setAdUnitId(adUnitId5);

            primaryAd1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A load that arrives when nothing is waiting, for example after markAdOpened
                    // cleared the flag, only resets the flags below.
                    if (awaitingPrimaryShow) {
                        if (skipNextReload) {
                            skipNextReload = false;
                        } else {
                            awaitingPrimaryShow = false;
                            // Example: preferPrimary true and adOpened false shows after
                            // delayMillis; preferPrimary false, preferSecondary false and
                            // pendingRequest true also shows; preferPrimary false with both others
                            // false stores the ad in readyAd instead.
                            if (pendingRequest || ((preferPrimary && !adOpened) || (!preferPrimary && preferSecondary))) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAd(primaryAd1);
                                    }
                                }, delayMillis);
                            } else {
                                noOp();
                                readyAd = primaryAd1;
                            }
                        }
                    }
                    // Both flags are cleared after every primary load, including one that was
                    // skipped or not awaited.
                    primaryLoading = false;
                    pendingRequest = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // primaryLoading stays true while the chain moves to the next unit.
                    primaryAd2.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    markAdOpened();
                }

                // requestSecondaryAd preloads only if readyAd is null, so an ad already waiting
                // there is kept.
                @Override
                public void onAdClosed() {
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            primaryAd2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (awaitingPrimaryShow) {
                        if (skipNextReload) {
                            skipNextReload = false;
                        } else {
                            awaitingPrimaryShow = false;
                            // pendingRequest is not part of this condition, as it is for
                            // primaryAd1: with preferPrimary false, preferSecondary false and
                            // pendingRequest true, this ad goes to readyAd rather than being
                            // shown.
                            if ((preferPrimary && !adOpened) || (!preferPrimary && preferSecondary)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAd(primaryAd2);
                                    }
                                }, delayMillis);
                            } else {
                                noOp();
                                readyAd = primaryAd2;
                            }
                        }
                    }
                    primaryLoading = false;
                    pendingRequest = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    primaryAd3.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            // Same flow as primaryAd2, one step further along the chain.
            primaryAd3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (awaitingPrimaryShow) {
                        if (skipNextReload) {
                            skipNextReload = false;
                        } else {
                            awaitingPrimaryShow = false;
                            if ((preferPrimary && !adOpened) || (!preferPrimary && preferSecondary)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAd(primaryAd3);
                                    }
                                }, delayMillis);
                            } else {
                                noOp();
                                readyAd = primaryAd3;
                            }
                        }
                    }
                    primaryLoading = false;
                    pendingRequest = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    primaryAd4.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            // Same flow again; its failure listener hands over to the last unit, primaryAd5.
            primaryAd4.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (awaitingPrimaryShow) {
                        if (skipNextReload) {
                            skipNextReload = false;
                        } else {
                            awaitingPrimaryShow = false;
                            if ((preferPrimary && !adOpened) || (!preferPrimary && preferSecondary)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAd(primaryAd4);
                                    }
                                }, delayMillis);
                            } else {
                                noOp();
                                readyAd = primaryAd4;
                            }
                        }
                    }
                    primaryLoading = false;
                    pendingRequest = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    primaryAd5.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

            // Last primary unit; its failure listener ends the chain instead of loading another
            // unit.
            primaryAd5.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (awaitingPrimaryShow) {
                        if (skipNextReload) {
                            skipNextReload = false;
                        } else {
                            awaitingPrimaryShow = false;
                            if ((preferPrimary && !adOpened) || (!preferPrimary && preferSecondary)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAd(primaryAd5);
                                    }
                                }, delayMillis);
                            } else {
                                noOp();
                                readyAd = primaryAd5;
                            }
                        }
                    }
                    primaryLoading = false;
                    pendingRequest = false;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // With no unit left, the primary flags are reset so the next requestPrimaryAd
                    // starts again from primaryAd1, and the secondary chain is asked to fill
                    // readyAd for that request.
                    awaitingPrimaryShow = false;
                    primaryLoading = false;
                    skipNextReload = false;
                    pendingRequest = false;
                    noOp();
                    requestSecondaryAd();
                }

                @Override
                public void onAdOpened() {
                    markAdOpened();
                }

                @Override
                public void onAdClosed() {
                    adOpened = false;
                    primaryLoading = false;
                    noOp();
                    requestSecondaryAd();
                }
            });

        }
    }

    /**
     * Any exception from show() is caught and dropped, including one from a null argument, so the
     * delayed runnable still goes on to clear readyAd afterwards.
     */
    public static void showAd(InterstitialAd interstitialAd) {
        try {
            interstitialAd.show();
        } catch (Exception ignored) {}
    }
}
