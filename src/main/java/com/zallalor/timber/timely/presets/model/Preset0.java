/*
 * One instance, made at class load, hands its five {Hz, dB} rows to every getBands caller as the
 * same array; only the 60 Hz and 14 kHz ends are raised, by 3 dB each.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 0: Normal, Android's stock equalizer preset. */
public class Preset0 {

    private static final Preset0 instance = new Preset0();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 3},
            {230, 0},
            {910, 0},
            {3600, 0},
            {14000, 3}
    };

    public static Preset0 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
