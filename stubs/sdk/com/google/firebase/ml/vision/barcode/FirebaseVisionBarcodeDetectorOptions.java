// Stand-in for Firebase ML Vision's detector options (com.google.firebase.ml.vision.barcode), not
// served on Maven Central. The stand-in detector recognises no format, so none is kept.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcodeDetectorOptions {
    private FirebaseVisionBarcodeDetectorOptions() {
    }

    public static class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions();
        }
    }
}
