package app.profile.model;

import app.content.StringValue;

import app.customer.detail.CustomerDetailEvent;
import app.customer.detail.CustomerDetailState;
import app.customer.detail.CustomerDetailUiModel;
import app.customer.detail.CustomerDetailUiState;
import app.customer.detail.DetailTabUiModel;
import app.customer.detail.UserDetailField;
import app.customer.detail.UserDetailGroup;

import app.sample.SampleData;

import customer.options.CustomerDetailOption;

import rensavel.user.flutter.PGUserFieldTypes;

import kotlin.collections.CollectionsKt;

import resources.DrawableResources;
import resources.StringIds;

import java.util.List;

/**
 * Sample data for previewing the customer detail screen.
 */
public final class ProfileSampleData {

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final ProfileSampleData INSTANCE = new ProfileSampleData();
    private ProfileSampleData() {
    }
    /**
     * Builds a fixed preview model with two field groups, three tabs and one Delete action. Both
     * email fields, and the header email, read the same SampleData value.
     */
    private CustomerDetailUiModel buildProfile() {
        String name = SampleData.INSTANCE.getName();
        String email = SampleData.INSTANCE.getEmail();

        // Fields keep the order given here within each group: three under Basic Information, two
        // email fields under Additional Information.
        List<UserDetailGroup> groups = CollectionsKt.listOf(new UserDetailGroup[]{
            new UserDetailGroup(
                "Basic Information",
                CollectionsKt.listOf(new UserDetailField[]{
                    new UserDetailField(
                        "Title",
                        "System Administrator",
                        PGUserFieldTypes.JOB_TITLE
                    ),
                    new UserDetailField(
                        "Work Location",
                        SampleData.INSTANCE.getLocation(),
                        PGUserFieldTypes.LOCATION
                    ),
                    new UserDetailField(
                        "Date Time check",
                        "Fri, 18 Sept 2024",
                        PGUserFieldTypes.CUSTOM_DATE
                    )
                })
            ),
            new UserDetailGroup(
                "Additional Information",
                CollectionsKt.listOf(new UserDetailField[]{
                    new UserDetailField(
                        "Email",
                        SampleData.INSTANCE.getEmail(),
                        PGUserFieldTypes.EMAIL
                    ),
                    new UserDetailField(
                        "Secondary Email",
                        SampleData.INSTANCE.getEmail(),
                        PGUserFieldTypes.EMAIL
                    )
                })
            )
        });

        List<DetailTabUiModel> tabs = createTabs();

        // The only action offered is Delete, which carries a DeleteCustomerIconClicked event.
        List<CustomerDetailOption> actions = CollectionsKt.listOf(
            new CustomerDetailOption(
                "Delete",
                new StringValue.StringID(StringIds.delete, null, 2, null),
                DrawableResources.ic_delete,
                new CustomerDetailEvent.DeleteCustomerIconClicked(tl.c_2.a.i())
            )
        );

        // Uses the fixed id 1 and passes null as the fourth argument.
        return new CustomerDetailUiModel(
            1L,
            name,
            email,
            null,
            groups,
            tabs,
            actions
        );
    }

    /**
     * Each call builds a new model, so repeated calls never share one instance.
     */
    public CustomerDetailState.Loaded createUiState() {
        return new CustomerDetailState.Loaded(
            buildProfile(),
            false,
            2,
            null
        );
    }

    /**
     * Nests createUiState, so it also builds a fresh model on every call.
     */
    public CustomerDetailUiState createScreenState() {
        return new CustomerDetailUiState(createUiState(), null, 2, null);
    }

    /**
     * Returns three tabs in this order: Detail, Ticket, Asset.
     */
    public final List createTabs() {
        List<DetailTabUiModel> tabs = CollectionsKt.createListBuilder();
        DetailTabUiModel.DetailTab detailTab = DetailTabUiModel.DetailTab.PROFILE;
        String string = "Detail";
        tabs.add(new DetailTabUiModel(detailTab, string));
        DetailTabUiModel.DetailTab detailTab2 = DetailTabUiModel.DetailTab.TICKETS;
        String string2 = "Ticket";
        tabs.add(new DetailTabUiModel(detailTab2, string2));
        DetailTabUiModel.DetailTab detailTab3 = DetailTabUiModel.DetailTab.ASSETS;
        String string3 = "Asset";
        tabs.add(new DetailTabUiModel(detailTab3, string3));
        return CollectionsKt.build(tabs);
    }
}
