/*
 * One instance, made at class load, returns the same five-band array on every getBands call; its
 * +9 dB at 910 Hz is the largest gain among these presets, and 14 kHz stays at 0.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 5: Heavy Metal, Android's stock equalizer preset. */
public class Preset5 {

    private static final Preset5 instance = new Preset5();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 4},
            {230, 1},
            {910, 9},
            {3600, 3},
            {14000, 0}
    };

    public static Preset5 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
