/*
 * One instance, made at class load, returns the same five-band array on every call; the top band,
 * 14 kHz, is raised most at +5 dB, and 910 Hz is cut by 2.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 7: Jazz, Android's stock equalizer preset. */
public class Preset7 {

    private static final Preset7 instance = new Preset7();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 4},
            {230, 2},
            {910, -2},
            {3600, 2},
            {14000, 5}
    };

    public static Preset7 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
