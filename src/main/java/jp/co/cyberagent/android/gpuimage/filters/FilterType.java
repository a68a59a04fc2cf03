/*
 * Names every filter type that createFilter can build. Numbered suffixes are variants of one
 * filter with different fixed parameters, and each lettered lookup picks its own asset image.
 */
package jp.co.cyberagent.android.gpuimage.filters;

public enum FilterType {
    CONTRAST,
    CONTRAST_1,
    CONTRAST_2,

    GRAYSCALE,

    MONOCHROME,

    HUE,
    HUE_1,
    HUE_2,
    HUE_3,

    GAMMA,
    GAMMA_1,
    GAMMA_2,

    SEPIA,
    SEPIA_1,
    SEPIA_2,

    Haze,

    TONE_CURVE,

    /**
     * Adding a constant here needs a matching case in createFilter; otherwise creating it throws
     * IllegalStateException.
     */
    LOOKUP_AMATORKA,
    LOOKUP_AMATORKA_A,
    LOOKUP_AMATORKA_B,
    LOOKUP_AMATORKA_C,
    LOOKUP_AMATORKA_D,
    LOOKUP_AMATORKA_E,
    LOOKUP_AMATORKA_F,
    LOOKUP_AMATORKA_G,
    LOOKUP_AMATORKA_H,
    LOOKUP_AMATORKA_I,
    LOOKUP_AMATORKA_J,
    LOOKUP_AMATORKA_K,
    LOOKUP_AMATORKA_L,
    LOOKUP_AMATORKA_M,
    LOOKUP_AMATORKA_N,
    LOOKUP_AMATORKA_O,
    LOOKUP_AMATORKA_P,
    LOOKUP_AMATORKA_Q,
    LOOKUP_AMATORKA_R,
    LOOKUP_AMATORKA_S,
    LOOKUP_AMATORKA_T,
}
