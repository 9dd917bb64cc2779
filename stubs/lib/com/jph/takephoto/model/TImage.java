// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.model;

/**
 * A taken photo; the compressed copy's file path.
 */
public class TImage {

    private String compressPath;

    public static TImage of(String path) {
        TImage image = new TImage();
        image.compressPath = path;
        return image;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
