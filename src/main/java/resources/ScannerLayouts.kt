package resources

import com.talnero.helpdesk.R

/**
 * The layout resources of the OCR barcode scanner.
 */
object ScannerLayouts {
    @JvmField val barcodeScanner = R.layout.activity_ocr_barcode_scanner
}
