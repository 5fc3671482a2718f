/*
 * Reads a class name from the CameraView_cameraAutoFocusMarker attribute, creates an instance by
 * reflection and passes it to m_2.a.
 */
package ui.view;

import com.otaliastudios.cameraview.R;

import android.content.res.TypedArray;

import u.m_2;

public class ViewConfig {
    public ViewConfig(TypedArray typedArray) {
        String string = typedArray.getString(R.styleable.CameraView_cameraAutoFocusMarker);
        if (string != null) {
            try {
                // Class.forName needs a fully qualified name, and newInstance needs an accessible
                // no-argument constructor.
                m_2.a(Class.forName(string).newInstance());
            } catch (Exception ignored) {
                // A class that cannot be instantiated is ignored.
            }
        }
    }

    public ViewFactory createFactory() {
        return null;
    }
}
