/*
 * Shows a full-screen, searchable list of CI types in a dialog and reports the tapped one to a
 * TypeChosenListener before closing. newInstance stores the types as parcelables in the arguments,
 * and onCreate reads them back. onActivityCreated then hands them to a SearchableItemAdapter,
 * which onCreateView has attached to the list. Typed queries pass through a Handler that delays
 * filtering, so the adapter's filter runs once typing pauses.
 */
package com.talnero.helpdesk.ui.user.asset.form.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.adapter.SearchableItemAdapter;

import app.template.TemplateRenderer;

import app.viewmodel.AncestryViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import ui.tracking.ViewEventTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CITypeSelvoLinFragment extends DialogFragment implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    private static final String EXTRA_KEY_CI_TYPES = "EXTRA_KEY_CI_TYPES";

    private Unbinder unbinder;

    @BindView (R.id.toolbar)
    Toolbar toolbar;

    @BindView (R.id.sv_search)
    SearchView svSearch;

    @BindView (R.id.lv_ci_types)
    ListView lvCITypes;

    @BindView (R.id.tv_empty)
    TextView tvEmpty;

    private TypeChosenListener listener;
    private List ciTypes;
    private SearchableItemAdapter adapter;
    /**
     * Created together with the fragment; the filter messages it queues reach the fragment only
     * through a weak reference.
     */
    private FragmentHandler handler = new FragmentHandler(this);

    public interface TypeChosenListener {
        void accept(AncestryViewModel ciType);
    }

    public static CITypeSelvoLinFragment newInstance(List ciTypes, TypeChosenListener listener) {
        CITypeSelvoLinFragment fragment = new CITypeSelvoLinFragment();
        fragment.storeArguments(ciTypes, listener);
        return fragment;
    }

    private void storeArguments(List ciTypes, TypeChosenListener listener) {
        Bundle args = new Bundle();
        // The cast requires the list passed to newInstance to be an ArrayList, otherwise it throws
        // ClassCastException; its elements are stored as Parcelable.
        args.putParcelableArrayList(EXTRA_KEY_CI_TYPES, (ArrayList) ciTypes);
        setArguments(args);
        // The listener is kept only in a field, not in the arguments. A fragment recreated by the
        // system has no listener, so it closes at once (see onCreate).
        this.listener = listener;
    }

    private void restoreTypes(Bundle save) {
        // Called with getArguments(), not savedInstanceState, so the types come from what
        // newInstance stored. With no arguments, ciTypes stays null and the list stays empty.
        if (save != null) {
            ciTypes = save.getParcelableArrayList(EXTRA_KEY_CI_TYPES);
        }
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.nav_icon_dialog_x);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsAbsolute(0, 0);

        svSearch.setQueryHint(getString(R.string.asset_ci_type_hint_search_ci_type));
        svSearch.setIconifiedByDefault(false);
        // Expands the search field at once, so the query box is open when the dialog appears.
        svSearch.onActionViewExpanded();
        svSearch.setOnQueryTextListener(this);

        // Starts with no items; populateAdapter fills it once the activity is created.
        adapter = new SearchableItemAdapter(getContext(), new ArrayList<>());
        lvCITypes.setAdapter(adapter);
        lvCITypes.setEmptyView(tvEmpty);
        lvCITypes.setOnItemClickListener(this);
        ViewEventTracker.setTextValue(tvEmpty, TemplateRenderer.INSTANCE.render(getString(R.string.asset_error_ci_types_not_found)));
    }

    private void hideEmptyView() {
        tvEmpty.setVisibility(View.GONE);
    }

    private void onNavigationClick(View v) {
        ViewEventTracker.onViewClick(v);
        dismiss();
    }

    private void onTypeChosen(AncestryViewModel ciType) {
        if (listener != null) {
            listener.accept(ciType);
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }

    // Debounces filtering while the query is being typed
    private void scheduleFilter(String query) {
        handler.removeMessages(FragmentHandler.WHAT_FILTER);
        // Each keystroke cancels the pending message and queues a new one. Typing "a" then "ab"
        // within 500 ms filters only for "ab", 500 ms after the last change.
        handler.sendMessageDelayed(handler.obtainMessage(FragmentHandler.WHAT_FILTER, query), 500);
    }

    private void filterAdapter(String query) {
        adapter.getFilter().filter(query);
    }

    private void populateAdapter() {
        if (ciTypes != null) {
            adapter.setItems(ciTypes);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populateAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreTypes(getArguments());
        // A dialog brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Asks for a window without a title bar, which has to be requested before the dialog's
            // content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asset_ci_type_option_chooser, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // Hides the not-found text that setEmptyView may show while the adapter is still empty,
        // before the types are filled in.
        hideEmptyView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views; queued filter messages touch only the adapter, not these views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewEventTracker.onViewPressed(view);
        // A null item at that position is ignored, and the dialog stays open.
        AncestryViewModel ciType = (AncestryViewModel) adapter.getItem(position);
        if (ciType != null) {
            onTypeChosen(ciType);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        scheduleFilter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself; filtering already
        // follows each text change.
        return false;
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        Dialog dialog = getDialog();
        // The window is sized here, after the dialog has been created, so that it fills the screen
        // in both directions.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the fragment.
     */
    private static class FragmentHandler extends Handler {
        private static final int WHAT_FILTER = 100;

        private WeakReference<CITypeSelvoLinFragment> fragmentRef;

        FragmentHandler(CITypeSelvoLinFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CITypeSelvoLinFragment fragment = fragmentRef.get();
            // If the fragment has already been collected, the message is dropped.
            if (fragment != null) {
                fragment.filterAdapter((String) msg.obj);
            }
        }
    }
}
