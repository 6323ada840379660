/*
 * One instance, made at class load, gives out its five-band table through getBands without copying
 * it; the biggest lift is +6 dB at 60 Hz, and 230 Hz stays at 0.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 2: Dance, Android's stock equalizer preset. */
public class Preset2 {

    private static final Preset2 instance = new Preset2();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 6},
            {230, 0},
            {910, 2},
            {3600, 4},
            {14000, 1}
    };

    public static Preset2 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
