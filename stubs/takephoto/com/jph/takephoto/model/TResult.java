/* Stand-in for TakePhoto (com.jph.takephoto): what takeSuccess/takeFail receive. The image is never null. */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image != null ? image : new TImage("", ""));
    }

    public TImage getImage() {
        return image;
    }
}
