package subcomponents;

import resolutionnotes2.GenerateResolutionNotesArgs;
import view2.GenerateResolutionNotesBottomSheetFragment;

/**
 * The resolution notes sheet's component; ModuleComponents.resolutionNotesComponentFactory() hands out its factory.
 */
public interface SummaryComponent {
    void inject(GenerateResolutionNotesBottomSheetFragment fragment);

    interface Factory {
        SummaryComponent create(GenerateResolutionNotesArgs args);
    }
}
