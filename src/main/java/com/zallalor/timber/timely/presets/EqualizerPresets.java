/*
 * Maps an integer preset number to the band table held by one of the preset singletons, so callers
 * get the float[][] without referring to the preset classes.
 */
package com.zallalor.timber.timely.presets;

import com.zallalor.timber.timely.presets.model.Preset0;
import com.zallalor.timber.timely.presets.model.Preset1;
import com.zallalor.timber.timely.presets.model.Preset2;
import com.zallalor.timber.timely.presets.model.Preset3;
import com.zallalor.timber.timely.presets.model.Preset4;
import com.zallalor.timber.timely.presets.model.Preset5;
import com.zallalor.timber.timely.presets.model.Preset6;
import com.zallalor.timber.timely.presets.model.Preset7;
import com.zallalor.timber.timely.presets.model.Preset8;
import com.zallalor.timber.timely.presets.model.Preset9;
import com.zallalor.timber.timely.presets.model.FallbackPreset;

public class EqualizerPresets {

    /**
     * Numbers 0 through 9 select the matching PresetN instance; any other value, such as -1 or 10,
     * returns the FallbackPreset bands. The array is returned as that singleton's getBands gives
     * it.
     */
    public static float[][] getBands(int preset) {

        switch (preset) {
            case 0: return Preset0.getInstance().getBands();
            case 1: return Preset1.getInstance().getBands();
            case 2: return Preset2.getInstance().getBands();
            case 3: return Preset3.getInstance().getBands();
            case 4: return Preset4.getInstance().getBands();
            case 5: return Preset5.getInstance().getBands();
            case 6: return Preset6.getInstance().getBands();
            case 7: return Preset7.getInstance().getBands();
            case 8: return Preset8.getInstance().getBands();
            case 9: return Preset9.getInstance().getBands();
            default: return FallbackPreset.getInstance().getBands();
        }

    }

}
