/*
 * Fragment with no logic of its own that only inflates the fragment_container layout as its view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnero.helpdesk.R;

public class ContentFragment extends Fragment {
    public static ContentFragment newInstance() {
        return new ContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Passing false leaves attaching to the fragment manager; true would also attach the view
        // here and clash when the manager adds it.
        return inflater.inflate(R.layout.fragment_container, container, false);
    }
}
