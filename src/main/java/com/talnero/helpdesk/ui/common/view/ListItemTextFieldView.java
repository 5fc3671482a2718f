/*
 * A FrameLayout that shows one list row made of a label and a value. The constructor first
 * inflates the row layout into itself and binds the root, label and value views through
 * ButterKnife. It then writes the label and the initial value. setValue can replace the value
 * later, and it shows a placeholder when the value is missing.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ListItemTextFieldView extends FrameLayout {
    
    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.list_item_text_field_label) TextView tvLabel;
    @BindView(R.id.list_item_text_field_value) TextView tvValue;
    
    /**
     * The order matters: bindValues writes to tvLabel and tvValue, and those fields are only
     * filled by ButterKnife.bind inside inflateLayout, so swapping the two calls would hit null
     * views.
     */
    public ListItemTextFieldView(Context context, String label, String initialValue) {
        super(context);
        inflateLayout(context);
        bindValues(label, initialValue);
    }
    
    private void inflateLayout(Context context) {
        // The row asks for WRAP_CONTENT in both directions, and these params are typed for a
        // LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        inflate(context, R.layout.layout_generic_list_item_text_field, this);
        ButterKnife.bind(this,this);
    }
    
    private void bindValues(@NonNull String label, @Nullable String value) {
        // The label goes through the HeapInternal wrapper rather than a plain setText call; the
        // label is expected to be non-null.
        HeapInternal.suppress_android_widget_TextView_setText(tvLabel, label);
        setValue(value);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so setValue(null) and setValue("") both show
     * "--", while setValue("5") shows "5".
     */
    public void setValue(@Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            HeapInternal.suppress_android_widget_TextView_setText(tvValue, value);
        } else {
            // Placeholder shown when there is no value
            HeapInternal.suppress_android_widget_TextView_setText(tvValue, "--");
        }
    }
}
