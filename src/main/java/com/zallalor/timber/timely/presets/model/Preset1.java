/*
 * One instance, made at class load, returns its own five-band table on every getBands call; gains
 * run from -2 dB at 910 Hz up to +5 dB at 60 Hz.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 1: Classical, Android's stock equalizer preset. */
public class Preset1 {

    private static final Preset1 instance = new Preset1();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 5},
            {230, 3},
            {910, -2},
            {3600, 4},
            {14000, 4}
    };

    public static Preset1 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
