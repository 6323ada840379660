/*
 * Checks EqualizerPresets.getBands by index: 5 gives rows equal to Heavy Metal's, while -1 and 10,
 * one step past each end of 0 to 9, give FallbackPreset's own array.
 */
package com.zallalor.timber.timely.presets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.zallalor.timber.timely.presets.model.FallbackPreset;

import org.junit.Test;

public class EqualizerPresetsTest {

    @Test
    public void indexGivesItsPresetAndOutOfRangeGivesFallback() {
        float[][] heavyMetal = {{60, 4}, {230, 1}, {910, 9}, {3600, 3}, {14000, 0}};
        assertArrayEquals(heavyMetal, EqualizerPresets.getBands(5));

        float[][] fallback = FallbackPreset.getInstance().getBands();
        assertSame(fallback, EqualizerPresets.getBands(-1));
        assertSame(fallback, EqualizerPresets.getBands(10));
    }
}
