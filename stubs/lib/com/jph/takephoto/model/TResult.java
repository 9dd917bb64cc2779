// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.model;

/**
 * The result of a take: the photo.
 */
public class TResult {

    private TImage image;

    public TImage getImage() {
        return image;
    }
}
