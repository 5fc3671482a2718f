/*
 * Shows a nested choice as up to three cascading drop-downs, one for each entry in the model's
 * level list. Level 1 lists the top options, level 2 the children of the option chosen at level 1,
 * and level 3 the children of the option chosen at level 2 under it. Each drop-down writes its
 * value into the matching NestedFieldLevel. A change at one level clears and rebuilds the levels
 * below it before the change is reported. The model's allowed and blocked option trees filter
 * every list along the same parent path, and each level's active flag records whether its
 * drop-down is shown.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.form.field.config.impl.DefaultFieldConfig;
import com.talnero.helpdesk.domain.form.field.model.FormFieldModel;
import com.talnero.helpdesk.domain.form.field.model.FormNestedFieldViewModel;
import com.talnero.helpdesk.domain.form.field.model.FormNestedLevelModel;
import com.talnero.helpdesk.domain.form.field.model.NestedFieldLevel;
import com.talnero.helpdesk.domain.form.field.model.NestedFieldOption;
import com.talnero.helpdesk.domain.form.field.util.FormOptionUtils;
import com.talnero.helpdesk.domain.form.item.DropDownItem;

import java.util.ArrayList;
import java.util.List;

public class FormNestedFieldView extends FormFieldView {

  private FragmentManager fragmentManager;

  @BindView(R.id.level1_field_holder)
  ViewGroup vgLevel1FieldHolder;

  @BindView(R.id.level2_field_holder)
  ViewGroup vgLevel2FieldHolder;

  @BindView(R.id.level3_field_holder)
  ViewGroup vgLevel3FieldHolder;

  private FormNestedFieldViewModel model;

  private FormDropDownFieldView level1FieldView;
  private FormDropDownFieldView level2FieldView;
  private FormDropDownFieldView level3FieldView;

  /**
   * The model is checked and cast before any level reads it, the layout is bound before the
   * holders are touched, and levels are cleared before they are populated.
   */
  public FormNestedFieldView(@NonNull Context context,
      @NonNull FormFieldModel formFieldModel,
      @Nullable String label,
      @NonNull FragmentManager fragmentManager) {
    super(context, formFieldModel, label);

    this.fragmentManager = fragmentManager;

    initModel();
    initView(context);
    clearLevels();
    populateLevels();
  }

  /**
   * Throws if the inherited field model is not a nested model, since every level lookup goes
   * through the cast model.
   */
  private void initModel() {
    if (!(formFieldModel instanceof FormNestedFieldViewModel)) {
      throw new ClassCastException(
          "To construct FormNestedFieldView field, you need to pass FormNestedFieldViewModel");
    }

    model = (FormNestedFieldViewModel) formFieldModel;
  }

  @Override
  public void setError(@Nullable String errorText) {
    applyError(errorText);
  }

  @Override
  protected void onModelChanged(@NonNull FormFieldModel model) {
    reload();
  }

  private void initView(@NonNull Context context) {
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    inflate(context, R.layout.view_form_nested_field, this);

    ButterKnife.bind(this, this);
  }

  /**
   * Empties all three holders and marks each existing level inactive. Level values are kept, so
   * populateLevels can restore an earlier selection.
   */
  private void clearLevels() {
    level1FieldView = null;
    vgLevel1FieldHolder.removeAllViews();
    NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
    if (level1 != null) {
      level1.setActive(false);
    }

    level2FieldView = null;
    vgLevel2FieldHolder.removeAllViews();
    NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
    if (level2 != null) {
      level2.setActive(false);
    }

    level3FieldView = null;
    vgLevel3FieldHolder.removeAllViews();
    NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
    if (level3 != null) {
      level3.setActive(false);
    }
  }

  /**
   * Builds level 1, then builds levels 2 and 3 only as far as the stored values allow.
   */
  private void populateLevels() {
    createLevel1();
    loadLevel2();
  }

  private void createLevel1() {
    NestedFieldLevel nestedFieldLevel = getNestedFieldLevelForLevel1();

    if (nestedFieldLevel != null) {
      // The top level takes the whole option tree, so no parent path is passed to the filters.
      List<DropDownItem> options = buildOptions(model.getOptions(), null, null);

      FormNestedLevelModel levelModel = new FormNestedLevelModel(
          nestedFieldLevel.getName(),
          nestedFieldLevel.getLabel(),
          nestedFieldLevel.getValue(),
          null,
          model.isRequired(),
          model.isEditable(),
          model.isVisible(),
          new DefaultFieldConfig(),
          options,
          model.getHint(),
          model.getDescription()
      );

      // Only level 1 gets the label; levels 2 and 3 are created with a null one.
      level1FieldView = new FormDropDownFieldView(getContext(), levelModel, label, fragmentManager);
      level1FieldView.setOnFormFieldValueChangeListener(level1Listener);
      vgLevel1FieldHolder.addView(level1FieldView);
      // The drop-down's own model value is copied back, so lower levels are built from it rather
      // than from the level's earlier value.
      nestedFieldLevel.setValue(level1FieldView.getFormFieldModel().getValue());
      nestedFieldLevel.setActive(true);
    }
  }

  /**
   * Level 2 exists only when level 1 has a non-empty value; level 3 is then tried along the same
   * path.
   */
  private void loadLevel2() {
    NestedFieldLevel nestedFieldLevel = getNestedFieldLevelForLevel1();

    if (nestedFieldLevel != null && !TextUtils.isEmpty(nestedFieldLevel.getValue())) {
      createLevel2(nestedFieldLevel.getValue());
      loadLevel3();
    }
  }

  private void createLevel2(@NonNull String level1Name) {
    NestedFieldLevel nestedFieldLevel = getNestedFieldLevelForLevel2();
    if (nestedFieldLevel != null) {
      List<NestedFieldOption> options = getChildren(model.getOptions(), level1Name);

      // An option without children leaves level 2 unbuilt and inactive, so the choice ends at
      // level 1.
      if (options != null && options.size() > 0) {
        List<DropDownItem> items = buildOptions(options, level1Name, null);

        FormNestedLevelModel levelModel = new FormNestedLevelModel(
            nestedFieldLevel.getName(),
            nestedFieldLevel.getLabel(),
            nestedFieldLevel.getValue(),
            null,
            model.isRequired(),
            model.isEditable(),
            model.isVisible(),
            new DefaultFieldConfig(),
            items,
            model.getHint(),
            model.getDescription()
        );

        level2FieldView = new FormDropDownFieldView(getContext(), levelModel, null, fragmentManager);
        level2FieldView.setOnFormFieldValueChangeListener(level2Listener);
        vgLevel2FieldHolder.addView(level2FieldView);
        nestedFieldLevel.setValue(level2FieldView.getFormFieldModel().getValue());
        nestedFieldLevel.setActive(true);
      }
    }
  }

  /**
   * Both upper values must be non-empty; otherwise level 3 is not built.
   */
  private void loadLevel3() {
    NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
    NestedFieldLevel level2 = getNestedFieldLevelForLevel2();

    if (level1 != null && level2 != null &&
        !TextUtils.isEmpty(level1.getValue()) &&
        !TextUtils.isEmpty(level2.getValue())) {
      createLevel3(level1.getValue(), level2.getValue());
    }
  }

  private void createLevel3(@NonNull String level1Name, @NonNull String level2Name) {
    NestedFieldLevel nestedFieldLevel = getNestedFieldLevelForLevel3();

    if (nestedFieldLevel != null) {
      // Walks two steps down the tree: first the children of the level 1 option, then the children
      // of the level 2 option among them. A gap at either step leaves level 3 unbuilt.
      List<NestedFieldOption> options = getChildren(model.getOptions(), level1Name);

      if (options != null && options.size() > 0) {
        options = getChildren(options, level2Name);

        if (options != null && options.size() > 0) {
          List<DropDownItem> items = buildOptions(options, level1Name, level2Name);

          FormNestedLevelModel levelModel = new FormNestedLevelModel(
              nestedFieldLevel.getName(),
              nestedFieldLevel.getLabel(),
              nestedFieldLevel.getValue(),
              null,
              model.isRequired(),
              model.isEditable(),
              model.isVisible(),
              new DefaultFieldConfig(),
              items,
              model.getHint(),
              model.getDescription()
          );

          level3FieldView = new FormDropDownFieldView(getContext(), levelModel, null, fragmentManager);
          level3FieldView.setOnFormFieldValueChangeListener(level3Listener);
          vgLevel3FieldHolder.addView(level3FieldView);
          nestedFieldLevel.setValue(level3FieldView.getFormFieldModel().getValue());
          nestedFieldLevel.setActive(true);
        }
      }
    }
  }

  /**
   * Turns one level's options into drop-down items. request and response are the level 1 and level
   * 2 values on the path to this level, and the allowed and blocked trees are walked along the
   * same path. Returns null for null or empty input; otherwise it returns a list that may be
   * empty.
   */
  @Nullable
  private List<DropDownItem> buildOptions(@Nullable List<NestedFieldOption> options,
      @Nullable String request, @Nullable String response) {
    List<DropDownItem> dropDownItems = null;

    if (options != null && options.size() > 0) {
      List<NestedFieldOption> filteredOptions = new ArrayList<>(options);

      // A non-empty allow list replaces the options entirely. The result becomes the first option,
      // if FormOptionUtils counts it as a none option, followed by the allowed entries at this
      // path. Example: options [None, A, B, C] with allowed [A] give [None, A].
      if (model.getAllowedOptions() != null && !model.getAllowedOptions().isEmpty()) {

        filteredOptions.clear();

        if (options.size() > 0 && FormOptionUtils.isNoneOption(options.get(0))) {
          filteredOptions.add(options.get(0));
        }

        List<NestedFieldOption> whitelistOptions = model.getAllowedOptions();
        if (request != null) {
          whitelistOptions = getChildren(whitelistOptions, request);

          if (response != null) {
            whitelistOptions = getChildren(whitelistOptions, response);
          }
        }

        if (whitelistOptions != null) {
          filteredOptions.addAll(whitelistOptions);
        }
      }

      // Blocked entries at this path remove options with the same value. Example: blocked [B]
      // turns [None, A, B] into [None, A]. Blocked [A with children [x]] keeps A at level 1, but
      // when level 2 is built under A, it removes x.
      if (model.getBlockedOptions() != null && !model.getBlockedOptions().isEmpty()) {
        List<NestedFieldOption> blacklistedOptions = model.getBlockedOptions();
        if (request != null) {
          blacklistedOptions = getChildren(blacklistedOptions, request);

          if (response != null) {
            blacklistedOptions = getChildren(blacklistedOptions, response);
          }
        }

        if (blacklistedOptions != null) {
          for (NestedFieldOption blackListModel : blacklistedOptions) {
            // Only options blocked as a whole (without child restrictions) are removed
            if (blackListModel.getChildren() == null || blackListModel.getChildren().isEmpty()) {
              List<NestedFieldOption> toBeRemoved = new ArrayList<>();
              for (NestedFieldOption filteredOption : filteredOptions) {
                // Values are compared null-safely, so a blocked entry with a null value removes
                // options whose value is null.
                if (org.apache.commons.lang.StringUtils.equals(filteredOption.getValue(), blackListModel.getValue())) {
                  toBeRemoved.add(filteredOption);
                }
              }

              filteredOptions.removeAll(toBeRemoved);
            }
          }
        }
      }

      // Null options are skipped.
      dropDownItems = new ArrayList<>();
      for (NestedFieldOption option : filteredOptions) {
        if (option != null) {
          dropDownItems.add(new DropDownItem(option.getLabel(), option.getValue(), -1));
        }
      }
    }

    return dropDownItems;
  }

  /**
   * Finds the option whose value equals parentName and returns its children. Returns null when the
   * list is null, the value is not found, or the match has no children list.
   */
  @Nullable
  private List<NestedFieldOption> getChildren(@Nullable List<NestedFieldOption> options,
      @Nullable String parentName) {
    if (options != null) {
      int selectedOptionIndex = indexOfValue(options, parentName);
      if (selectedOptionIndex >= 0) {
        NestedFieldOption nestedFieldOption = options.get(selectedOptionIndex);
        if (nestedFieldOption != null) {
          return nestedFieldOption.getChildren();
        }
      }
    }

    return null;
  }

  /**
   * Missing levels yield null, so a model with fewer than three levels never builds the deeper
   * drop-downs.
   */
  @Nullable
  private NestedFieldLevel getNestedFieldLevelForLevel1() {
    return (model.getLevels() != null && model.getLevels().size() >= 1) ? model.getLevels().get(0) : null;
  }

  @Nullable
  private NestedFieldLevel getNestedFieldLevelForLevel2() {
    return (model.getLevels() != null && model.getLevels().size() >= 2) ? model.getLevels().get(1) : null;
  }

  @Nullable
  private NestedFieldLevel getNestedFieldLevelForLevel3() {
    return (model.getLevels() != null && model.getLevels().size() >= 3) ? model.getLevels().get(2) : null;
  }

  /**
   * A pick at level 1 stores the value and discards levels 2 and 3, including their views, values
   * and active flags. It then rebuilds level 2 for the new parent and notifies once. Level 2's
   * value was just nulled, so level 3 is built only if the new level 2 drop-down reports a value
   * of its own.
   */
  private OnFormFieldValueChangeListener level1Listener = new OnFormFieldValueChangeListener() {
    @Override
    public void onFormFieldValueChanged(@NonNull FormFieldModel formFieldModel) {
      NestedFieldLevel level1 = getNestedFieldLevelForLevel1();
      if (level1 != null) {
        level1.setValue(formFieldModel.getValue());

        level2FieldView = null;
        vgLevel2FieldHolder.removeAllViews();
        NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
        if (level2 != null) {
          level2.setValue(null);
          level2.setActive(false);
        }

        level3FieldView = null;
        vgLevel3FieldHolder.removeAllViews();
        NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
        if (level3 != null) {
          level3.setValue(null);
          level3.setActive(false);
        }

        loadLevel2();

        notifyValueChanged();
      }
    }
  };

  /**
   * The same cascade one level down: level 3 is reset and then rebuilt from the new level 2 value.
   */
  private OnFormFieldValueChangeListener level2Listener = new OnFormFieldValueChangeListener() {
    @Override
    public void onFormFieldValueChanged(@NonNull FormFieldModel formFieldModel) {
      NestedFieldLevel level2 = getNestedFieldLevelForLevel2();
      if (level2 != null) {
        level2.setValue(formFieldModel.getValue());

        level3FieldView = null;
        vgLevel3FieldHolder.removeAllViews();
        NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
        if (level3 != null) {
          level3.setValue(null);
          level3.setActive(false);
        }

        loadLevel3();

        notifyValueChanged();
      }
    }
  };

  /**
   * The deepest level has nothing below it, so it only stores the value and notifies.
   */
  private OnFormFieldValueChangeListener level3Listener = new OnFormFieldValueChangeListener() {
    @Override
    public void onFormFieldValueChanged(@NonNull FormFieldModel formFieldModel) {
      NestedFieldLevel level3 = getNestedFieldLevelForLevel3();
      if (level3 != null) {
        level3.setValue(formFieldModel.getValue());

        notifyValueChanged();
      }
    }
  };

  /**
   * A linear search by value that is null-safe on both sides and skips null entries; -1 means not
   * found.
   */
  private int indexOfValue(@Nullable List<NestedFieldOption> options, @Nullable String value) {
    if (options != null) {
      for (int i = 0; i < options.size(); i++) {
        NestedFieldOption option = options.get(i);

        if (option != null) {
          String optionValue = option.getValue();
          if (optionValue != null ? optionValue.equals(value) : value == null) {
            return i;
          }
        }
      }
    }

    return -1;
  }

  /**
   * A non-null error goes only to the deepest drop-down shown; for example, it goes to level 2
   * when only levels 1 and 2 exist. Clearing with null reaches every drop-down shown.
   */
  private void applyError(String errorText) {
    if (errorText != null) {
      if (level3FieldView != null) {
        level3FieldView.setError(errorText);
      } else if (level2FieldView != null) {
        level2FieldView.setError(errorText);
      } else if (level1FieldView != null) {
        level1FieldView.setError(errorText);
      }
    } else {
      if (level3FieldView != null) {
        level3FieldView.setError(null);
      }

      if (level2FieldView != null) {
        level2FieldView.setError(null);
      }

      if (level1FieldView != null) {
        level1FieldView.setError(null);
      }
    }
  }

  /**
   * Repeats the constructor's model check and cast, then rebuilds every level from the stored
   * level values.
   */
  private void reload() {
    initModel();
    clearLevels();
    populateLevels();
  }
}
