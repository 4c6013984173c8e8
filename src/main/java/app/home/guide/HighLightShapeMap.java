/*
 * Maps each HighLight.Shape ordinal to a small case number (CIRCLE 1, OVAL 2, ROUND_RECTANGLE 3,
 * RECTANGLE 4), so code can pick a shape by integer.
 */
package app.home.guide;

import com.transsion.shopnc.guide.model.HighLight;

public abstract class HighLightShapeMap {
    /**
     * Sized to the enum's value count; an ordinal that is not set below stays 0.
     */
    public static final int[] $SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape = new int[HighLight.Shape.values().length];

    static {
        // Each entry sits in its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and leaves only that slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape[HighLight.Shape.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape[HighLight.Shape.OVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape[HighLight.Shape.ROUND_RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$transsion$shopnc$guide$model$HighLight$Shape[HighLight.Shape.RECTANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
