// Stand-in for Firebase ML Vision's input image (com.google.firebase.ml.vision.common), not
// served on Maven Central. The stand-in detector reads no pixels, so none are kept.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {
    private FirebaseVisionImage() {
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage();
    }
}
