package subcomponents;

import Uf.GenerateSummaryBottomSheetFragment;
import summary.args.GenerateSummaryArgs;

/**
 * The ticket summary sheet's component; ModuleComponents.ticketComponentFactory() hands out its factory.
 */
public interface TicketComponent {
    void inject(GenerateSummaryBottomSheetFragment fragment);

    interface Factory {
        TicketComponent create(GenerateSummaryArgs args);
    }
}
