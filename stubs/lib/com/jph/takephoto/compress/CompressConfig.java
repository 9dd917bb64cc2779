// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.compress;

/**
 * Limits for the compressed photo: file size in bytes and longest side in pixels.
 */
public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
