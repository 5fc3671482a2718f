// Stand-in for Firebase ML Vision's barcode detector (com.google.firebase.ml.vision.barcode), not
// served on Maven Central. Recognising barcodes needs the ML model that only the real service
// ships, so every detection fails, as a detection does when the model is unavailable.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.util.List;

public class FirebaseVisionBarcodeDetector implements Closeable {
    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forException(new IllegalStateException("No barcode recognition model in this build"));
    }

    @Override
    public void close() throws java.io.IOException {
    }
}
