/* Stand-in for TakePhoto (com.jph.takephoto): one picture of a result. */
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** Where the picture came from: the camera file or the gallery Uri. */
    public String getOriginalPath() {
        return originalPath;
    }

    /** The cropped, scaled and compressed file; "" when taking the picture failed. */
    public String getCompressPath() {
        return compressPath;
    }
}
