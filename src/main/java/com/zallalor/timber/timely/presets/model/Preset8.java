/*
 * One instance, made at class load, returns the same five-band array on every call; the middle
 * band, 910 Hz, peaks at +5 dB while both ends are cut, 60 Hz by 1 and 14 kHz by 2.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 8: Pop, Android's stock equalizer preset. */
public class Preset8 {

    private static final Preset8 instance = new Preset8();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, -1},
            {230, 2},
            {910, 5},
            {3600, 1},
            {14000, -2}
    };

    public static Preset8 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
