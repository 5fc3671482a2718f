/*
 * Launches the OCR barcode scanner activity with OcrBarcodeScannerArgs and turns its result into
 * the scanned string.
 */
package ocr

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.ralrolor.ocr.OcrBarcodeScannerActivity

class OcrBarcodeScannerContract : ActivityResultContract<OcrBarcodeScannerArgs, String?>() {

    override fun createIntent(context: Context, input: OcrBarcodeScannerArgs): Intent {
        return OcrBarcodeScannerActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
       // Any result code but RESULT_OK, or a missing intent, gives null; otherwise the "result"
       // extra, which may itself be null.
       return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("result")
        } else {
            null
        }
    }
}
