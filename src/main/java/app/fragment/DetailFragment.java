/*
 * Fragment with no logic of its own that only inflates the fragment_container_spinner_full layout
 * as its view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnero.helpdesk.R;

public class DetailFragment extends Fragment {
    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // As in the other container fragment, the view is returned unattached so the fragment
        // manager can add it.
        return inflater.inflate(R.layout.fragment_container_spinner_full, container, false);
    }
}
