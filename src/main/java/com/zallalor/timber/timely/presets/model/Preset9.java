/*
 * One instance, made at class load, returns the same five-band array on every call; both ends get
 * +5 dB, 230 and 3600 Hz get +3, and 910 Hz is cut by 1.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 9: Rock, Android's stock equalizer preset. */
public class Preset9 {

    private static final Preset9 instance = new Preset9();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 5},
            {230, 3},
            {910, -1},
            {3600, 3},
            {14000, 5}
    };

    public static Preset9 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
