/*
 * One instance, made at class load, gives out a five-band table at 0 dB on every band, the same
 * values as FallbackPreset's but held in a separate array.
 */
package com.zallalor.timber.timely.presets.model;

/** Preset 3: Flat, Android's stock equalizer preset. */
public class Preset3 {

    private static final Preset3 instance = new Preset3();

    // {centre frequency in Hz, gain in dB}, one row a band
    private final float[][] bands = {
            {60, 0},
            {230, 0},
            {910, 0},
            {3600, 0},
            {14000, 0}
    };

    public static Preset3 getInstance() {
        return instance;
    }

    public float[][] getBands() {
        return bands;
    }
}
