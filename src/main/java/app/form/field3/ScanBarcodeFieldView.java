/*
 * Text form field with a scan icon drawn inside its edit text, on the right in left-to-right
 * layouts and on the left otherwise. A touch released over the icon is consumed and passed to the
 * listener set through setOnScanBarcodeClickListener; other touches are left to the edit text.
 */
package app.form.field3;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.form.FormFieldViewModel;
import app.user.navigation.ViewUtils;

import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;

public class ScanBarcodeFieldView extends FormTextFieldView {
    private OnScanBarcodeClickListener scanBarcodeListener;

    public interface OnScanBarcodeClickListener {
        void onScanBarcodeClick(ScanBarcodeFieldView scanBarcodeFieldView);
    }

    public ScanBarcodeFieldView(Context context, FormFieldViewModel formFieldViewModel, String fieldName) {
        super(context, formFieldViewModel, fieldName);
        setupDrawableIcon();
    }

    // The scan icon sits at the end of the field; a touch released over it opens the scanner.
    private void setupDrawableIcon() {
        // Layout direction 0 is left-to-right, so the icon goes in the right drawable slot; any
        // other direction puts it in the left slot with a matching left-edge hit test.
        if (getResources().getConfiguration().getLayoutDirection() == 0) {
            this.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231313, 0);
            this.binding.editText.setOnTouchListener(this::onTouchEndDrawable);
        } else {
            this.binding.editText.setCompoundDrawablesWithIntrinsicBounds(2131231313, 0, 0, 0);
            this.binding.editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Action 1 is a release; an x at or left of the total left padding lies over
                    // the icon area.
                    if (motionEvent.getAction() == 1 && motionEvent.getX() <= ScanBarcodeFieldView.this.binding.editText.getTotalPaddingLeft()) {
                        if (ScanBarcodeFieldView.this.scanBarcodeListener != null) {
                            ScanBarcodeFieldView.this.scanBarcodeListener.onScanBarcodeClick(ScanBarcodeFieldView.this);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        this.binding.editText.setCompoundDrawablePadding((int) ViewUtils.dpToPx(5.0f, getContext()));
    }

    private boolean onTouchEndDrawable(View view, MotionEvent motionEvent) {
        // Example: with width 400 and total right padding 60, only releases at x 340 or more count
        // as icon taps. Returning false lets the edit text handle the touch as usual.
        if (motionEvent.getAction() != 1 || motionEvent.getX() < this.binding.editText.getWidth() - this.binding.editText.getTotalPaddingRight()) {
            return false;
        }
        OnScanBarcodeClickListener onScanBarcodeClickListener = this.scanBarcodeListener;
        // Without a listener, an icon tap is still consumed but has no effect.
        if (onScanBarcodeClickListener != null) {
            onScanBarcodeClickListener.onScanBarcodeClick(this);
        }
        return true;
    }

    public void setOnScanBarcodeClickListener(OnScanBarcodeClickListener listener) {
        this.scanBarcodeListener = listener;
    }
}
