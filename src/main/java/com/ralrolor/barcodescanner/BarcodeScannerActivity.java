/*
 * Scans barcodes with the back camera and returns the first one whose bounding box falls inside
 * the overlay's viewfinder. On creation it checks for a camera and asks for permission through a
 * separate activity, and only a granted result builds the detector and camera source. The camera
 * starts only once three things hold: the Play services check in onResume has passed, the preview
 * surface exists, and the camera source has been built. Detector trackers feed each barcode update
 * into handleBarcode, which maps the box to screen coordinates and, on a match, finishes with
 * RESULT_OK.
 */
package com.ralrolor.barcodescanner;

import com.talnero.helpdesk.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrolor.barcodescanner.ui.BarcodeScannerOverlayView;
import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * <p>
 * Barcode Scanner activity.
 * </p>
 * <p>
 * You should start this activity for scanning a barcode.
 * You may use {@link BarcodeScannerActivity#createIntent} to create a intent for starting this activity.
 * You will get an intent with Barcode model as result.
 * </p>
 */
public class BarcodeScannerActivity extends AppCompatActivity {

	/**
	 * Null until permission is granted and the detector is operational, and set back to null if
	 * starting fails, so every use checks for null first.
	 */
	private CameraSource cameraSource;

	private SurfaceView surfaceView;
	private BarcodeScannerOverlayView overlayView;

	/**
	 * This flag and surfaceAvailable are the gates for startCameraIfReady, letting whichever of
	 * onResume or surfaceCreated comes last start the camera.
	 */
	private boolean playServicesAvailable;
	private boolean surfaceAvailable;

	@NonNull
	public static Intent createIntent(@NonNull Context context) {
		return new Intent(context, BarcodeScannerActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_barcode_scanner);

		surfaceView = findViewById(R.id.activityBarcodeScanner_surfaceView);
		// The callback is registered before the permission flow begins, so the surface state is
		// already tracked when the camera source appears.
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		overlayView = findViewById(R.id.activityBarcodeScanner_barcodeScannerOverlayView);

		playServicesAvailable = false;
		surfaceAvailable = false;

		// Devices without a camera get a dialog that finishes the activity when dismissed, and no
		// permission request is made.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			requestCameraPermission();
		} else {
			showErrorDialog(getString(R.string.barcodeScanner_error_noCameraFeature), true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkPlayServices();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopCamera();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 101 matches the request code used in requestCameraPermission.
			case 101:
				handlePermissionResult(resultCode, data);
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseCamera();
	}

	private void requestCameraPermission() {
		// Request a camera permission.
		Intent requestCameraPermissionIntent = RequestUserPermissionActivity.createIntent(
				this,
				Manifest.permission.CAMERA);
		// The result arrives in onActivityResult before the following onResume, so the camera
		// source exists by the time checkPlayServices tries to start it.
		startActivityForResult(requestCameraPermissionIntent, 101);
	}

	private void handlePermissionResult(int resultCode, Intent data) {
		// Check the result of requesting a camera permission.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		// A missing extra defaults to false, so it is treated as a denial.
		boolean isCameraPermissionGranted = data.getBooleanExtra(
				"IS_PERMISSION_GRANTED",
				false);
		if (isCameraPermissionGranted) {
			onCameraPermissionGranted();
		} else {
			showPermissionDeniedSnackbar();
		}
	}

	private void onCameraPermissionGranted() {
		// Camera permission is granted.
		initBarcodeDetector();
	}

	/**
	 * The snackbar stays until acted on; its action opens this app's system settings page and
	 * finishes the activity, leaving the caller with a cancelled result.
	 */
	private void showPermissionDeniedSnackbar() {
		// Show a snackbar with the camera permission denied message and options.
		Snackbar
				.make(
						surfaceView,
						getString(R.string.barcodeScanner_cameraPermission_deniedMessage),
						Snackbar.LENGTH_INDEFINITE)
				.setAction(getString(R.string.barcodeScanner_settings).toUpperCase(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivity(intent);
						finish();
					}
				})
				.show();
	}

	private void initBarcodeDetector() {
		// The application context is passed to the detector and camera source rather than the
		// activity.
		Context context = getApplicationContext();

		//Creating BarcodeDetector.
		BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context)
				.build();
		//Creating processor for barcode detector.
		ProcessorFactory processorFactory = new ProcessorFactory();
		//Setting processor for barcode detector.
		barcodeDetector.setProcessor(new MultiProcessor.Builder<>(processorFactory)
				.build());
		//Checking does barcode detector need to be downloaded.
		if (barcodeDetector.isOperational()) {
			//Creating camera source.
			cameraSource = new CameraSource.Builder(context, barcodeDetector)
					.setFacing(CameraSource.CAMERA_FACING_BACK)
					.setRequestedPreviewSize(1600, 1024)
					.setRequestedFps(15.0f)
					.setAutoFocusEnabled(true)
					.build();
		} else {
			// registerReceiver with a null receiver only returns the current sticky broadcast, so
			// a non-null result means the low-storage broadcast is in effect.
			IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
			boolean lowStorage = registerReceiver(null, lowStorageFilter) != null;
			if (lowStorage) {
				//Low storage.
				showErrorDialog(
						getString(R.string.barcodeScanner_error_dependenciesNotDownloadedDueToLowMemory),
						true);
			} else {
				//Unknown error.
				showErrorDialog(
						getString(R.string.barcodeScanner_error_dependenciesNotDownloaded),
						true);
			}
		}
	}

	/**
	 * This runs on every resume; on failure the services dialog uses request code 2001, which
	 * onActivityResult passes on to the superclass.
	 */
	private void checkPlayServices() {
		int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
		if (resultCode == ConnectionResult.SUCCESS) {
			playServicesAvailable = true;
			startCameraIfReady();
		} else {
			Dialog googlePlayServicesErrorDialog = GoogleApiAvailability
					.getInstance()
					.getErrorDialog(this, resultCode, 2001);
			googlePlayServicesErrorDialog.show();
		}
	}

	/**
	 * Stopping keeps the source so a later resume can restart it; it is released only in
	 * onDestroy.
	 */
	private void stopCamera() {
		if (cameraSource != null) {
			cameraSource.stop();
		}
	}

	private void releaseCamera() {
		if (cameraSource != null) {
			cameraSource.release();
		}
	}

	/**
	 * Example: if the surface is created after onResume, the first call returns early because
	 * surfaceAvailable is false, and the call from surfaceCreated then starts the camera.
	 */
	private void startCameraIfReady() {
		if (playServicesAvailable && surfaceAvailable && cameraSource != null && surfaceView != null) {
			try {
				cameraSource.start(surfaceView.getHolder());
				// Clearing the flag means a later surfaceCreated without a fresh onResume will not
				// restart the camera; the next onResume checks services again and sets it back.
				playServicesAvailable = false;
			} catch (Exception e) {
				// On failure the source is released and dropped, and the activity finishes without
				// setting a result, so the caller gets a cancelled result.
				cameraSource.release();
				cameraSource = null;
				Log.e("BarcodeScanner", "Camera failed to start", e);
				finish();
			}
		}
	}

	/**
	 * Tracker callbacks arrive from the detector and can overlap, so this method is synchronized;
	 * the preview size is null until the camera has started.
	 */
	private synchronized void handleBarcode(Barcode barcode) {
		if (overlayView != null &&
				cameraSource != null &&
				cameraSource.getPreviewSize() != null) {
			if (isBarcodeInViewFinder(
					overlayView.getScreenResolution(),
					overlayView.getViewFinderRect(),
					new Point(
							cameraSource.getPreviewSize().getWidth(),
							cameraSource.getPreviewSize().getHeight()),
					barcode.getBoundingBox(),
					overlayView.getViewFinderMiddleY())) {
				returnBarcodeResult(barcode);
			}
		}
	}

	/**
	 * Scales the barcode box from camera preview pixels to screen pixels, then requires it to lie
	 * fully inside the viewfinder and to cross its middle line.
	 */
	private boolean isBarcodeInViewFinder(Point screenResolution,
										  Rect viewFinderRect,
										  Point cameraResolution,
										  Rect barcodeRect,
										  int viewFinderMiddleY) {
		boolean isBarcodeInViewFinder = false;
		if (screenResolution != null &&
				viewFinderRect != null &&
				cameraResolution != null &&
				barcodeRect != null) {
			// Example: a 800x512 screen and a 1600x1024 preview give ratios of 0.5, so box
			// (200,100,600,300) becomes (100,50,300,150).
			double widthRatio = screenResolution.x / (double) cameraResolution.x;
			double heightRatio = screenResolution.y / (double) cameraResolution.y;

			barcodeRect = new Rect(
					(int) (barcodeRect.left * widthRatio),
					(int) (barcodeRect.top * heightRatio),
					(int) (barcodeRect.right * widthRatio),
					(int) (barcodeRect.bottom * heightRatio));

			// Continuing the example, viewfinder (50,20,400,200) contains (100,50,300,150), and
			// the middle line at y=100 checks the point (101,100), which is inside, so the result
			// is true.
			isBarcodeInViewFinder = viewFinderRect.contains(barcodeRect);
			// The point is tested one pixel right of the left edge; Rect.contains excludes the
			// bottom and right edges, so a box whose bottom lies exactly on the middle line fails.
			isBarcodeInViewFinder = isBarcodeInViewFinder && barcodeRect.contains(barcodeRect.left + 1, viewFinderMiddleY);
		}
		return isBarcodeInViewFinder;
	}

	private void returnBarcodeResult(Barcode barcode) {
		Intent intent = new Intent();
		// Callers read the Barcode from this extra key.
		intent.putExtra("EXTRAS_RESULT_BARCODE", barcode);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * The dialog cannot be dismissed by back or outside taps, so a button is the only way out; the
	 * wrapped listeners receive a null View.
	 */
	private void showDialog(String message,
							String positiveButtonText,
							String negativeButtonText,
							boolean useNegativeButton,
							final View.OnClickListener positiveButtonClickListener,
							final View.OnClickListener negativeButtonClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
				if (positiveButtonClickListener != null) {
					positiveButtonClickListener.onClick(null);
				}
			}
		});
		if (useNegativeButton) {
			builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
					if (negativeButtonClickListener != null) {
						negativeButtonClickListener.onClick(null);
					}
				}
			});
		}
		builder.create().show();
	}

	/**
	 * Only the positive button is shown, so the cancel text goes unused here.
	 */
	private void showErrorDialog(String message, final boolean finishActivity) {
		showDialog(
				message,
				getString(R.string.barcodeScanner_ok),
				getString(R.string.barcodeScanner_cancel),
				false,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
						if (finishActivity) {
							finish();
						}
					}
				},
				null);
	}

	private class SurfaceCallback implements SurfaceHolder.Callback {

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			surfaceAvailable = true;
			startCameraIfReady();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// The camera is not stopped here; onPause handles that, and the next start waits for a
			// new surfaceCreated.
			surfaceAvailable = false;
		}
	}

	/**
	 * MultiProcessor asks this factory for a new tracker for each barcode it starts tracking.
	 */
	class ProcessorFactory implements MultiProcessor.Factory<Barcode> {

		@Override
		public Tracker<Barcode> create(Barcode barcode) {
			return new BarcodeProcessor();
		}
	}

	class BarcodeProcessor extends Tracker<Barcode> {

		@Override
		public void onUpdate(Detector.Detections<Barcode> detections,
					  Barcode barcode) {
			// Every update of every tracked barcode is checked again, so a barcode first seen
			// outside the viewfinder is accepted once it moves inside.
			handleBarcode(barcode);
		}
	}
}
