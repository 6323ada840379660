/*
 * Holds one instance, built when the class loads, whose five rows pair a band's centre frequency
 * with 0 dB; getBands hands every caller that same array, not a copy.
 */
package com.zallalor.timber.timely.presets.model;

/** Fallback preset for any index outside 0 to 9: flat, 0 dB on every band. */
public class FallbackPreset {

    private static final FallbackPreset instance = new FallbackPreset();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 0},
            {230, 0},
            {910, 0},
            {3600, 0},
            {14000, 0}
    };

    public static FallbackPreset getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
