// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.model;

/**
 * Crop aspect ratio and whether to use the library's own crop screen instead of the system one.
 */
public class CropOptions {

    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
