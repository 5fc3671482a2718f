// Stand-in for the vendor OCR SDK's highlight-and-select screen (com.ralrolor.ocr), which is not
// served on Maven Central and not in the tree. It needs a text recognition model, which this build
// does not have, so it finishes at once without a result (RESULT_CANCELED).
package com.ralrolor.ocr;

import android.app.Activity;
import android.os.Bundle;

public class HighlightAndSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
