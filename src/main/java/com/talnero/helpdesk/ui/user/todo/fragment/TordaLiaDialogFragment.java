/*
 * Dialog that lets the user pick a type, a status and a priority filter, then hands the three
 * choices to a listener on apply. The host creates it with newInstance, supplies the options with
 * setFilterOptions and shows it. onActivityCreated then fills in defaults through refreshFilters,
 * which picks the first type, the first status listed for that type and the first priority. Each
 * of the three rows opens a single bottom-sheet chooser in the child fragment manager, and the
 * chooser's callback stores the pick and updates the label. Status choices come from a per-type
 * map, so choosing a type resets and re-derives the status.
 */
package com.talnero.helpdesk.ui.user.todo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.todo.model.Todo;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;

import account.Option;
import tordalia.TordaLiaViewModel;
import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TordaLiaDialogFragment extends DialogFragment {
    /**
     * Holds the type and priority lists and a map from type id to statuses. Every update method
     * dereferences it, so it must be set before the views are filled.
     */
    private TordaLiaViewModel filterOptions;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.status_holder)
    ViewGroup statusHolder;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.vg_priority_holder)
    ViewGroup vgPriorityHoler;
    /**
     * Current picks; null means not chosen yet, and refreshFilters replaces null with the first
     * available option.
     */
    private Option selectedType;
    private Option selectedStatus;
    private Option selectedPriority;
    private OnFilterApplyListener listener;
    private Unbinder unbinder;

    public static TordaLiaDialogFragment newInstance(OnFilterApplyListener listener) {
        TordaLiaDialogFragment fragment = new TordaLiaDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * A choice whose id is null is ignored, leaving the previous pick and label unchanged.
     */
    private void onPrioritySelected(Option option) {
        if (option.getId() != null) {
            selectedPriority = option;
            ViewEventTracker.setTextValue(tvPriority, option.getName());
        }
    }

    private void onStatusSelected(Option option) {
        if (option.getId() != null) {
            selectedStatus = option;
            ViewEventTracker.setTextValue(tvStatus, option.getName());
        }
    }

    // Statuses depend on the type, so a new type resets the chosen status
    private void onTypeSelected(Option option) {
        if (option.getId() != null) {
            selectedType = option;
            ViewEventTracker.setTextValue(tvType, option.getName());
            selectedStatus = null;
            // With the status cleared, updateStatusUi selects the first status for the new type,
            // and updatePriorityUi then hides or shows the priority row for that type.
            updateStatusUi();
            updatePriorityUi();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults are filled in once the views exist, so setFilterOptions must have been called
        // before this point. A dialog the system recreates has no options and no listener, so it
        // closes; the host opens a new one.
        if (filterOptions == null) {
            dismissAllowingStateLoss();
            return;
        }
        refreshFilters();
    }

    @OnClick
    void onClickApply() {
        if (listener != null) {
            // Any of the three may be null, for example when a list was empty or the chosen type
            // has no statuses.
            listener.onApply(selectedType, selectedStatus, selectedPriority);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because it has to be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131952225);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493086, container, false);
        // Kept so onDestroyView can clear the bindings; the bound views exist only between these
        // two calls.
        unbinder = ButterKnife.bind(this, view);
        setupToolbar();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick
    void onPriorityClicked() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing any open chooser in the same transaction that shows the new one keeps at most
        // one chooser under the shared tag.
        removeExistingChooser(transaction);

        // Longer option lists get the chooser's extra controls
        boolean enableSearch = filterOptions.getPriorities().size() > 9;
        // With 10 priorities both trailing flags are true; with 9 or fewer both are false.
        SelvoLinBottomSheetDialogFragment
                .newInstance(getString(2131886532), filterOptions.getPriorities(), this::onPrioritySelected, null,
                        enableSearch, enableSearch)
                .show(transaction, "TordaLiaSelvoLin");
    }

    @OnClick
    void onStatusClicked() {
        // The list is built from the current type, so a status chooser opened before any type is
        // set shows an empty list.
        List<Option> options = getStatusOptions();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        removeExistingChooser(transaction);

        boolean enableSearch = options.size() > 9;
        SelvoLinBottomSheetDialogFragment
                .newInstance(getString(2131886533), options, this::onStatusSelected, null, enableSearch, enableSearch)
                .show(transaction, "TordaLiaSelvoLin");
    }

    @OnClick
    void onTypeClicked() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        removeExistingChooser(transaction);

        boolean enableSearch = filterOptions.getTypes().size() > 9;
        SelvoLinBottomSheetDialogFragment
                .newInstance(getString(2131886636), filterOptions.getTypes(), this::onTypeSelected, null, enableSearch,
                        enableSearch)
                .show(transaction, "TordaLiaSelvoLin");
    }

    private void removeExistingChooser(FragmentTransaction transaction) {
        Fragment prevTodoChooserDialog = getChildFragmentManager().findFragmentByTag("TordaLiaSelvoLin");
        if (prevTodoChooserDialog != null) {
            transaction.remove(prevTodoChooserDialog);
        }
    }

    private ArrayList<Option> getStatusOptions() {
        if (selectedType != null) {
            // The lookup uses the type id, and the set's insertion order becomes the order of the
            // chooser list and of the default pick.
            LinkedHashSet<Option> options = (LinkedHashSet<Option>) filterOptions.getStatusesForType().get(selectedType.getId());
            if (options != null) {
                return new ArrayList<>(options);
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    public void setFilterOptions(TordaLiaViewModel filterOptions) {
        this.filterOptions = filterOptions;
    }

    private void setupToolbar() {
        toolbar.setTitle(2131886563);
        toolbar.inflateMenu(2131623973);
        toolbar.setNavigationIcon(2131231152);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
    }

    private void onNavigationClicked(View v) {
        ViewEventTracker.onViewClick(v);
        dismissAllowingStateLoss();
    }

    private boolean onMenuItemClicked(MenuItem item) {
        // Clearing and then refreshing makes the dialog fall back to the first type, status and
        // priority again.
        if (item.getItemId() == R.id.menu_clear) {
            clearSelection();
            refreshFilters();
        }
        // Returning true reports every menu click as handled, including clicks on items other than
        // clear.
        return true;
    }

    private void updatePriorityUi() {
        if (selectedPriority == null) {
            // An empty priority list leaves selectedPriority null and the label untouched.
            if (!filterOptions.getPriorities().isEmpty()) {
                selectedPriority = (Option) filterOptions.getPriorities().get(0);
                ViewEventTracker.setTextValue(tvPriority, selectedPriority.getName());
            }
        } else {
            ViewEventTracker.setTextValue(tvPriority, selectedPriority.getName());
        }
        // Tasks have no priority
        if (selectedType != null && Todo.Type.TASK.getName().equals(selectedType.getId())) {
            vgPriorityHoler.setVisibility(View.GONE);
        } else {
            vgPriorityHoler.setVisibility(View.VISIBLE);
        }
    }

    private void updateStatusUi() {
        // For a type whose set holds A then B, a null status becomes A and A's name is shown.
        if (selectedStatus == null) {
            List<Option> statusOptions = getStatusOptions();
            if (!statusOptions.isEmpty()) {
                selectedStatus = statusOptions.get(0);
                ViewEventTracker.setTextValue(tvStatus, selectedStatus.getName());
            }
        } else {
            ViewEventTracker.setTextValue(tvStatus, selectedStatus.getName());
        }
        // The row shows when the type has a map entry, even an empty one, and is hidden when no
        // type is set or the type has no entry.
        if (selectedType != null && filterOptions.getStatusesForType().get(selectedType.getId()) != null) {
            statusHolder.setVisibility(View.VISIBLE);
        } else {
            statusHolder.setVisibility(View.GONE);
        }
    }

    private void updateTypeUi() {
        if (selectedType == null) {
            if (!filterOptions.getTypes().isEmpty()) {
                selectedType = (Option) filterOptions.getTypes().get(0);
                ViewEventTracker.setTextValue(tvType, selectedType.getName());
            }
        } else {
            ViewEventTracker.setTextValue(tvType, selectedType.getName());
        }
    }

    private void refreshFilters() {
        // Type goes first because the status and priority updates both read selectedType.
        updateTypeUi();
        updateStatusUi();
        updatePriorityUi();
    }

    private void clearSelection() {
        selectedType = selectedStatus = selectedPriority = null;
    }

    /**
     * Only nulls the picks; the labels keep their text until refreshFilters runs, as it does on
     * the next onActivityCreated.
     */
    public void resetSelection() {
        clearSelection();
    }

    /**
     * Receives the picks when apply is clicked; it is not called when the dialog closes through
     * the navigation icon.
     */
    public interface OnFilterApplyListener {
        void onApply(Option type, Option status, Option priority);
    }
}
