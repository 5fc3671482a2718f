/*
 * Shows a change's planning fields as one item view per label and value pair from a parcelable
 * view model. onCreate reads the model, and if it is missing, finishes the activity. onCreateView
 * inflates and binds vgPlanHolder. onActivityCreated then adds the items, which relies on that
 * order, because vgPlanHolder is bound only after onCreateView. onDestroyView releases the
 * binding.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import approval.model.PublicApprovalChangePlanningViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.change.customview.PublicApprovalChangePlanItemView;

import java.util.Map;

public class PublicApprovalChangePlanningFragment extends Fragment {
    @BindView(R.id.vg_plan_holder)
    ViewGroup vgPlanHolder;
    View rootView;

    private Unbinder unbinder;
    private PublicApprovalChangePlanningViewModel viewModel;

    private void finishIfNoViewModel() {
        if (viewModel == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            viewModel = arguments.getParcelable("EXTRA_KEY_CHANGE_PLANNING_VIEW_MODEL");
        }
    }

    /**
     * Adds the items in the map's own iteration order; an empty map adds nothing, and each call
     * appends to the items already in the holder.
     */
    private void populatePlanItems() {
        for (Map.Entry<String, String> entry : viewModel.getPlanningFieldsDescrMap().entrySet()) {
            String planLabel = entry.getKey();
            String planValue = entry.getValue();
            PublicApprovalChangePlanItemView planItemView = new PublicApprovalChangePlanItemView(getContext(), planLabel, planValue);
            vgPlanHolder.addView(planItemView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populatePlanItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // Only finishes the activity and does not stop the rest of the lifecycle.
        finishIfNoViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(2131493035, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the super call, so vgPlanHolder is null once the view is gone.
        unbinder.unbind();
        super.onDestroyView();
    }
}
