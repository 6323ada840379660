/*
 * One instance, made at class load, returns the same five-band array on every call; 60 Hz gets +5,
 * 230 and 14000 Hz get +3, 3600 Hz gets +1 and 910 Hz is left flat.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 6: Hip Hop, Android's stock equalizer preset. */
public class Preset6 {

    private static final Preset6 instance = new Preset6();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 5},
            {230, 3},
            {910, 0},
            {3600, 1},
            {14000, 3}
    };

    public static Preset6 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
