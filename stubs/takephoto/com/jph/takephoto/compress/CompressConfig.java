/* Stand-in for TakePhoto (com.jph.takephoto): compression limits for the result picture. */
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean reserveRaw = true;

    private CompressConfig() {
    }

    /** Largest size of the compressed file, in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest length of the picture's longer side, in pixels. */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** Whether the camera's raw picture is kept after compression. */
    public boolean isReserveRaw() {
        return reserveRaw;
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

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
