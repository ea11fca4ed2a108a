// Stand-in for the analytics SDK's placement config (not served by any registry).
package com.mparticle.rokt;

/** Display settings for a placement request. */
public class RoktConfig {
    public enum ColorMode { LIGHT, DARK, SYSTEM }

    private final ColorMode colorMode;

    private RoktConfig(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    public ColorMode getColorMode() {
        return colorMode;
    }

    /** Builds a config; the colour mode follows the system unless set. */
    public static class Builder {
        private ColorMode colorMode = ColorMode.SYSTEM;

        public Builder colorMode(ColorMode mode) {
            this.colorMode = mode;
            return this;
        }

        public RoktConfig build() {
            return new RoktConfig(colorMode);
        }
    }
}
