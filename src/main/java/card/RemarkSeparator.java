package card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.talnero.helpdesk.R;

/** A one-pixel line between two remarks of an approver row. */
public class RemarkSeparator extends View {

    public RemarkSeparator(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        setBackgroundColor(ContextCompat.getColor(context, R.color.global_gray));
    }
}
