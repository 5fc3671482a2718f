// Stand-in for Firebase ML Vision's image description (com.google.firebase.ml.vision.common), not
// served on Maven Central. The stand-in detector reads no pixels, so the description is not kept.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    private FirebaseVisionImageMetadata() {
    }

    public static class Builder {
        public Builder setFormat(int format) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            return new FirebaseVisionImageMetadata();
        }
    }
}
