/*
 * One instance, made at class load, returns the same five-band array on every getBands call; only
 * 14 kHz is cut, by 1 dB, while 60 Hz gains 3 and 3600 Hz gains 2.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 4: Folk, Android's stock equalizer preset. */
public class Preset4 {

    private static final Preset4 instance = new Preset4();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 3},
            {230, 0},
            {910, 0},
            {3600, 2},
            {14000, -1}
    };

    public static Preset4 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
