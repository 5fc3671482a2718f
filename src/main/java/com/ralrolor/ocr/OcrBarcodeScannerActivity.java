/*
 * Scans live camera frames for barcodes and returns the first raw value found as the activity
 * result. onCreate reads the arguments and finishes if they are missing. With camera permission it
 * builds the camera view, a frame processor and a barcode detector; without it, a rationale dialog
 * is shown. Each frame passes through convertFrame and toVisionImage, then processFrame and
 * detectBarcodes, and successful detections go through extractValue to extractBarcodeValue. The
 * volatile barcodeFound flag is set by that extraction, read for each new frame, and checked in
 * onDestroy.
 */
package com.ralrolor.ocr;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import resources.ConversationNoteProvider;
import resources.ScannerLayouts;
import app.resources.StringResIds;

import ocr.OcrBarcodeScannerArgs;

import com.google.firebase.ml.vision.FirebaseVision;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.IOException;
import java.util.List;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import ui.tracking.ViewEventTracker;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import permission.CameraPermissionRequester;

public class OcrBarcodeScannerActivity extends AppCompatActivity {
    CameraView cameraView;
    private OcrBarcodeScannerArgs args;
    FirebaseVisionBarcodeDetector detector;
    FirebaseVisionBarcodeDetectorOptions detectorOptions;
    /**
     * Stays null until a success callback extracts a value, then holds the value returned to the
     * caller.
     */
    String barcodeValue;
    /**
     * Becomes true once a raw value is extracted and never resets. It stops new detections and
     * tells onDestroy the detector was already closed.
     */
    volatile boolean barcodeFound = false;

    /**
     * finish() does not end onCreate, so callers must stop setting up when this returns false.
     */
    private boolean checkArgs() {
        if (args == null) {
            finish();
            return false;
        }
        return true;
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second scanner.
     */
    public static Intent createIntent(Context context, OcrBarcodeScannerArgs args) {
        Intent intent = new Intent(context, OcrBarcodeScannerActivity.class);
        intent.putExtra("KEY_ARGS", args);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Wraps the frame's raw bytes with the frame's width and height. The cast requires the frame
     * data to be a byte array.
     */
    private FirebaseVisionImage toVisionImage(Frame frame) {
        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
            .setFormat(17)
            .setWidth(frame.getSize().getWidth())
            .setHeight(frame.getSize().getHeight())
            .build();
        return FirebaseVisionImage.fromByteArray((byte[]) frame.getData(), metadata);
    }

    private void readArgs() {
        args = OcrBarcodeScannerArgs.Companion.getArgs(getIntent());
    }

    private void onConfirmPositive(DialogInterface dialog, int which) {
        ViewEventTracker.onDialogClick(dialog, which);
        // The activity finishes right after requesting permission, and only onCreate sets up the
        // camera, so scanning needs a new launch.
        CameraPermissionRequester.INSTANCE.request(this);
        finish();
    }

    private void onConfirmNegative(DialogInterface dialog, int which) {
        ViewEventTracker.onDialogClick(dialog, which);
        finish();
    }

    /**
     * Detection is asynchronous, so the flag is checked only when a frame is submitted, not when
     * its result arrives.
     */
    private void detectBarcodes(FirebaseVisionImage image) {
        if (barcodeFound) {
            return;
        }
        detector.detectInImage(image)
            .addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionBarcode>>() {
                @Override
                public void onSuccess(List<FirebaseVisionBarcode> result) {
                    barcodeValue = extractValue(OcrBarcodeScannerActivity.this, result);
                    // A null value means no barcode carried a raw value, so the camera keeps
                    // running and later frames are tried.
                    if (barcodeValue != null) {
                        try {
                            detector.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The value goes under "result", and "option" marks the result as coming
                        // from barcode scanning.
                        Intent intent = new Intent();
                        intent.putExtra("result", barcodeValue);
                        intent.putExtra("option", "EXTRA_KEY_BAR_CODE");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Failed detections are ignored; later frames are tried again.
                }
            });
    }

    private String extractBarcodeValue(List<FirebaseVisionBarcode> barcodes) {
        // An empty list yields null without touching the flag.
        if (barcodes.size() <= 0) {
            return null;
        }
        // The first barcode with a non-null raw value wins. For raw values [null, "12", "34"] this
        // returns "12" and sets the flag.
        for (FirebaseVisionBarcode barcode : barcodes) {
            String value = barcode.getRawValue();
            if (value != null) {
                // From here on detectBarcodes skips every later frame.
                barcodeFound = true;
                return value;
            }
        }
        return null;
    }

    /**
     * Cancelling the dialog runs neither button handler; the cancel listener finishes the activity.
     */
    private void showRationaleDialog() {
        // Its title, message and button labels come from resource ids and the arguments. The
        // positive button requests permission and the negative button just finishes.
        new AlertDialog.Builder(this)
            .setTitle(getString(StringResIds.emptyMessageResId))
            .setMessage(args.getCameraPermissionDescription())
            .setPositiveButton(getString(StringResIds.loadingMessageResId), (dialog, which) -> onConfirmPositive(dialog, which))
            .setNegativeButton(getString(StringResIds.retryLabelResId), (dialog, which) -> onConfirmNegative(dialog, which))
            .setCancelable(true)
            .setOnCancelListener(dialog -> finish())
            .show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArgs();
        if (checkArgs()) {
            // Only with camera permission is the scanning UI built. The return after setup keeps
            // the rationale dialog from also appearing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                setContentView(ScannerLayouts.barcodeScanner);
                cameraView = findViewById(ConversationNoteProvider.cameraView);
                cameraView.setLifecycleOwner(this);
                Window window = getWindow();
                // Lets content draw behind the system bars, and the navigation bar is made
                // transparent to match.
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                cameraView.setPictureFormat(PictureFormat.JPEG);
                cameraView.addFrameProcessor(new FrameProcessor() {
                    @Override
                    public void process(Frame frame) {
                        // Runs for each camera frame, converting it and handing it to detection
                        // through the static forwarders.
                        processFrame(OcrBarcodeScannerActivity.this, convertFrame(OcrBarcodeScannerActivity.this, frame));
                    }
                });
                detectorOptions = new FirebaseVisionBarcodeDetectorOptions.Builder()
                    .setBarcodeFormats(0)
                    .build();
                // Created after the frame processor is registered, so setup depends on this field
                // being assigned before detection runs.
                detector = FirebaseVision.getInstance().getVisionBarcodeDetector(detectorOptions);
                return;
            }
            showRationaleDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copies the field to a local before the null check, as onPause and onResume also do.
        CameraView cv = cameraView;
        if (cv != null) {
            cv.destroy();
        }
        // After a barcode is found the success callback has already closed the detector, so
        // closing happens here only when none was found.
        if (detector != null && !barcodeFound) {
            try {
                detector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        CameraView cv = cameraView;
        if (cv != null) {
            // Releases the camera while the activity is not in the foreground, and onResume
            // reopens it.
            cv.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraView cv = cameraView;
        if (cv != null) {
            cv.open();
        }
    }

    /**
     * These static forwarders give the anonymous listener classes access to the activity's private
     * methods through an explicit activity reference.
     */
    static FirebaseVisionImage convertFrame(OcrBarcodeScannerActivity activity, Frame frame) {
        return activity.toVisionImage(frame);
    }

    static void processFrame(OcrBarcodeScannerActivity activity, FirebaseVisionImage image) {
        activity.detectBarcodes(image);
    }

    static String extractValue(OcrBarcodeScannerActivity activity, List<FirebaseVisionBarcode> barcodes) {
        return activity.extractBarcodeValue(barcodes);
    }
}
