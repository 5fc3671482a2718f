// Stand-in for Firebase ML Vision's detected barcode (com.google.firebase.ml.vision.barcode), not
// served on Maven Central: the value that a detection reads.
package com.google.firebase.ml.vision.barcode;

public abstract class FirebaseVisionBarcode {
    public abstract String getRawValue();
}
