/*
 * Shows a multi-value form field as a token input whose tokens mirror model3's value list, with a
 * label and an error line. Adding or removing a token rewrites model3's values and notifies the
 * value listener; with allow-only-options set, a token that is neither an adapter item nor already
 * a model value is dropped again. validateModel runs before inflateLayout, which already reads
 * model3. Rebinding through onModelUpdated reloads the tokens when the model's list differs from
 * the last snapshot.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.ui.binding.IncludedSectionsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.Nullable;

import app.adapter2.SearchAdapter;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.action.model.FormFieldFactory;
import ui.tracking.ViewEventTracker;

import com.talnero.helpdesk.R;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectFormFieldView extends FormFieldView implements TokenCompleteTextView.TokenListener,
        View.OnFocusChangeListener {

    protected TokenCompleteTextView tokenView;
    protected IncludedSectionsBinding binding;

    protected MultiAutoCompleteFieldViewModel model3;
    private SearchAdapter adapter;
    /**
     * Snapshot of the token objects last written to model3; refreshFromModel compares it with the
     * model's list to detect changes.
     */
    private List selectedObjects;

    public MultiSelectFormFieldView(Context context, FormFieldViewModel model, String module) {
        super(context, model, module);

        validateModel();
        inflateLayout(context);
        resetViews();
        initialize();
        setListeners();

    }

    private void showError(String error){
        if(error != null){
            ViewEventTracker.setTextValue(binding.headerSection.textView, error);
            binding.headerSection.textView.setVisibility(VISIBLE);
            tokenView.setBackgroundResource(R.drawable.form_field_warning_background);
        }
        else{
            ViewEventTracker.setTextValue(binding.headerSection.textView, "");
            binding.headerSection.textView.setVisibility(GONE);
            tokenView.setBackgroundResource(R.drawable.form_field_background);
        }
    }

    private void setListeners(){

        tokenView.setTokenListener(this);
        tokenView.setOnFocusChangeListener(this);
    }


    private void inflateLayout(Context context){

        this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = IncludedSectionsBinding.inflate(LayoutInflater.from(context),this, true);
        // The subclass's token view is placed into the content area. Tokens are split on commas, a
        // click on a token deletes it, duplicates are refused and collapsing is allowed.
        tokenView = getMultiCompleteTextView();
        binding.contentLayout.addView(tokenView);

        tokenView.setContentDescription(model3.getLabel());
        tokenView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        tokenView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        tokenView.performBestGuess(false);
        tokenView.allowDuplicates(false);
        tokenView.allowCollapse(true);
    }

    private void updateTokenLimitAndEnabled(){
        tokenView.setTokenLimit(model3.getTokenLimit());
        tokenView.setEnabled(model3.isEditable());
    }

    private void resetViews(){

        ViewEventTracker.setTextValue(binding.footerSection.textView, "");

        tokenView.getText().clear();
        tokenView.setEnabled(true);

        ViewEventTracker.setTextValue(binding.headerSection.textView, "");
        binding.headerSection.textView.setVisibility(GONE);
    }

    private void onObjectAdded(Object object) {

        // previousObjects stays null before the first snapshot, so the first added token always
        // counts as a change.
        List previousObjects;
        if(selectedObjects != null){
            previousObjects = new ArrayList(selectedObjects);
        }
        else{
            previousObjects = null;
        }
        selectedObjects = new ArrayList(tokenView.getObjects());

        // With allow-only-options on, an object that neither the adapter lists nor model3 already
        // holds is removed from the view and from the snapshot; a missing adapter counts as not
        // listing it.
        if(model3.isAllowOnlyOptions() && ((adapter == null || !adapter.getItems().contains(object))
                && (model3.getValues() == null || !model3.getValues().contains(object)))){
            tokenView.removeObject(object );
            selectedObjects.remove(object);
        }

        model3.setValues(selectedObjects);

        // Element-by-element comparison in order. A rejected token leaves the list as it was
        // before, so no notification follows.
        boolean valueChanged = previousObjects != null
                ? !previousObjects.equals(selectedObjects)
                : selectedObjects != null;

        if (valueChanged) {
            notifyValueChanged();
        }
    }

    private void onObjectRemoved(Object object) {
        // The removed object is taken out of the snapshot explicitly, in case the view's list
        // still holds it during this callback; the listener is told every time.
        selectedObjects = new ArrayList(tokenView.getObjects());
        selectedObjects.remove(object);

        model3.setValues(selectedObjects);

        notifyValueChanged();
    }


    private void refreshFromModel(){
        validateModel();
        updateLabel();
        updateTokenLimitAndEnabled();
        // The model's list is captured before clear because any onTokenRemoved callback that clear
        // triggers rewrites model3's values. The post restores the list and re-adds the tokens
        // after clear has returned.
        List previousSelected = model3.getValues();

        // A null model list equals a null snapshot; any other difference triggers a reload.
        boolean valueChanged = previousSelected != null
                ? !previousSelected.equals(selectedObjects)
                : selectedObjects != null;

        if(valueChanged) {
            tokenView.clear();
            tokenView.post( () ->  {
                model3.setValues(previousSelected);
                loadSelectedTokens();
                notifyValueChanged();
            });
        }
    }

    private void initialize(){
        updateLabel();
        updateTokenLimitAndEnabled();
        loadSelectedTokens();
    }

    private void updateLabel(){
        String label = model3.getLabel();
        Boolean required = model3.isRequiredAndEditable();
        ViewEventTracker.setTextValue(binding.footerSection.textView, FormFieldFactory.formatLabel(label, required, getContext()));
    }

    private void loadSelectedTokens(){
        // Tokens are added one by one from the model's list; a null list leaves the view empty.
        selectedObjects = model3.getValues();

        if(selectedObjects != null) {

            for (Object object : selectedObjects) {
                tokenView.addObject(object);
            }

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirrors focus onto the label's selected state before telling the focus listener.
        binding.footerSection.textView.setSelected(hasFocus);
        notifyFocusChanged(hasFocus);
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel model) {
        refreshFromModel();
    }

    protected abstract void validateModel();

    @Override
    public void onTokenAdded(Object object) {
        // Null tokens are ignored; the same check guards onTokenRemoved.
        if(object != null){
            onObjectAdded(object);
        }
    }

    @Override
    public void onTokenRemoved(Object object) {
        if(object != null){
            onObjectRemoved(object);
        }
    }

    protected abstract TokenCompleteTextView getMultiCompleteTextView();

    /**
     * The adapter is kept as well as given to the view, since onObjectAdded checks its items.
     */
    public void setAdapter(SearchAdapter adapter){
        this.adapter = adapter;
        tokenView.setAdapter(adapter);
    }



    @Override
    public void setError(@Nullable String error) {
        showError(error);
    }
}
