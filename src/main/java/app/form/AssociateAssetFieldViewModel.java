package app.form;

import asset.model.AssetListItemViewModel;
import app.args.UserItem;
import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class AssociateAssetFieldViewModel extends FormFieldViewModel {
    private List items;
    private UserItem picker;
    private boolean active = true;

    public AssociateAssetFieldViewModel(String fieldId, String name, String label, boolean isRequired,
            ItemPredicate validator, List items, UserItem picker) {
        super(fieldId, label, name, null, isRequired, true, true,
              "ASSOCIATE_ASSET", validator, null, null, null);
        this.items = items;
        this.picker = picker;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();

        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                AssetListItemViewModel item = (AssetListItemViewModel) o;
                ids.add(item.getId());
            }
        }
        // Exactly one entry is always added; with null items it carries an empty id list.
        modelChanges.add(
            new FormFieldDomainModel2(name, new FormFieldValue.ListValue(ids), isDefault));

        return modelChanges;
    }

    public List getItems() {
        return items;
    }

    public UserItem getPicker() {
        return picker;
    }

    public boolean isActive() {
        return active;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
