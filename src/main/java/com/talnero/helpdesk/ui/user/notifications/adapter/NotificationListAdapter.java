/*
 * Shows notifications in a sectioned list and turns taps on them into navigation. Each row is
 * inflated from one layout, and NotificationViewHolder.bind redraws the whole row. Read state sets
 * the background and typeface, and the row is then styled as an approval, OCS or ordinary
 * notification, each with its own actions. Action taps mark notifications read through
 * ReadListener and then start an Intent built by NotificationIntentFactory, while "show more"
 * hands the hidden stacked items to ShowMoreListener. All holders share expandedIds, so a group
 * stays expanded across rebinds until clearExpanded runs.
 */
package com.talnero.helpdesk.ui.user.notifications.adapter;

import app.change.route.ActionSpec;
import app.change.route.ChangeRoute;
import app.notification.NotificationViewModel;
import app.notifications.NotificationHelper;
import app.notifications.NotificationIntentFactory;
import app.notifications.NotificationUtils;
import app.template.TemplateRenderer;
import app.user.navigation.TypefaceCache;
import ticket.content.ActionId;
import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.notifications.model.OcsNotificationAction;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.common.adapter.FSSectionAdapter;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;

import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.text.StringUtils;

public class NotificationListAdapter extends FSSectionAdapter {

    /**
     * Consulted during bind for whether the user can edit ticket properties in at least one
     * workspace, which shapes the list of ordinary actions.
     */
    private UserInteractor userInteractor;
    /**
     * User read once in the constructor. Agent checks on it decide which OCS actions appear and
     * whether sendOcsAction navigates at all.
     */
    private User user;
    private Context context;
    private ReadListener readListener;
    private ShowMoreListener showMoreListener;
    private HashMap groupStates = new HashMap();
    /**
     * Module ids of groups whose hidden items have been requested. Any id in this set suppresses
     * the show-more link on later binds.
     */
    private Set expandedIds = new HashSet();

    /**
     * Builds the Intents for both ordinary and OCS navigation.
     */
    private NotificationIntentFactory navigator;

    /**
     * Called on each action tap with the module id and the notification ids that tap marked read.
     */
    public interface ReadListener {
        void onGroupRead(String id, ArrayList<String> itemsToUpdate);
    }

    /**
     * Called from the show-more link with the row's adapter position and the stacked items that
     * were not yet shown.
     */
    public interface ShowMoreListener {
        void onShowMoreItems(int groupId, LinkedList<NotificationViewModel> allItems);
    }

    /**
     * The user is fetched here only, so a later change of user is not seen by an existing adapter.
     */
    public NotificationListAdapter(Context context, List<NotificationViewModel> notifications, UserInteractor
            userInteractor, NotificationIntentFactory navigator) {
        super((List) notifications);
        this.context = context;
        this.userInteractor = userInteractor;
        this.user = userInteractor.getUser();
        this.navigator = navigator;
    }

    /**
     * The adapter position doubles as the sectionId that bind later passes to onShowMoreItems.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder holder, int position) {
        ((NotificationViewHolder) holder).bind(position, (NotificationViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row is returned unattached for the list to add itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Empties the shared set, so the next bind of any stacked group shows its show-more link
     * again. No rows are rebound here.
     */
    public void clearExpanded() {
        expandedIds.clear();
    }

    class NotificationViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.ivUserIcon)
        UserAvatarView icon;
        @BindView(R.id.tv_notification_title)
        TextView text;
        @BindView(R.id.tv_notification_time)
        TextView timeText;
        @BindView(R.id.tv_show_more)
        TextView showMoreTv;
        @BindView(R.id.notificationActionBtn1)
        MaterialButton notificationActionBtn1;
        @BindView(R.id.notificationActionBtn2)
        MaterialButton notificationActionBtn2;
        @BindView(R.id.notificationActionBtn3)
        MaterialButton notificationActionBtn3;
        @BindView(R.id.common_action_holder)
        FlexboxLayout commonActionHolder;
        @BindView(R.id.ocs_action_holder)
        LinearLayout ocsActionHolder;
        @BindView(R.id.escalate_action)
        LinearLayout escalateAction;
        @BindView(R.id.acknowledge_action)
        LinearLayout acknowledgeAction;
        @BindView(R.id.tv_ocs_group_info)
        TextView ocsGroupInfo;


        /**
         * Views are bound right after the super constructor, so every field is set before bind can
         * run.
         */
        public NotificationViewHolder(View view) {
            super(view, NotificationListAdapter.this);
            bindViews();
        }

        /**
         * Resolves the target screen from the item's approval flag, approval token, module type,
         * module id and delegate flag, and wraps it with the account id and the chosen action.
         * NEW_TASK lets startActivity work from a context that is not an Activity.
         */
        private void openNotification(NotificationViewModel item, String action) {

            ChangeRoute route = NotificationUtils.INSTANCE.resolveTarget(
                    item.isApprovalNotification(),
                    item.getApprovalToken(),
                    item.getModuleType(),
                    item.getModuleId(),
                    item.isDelegateCreationNotification()
            );

            NotificationIntentFactory.NotificationInput.InApp input = new NotificationIntentFactory.NotificationInput.InApp(
                    route,
                    item.getAccountId(),
                    action
            );

            Intent i = navigator.createIntent(context, input);

            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

        /**
         * Only agents navigate. For other users the escalate or acknowledge tap marks the item
         * read but opens nothing. Agents reach ticket detail for the module id, with the action
         * type as the input action and the action URL and key added as extras.
         */
        private void sendOcsAction(OcsNotificationAction action, NotificationViewModel item, String ocsActionType) {
            if (user.isAgent()) {
                ChangeRoute route = new ChangeRoute.Ticket(item.getModuleId());

                NotificationIntentFactory.NotificationInput.InApp input = new NotificationIntentFactory.NotificationInput.InApp(
                        route,
                        item.getAccountId(),
                        ocsActionType
                );

                Intent intent = navigator.buildTicketDetailIntent(context, input);

                intent.putExtra("isOcsNotification", true);
                intent.putExtra("ocsActionUrl", action.getUrl());
                intent.putExtra("ocsActionKey", action.getActionKey());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        /**
         * Resets the optional views to GONE at the start of each bind, so a recycled row shows
         * only what the current item turns back on.
         */
        private void hideOptionalViews() {
            showMoreTv.setVisibility(View.GONE);
            commonActionHolder.setVisibility(View.GONE);
            ocsActionHolder.setVisibility(View.GONE);
            escalateAction.setVisibility(View.GONE);
            acknowledgeAction.setVisibility(View.GONE);
            ocsGroupInfo.setVisibility(View.GONE);
        }

        /**
         * Label and icon come from the action string. The listener captures item, action and
         * typeface, so a tap acts on the data bound at this moment.
         */
        private void bindActionButton(MaterialButton button, String action, NotificationViewModel item, Typeface typeface) {
            ActionSpec spec = NotificationUtils.actionButtonFor(action);
            // An unknown action hides the button, so a recycled button does not keep an earlier
            // label or listener.
            if (spec == null) {
                button.setVisibility(View.GONE);
                return;
            }

            button.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextById(button, spec.getLabelResId());
            button.setIconResource(spec.getIconResId());
            button.setOnClickListener(v -> onActionClick(item, action, typeface, v));
        }

        private void onActionClick(NotificationViewModel item, String action, Typeface typeface, View v) {
            ViewEventTracker.onViewClick(v);
            markGroupAndOpen(item, action, typeface);
        }

        /**
         * Walks the parent view model's stack, marks each unread entry read and collects its id,
         * then restyles the row as read and reports to ReadListener before navigating. Example: a
         * stack of three with two unread sends those two ids. The tapped item is then set read as
         * well, but its id is sent only if it was among the unread stacked entries.
         */
        private void markGroupAndOpen(NotificationViewModel item, String action, Typeface typeface) {
            layout.setBackgroundColor(MaterialColors.getColor(layout, R.attr.fs_color_background_default));
            ArrayList<String> ids = new ArrayList<>();
            for (NotificationViewModel stacked : (java.util.Queue<NotificationViewModel>) item.getParentVM().getStackedNotificationsWithSameId()) {
                if (!stacked.isRead()) {
                    stacked.setRead(true);
                    ids.add(stacked.getId());
                }
            }
            text.setTypeface(typeface);
            item.setRead(true);
            readListener.onGroupRead(item.getModuleId(), ids);
            this.openNotification(item, action);
        }

        /**
         * Drains what is left of the iterator created in bind. Since bind already took the first
         * entry, only the hidden items are passed on, so a stack of four sends three. Recording
         * the module id keeps the link hidden when the row is bound again.
         */
        private void expandGroup(Iterator it, NotificationViewModel item, int sectionId, View v) {
            ViewEventTracker.onViewClick(v);
            showMoreTv.setVisibility(View.GONE);
            LinkedList<NotificationViewModel> allItems = new LinkedList<>();
            while (it.hasNext()) {
                allItems.add((NotificationViewModel) it.next());
            }
            expandedIds.add(item.getModuleId());
            showMoreListener.onShowMoreItems(sectionId, allItems);
        }

        /**
         * Same steps as expandGroup. It is wired to ordinary rows, while expandGroup is wired to
         * OCS rows.
         */
        private void expandGroupNonAgent(Iterator it, NotificationViewModel item, int sectionId, View v) {
            ViewEventTracker.onViewClick(v);

            showMoreTv.setVisibility(View.GONE);
            LinkedList<NotificationViewModel> allItems = new LinkedList<>();
            while (it.hasNext()) {
                allItems.add((NotificationViewModel) it.next());
            }
            expandedIds.add(item.getModuleId());
            showMoreListener.onShowMoreItems(sectionId, allItems);
        }

        /**
         * sectionId is the adapter position. Branches set visibility explicitly because holders
         * are reused for different items.
         */
        public void bind(int sectionId, NotificationViewModel item) {

            hideOptionalViews();

            if (item != null) {
                // Both faces are fetched through TypefaceCache on each bind. The light face marks
                // read rows and is handed to the tap handlers, which apply it when they mark a row
                // read.
                Typeface light = TypefaceCache.INSTANCE.loadTypeface(context, "fonts/Roboto-Regular.ttf");
                Typeface bold = TypefaceCache.INSTANCE.loadTypeface(context, "fonts/Roboto-Medium.ttf");
                if (item.isRead()) {
                    layout.setBackgroundColor(MaterialColors.getColor(layout, R.attr.fs_color_background_default));
                    text.setTypeface(light);
                } else {
                    layout.setBackgroundColor(MaterialColors.getColor(layout, R.attr.fs_color_background_muted));
                    text.setTypeface(bold);
                }

                showMoreTv.setVisibility(View.GONE);
                // The avatar initial is the first character of the actor name, so the actor must
                // be non-empty or substring throws.
                icon.setSingleInitial(item.getActor().substring(0, 1), item.getActorId());

                // The first stacked notification is this item; the rest are revealed by "show more".
                final Iterator it = item.getStackedNotificationsWithSameId().iterator();
                // The stack must hold at least one entry, or next throws NoSuchElementException.
                NotificationViewModel nextVM = (NotificationViewModel) it.next();
                String titleString = item.getMessage();
                ArrayList<String> ids = new ArrayList<>();
                // Holds only this item's id. Escalate and acknowledge pass it to ReadListener,
                // unlike markGroupAndOpen, which collects ids from the whole group.
                ids.add(item.getId());

                ViewEventTracker.setTextValue(text, titleString);
                ViewEventTracker.setTextValue(timeText, item.getTime());

                if (item.isApprovalNotification()) {
                    showMoreTv.setVisibility(View.GONE);
                    commonActionHolder.setVisibility(View.GONE);
                } else if (item.isOcsNotification()) {

                    showMoreTv.setVisibility(View.GONE);
                    commonActionHolder.setVisibility(View.GONE);
                    ocsActionHolder.setVisibility(View.VISIBLE);

                    // The group line appears only when a group name has text. The template is
                    // rendered first, then the name is filled into its format placeholder.
                    if (StringUtils.hasText(item.getOcsGroupName())) {
                        String templateText = context.getString(R.string.txt_hyperlink_group_name_person_section);
                        String groupInfoText = TemplateRenderer.INSTANCE.render(templateText);
                        ViewEventTracker.setTextValue(ocsGroupInfo, String.format(groupInfoText, item.getOcsGroupName()));
                        ocsGroupInfo.setVisibility(View.VISIBLE);
                    }

                    // A missing priority or subject becomes an empty string, so the message format
                    // still gets all four arguments: module type abbreviation, module id, priority
                    // label and subject.
                    String priority = StringUtils.hasText(item.getPriority()) ? NotificationHelper.getPriorityLabel(item.getPriority(), context) : "";
                    String subject = StringUtils.hasText(item.getSubject()) ? item.getSubject() : "";

                    ViewEventTracker.setTextValue(text, String.format(context.getString(R.string.txt_place_holder_ocs_notification_message)
                            , item.getModuleTypeAbbrev(), item.getModuleId(), priority, subject));

                    List<OcsNotificationAction> actions = item.getOcsNotificationActions();

                    for (OcsNotificationAction action : actions) {
                        // Escalate requires isAgent and acknowledge requires user type AGENT. Each
                        // match sets its own listener capturing that action, so later matching
                        // entries overwrite earlier listeners.
                        if (action.getId().equals(ActionId.ESCALATE.getActionId()) && user.isAgent()) {
                            escalateAction.setVisibility(View.VISIBLE);
                            escalateAction.setOnClickListener(v -> escalate(light, item, ids, action, v));
                        }

                        if (action.getId().equals(ActionId.ACKNOWLEDGE.getActionId()) && user.getUserType() == User.UserType.AGENT) {
                            acknowledgeAction.setVisibility(View.VISIBLE);
                            acknowledgeAction.setOnClickListener(v -> acknowledge(light, item, ids, action, v));
                        }
                    }

                    // The listener is set on every OCS bind but takes effect only when the link is
                    // made visible below.
                    showMoreTv.setOnClickListener(v -> expandGroup(it, item, sectionId, v));

                    // The link shows the number of hidden items: a stack of 3 formats the text
                    // with 2. Groups already in expandedIds never show it.
                    if (item.getStackedNotificationsWithSameId().size() > 1 && !expandedIds.contains(item.getModuleId())) {
                        ViewEventTracker.setTextValue(showMoreTv, String.format(context.getString(R.string.txt_show_more), (item.getStackedNotificationsWithSameId().size() - 1)));
                        showMoreTv.setVisibility(View.VISIBLE);
                    } else {
                        showMoreTv.setVisibility(View.GONE);
                    }

                    // The holder was made visible above and is hidden again here when the item
                    // carries no OCS actions.
                    if (item.getOcsNotificationActions().isEmpty()) {
                        ocsActionHolder.setVisibility(View.GONE);
                    }
                } else {

                    commonActionHolder.setVisibility(View.GONE);

                    showMoreTv.setOnClickListener(v -> expandGroupNonAgent(it, item, sectionId, v));

                    if (item.getStackedNotificationsWithSameId().size() > 1 && !expandedIds.contains(item.getModuleId())) {
                        ViewEventTracker.setTextValue(showMoreTv, String.format(context.getString(R.string.txt_show_more), (item.getStackedNotificationsWithSameId().size() - 1)));
                        showMoreTv.setVisibility(View.VISIBLE);
                    } else {
                        showMoreTv.setVisibility(View.GONE);
                    }

                    // Allowed actions depend on the notification type, the user, and whether the
                    // user can edit ticket properties in at least one workspace.
                    List<String> actions = NotificationUtils.actionsForType(
                            item.getNotificationType(),
                            user,
                            userInteractor.canEditTicketPropertiesForAtleastOneWorkspace()
                    );

                    if (actions.size() > 0) {
                        commonActionHolder.setVisibility(View.VISIBLE);
                    }

                    // Up to three actions map in order onto the three buttons, and entries past
                    // the third are ignored. For example, ["a","b"] shows buttons 1 and 2 and
                    // hides 3. An empty first entry hides only button 1.
                    if (!actions.isEmpty()) {
                        if (!TextUtils.isEmpty(actions.get(0))) {
                            String action1 = actions.get(0);
                            bindActionButton(notificationActionBtn1, action1, item, light);
                        } else {
                            notificationActionBtn1.setVisibility(View.GONE);
                        }

                        if (actions.size() > 1) {
                            String action2 = actions.get(1);
                            bindActionButton(notificationActionBtn2, action2, item, light);
                        } else {
                            notificationActionBtn2.setVisibility(View.GONE);
                        }

                        if (actions.size() > 2) {
                            String action3 = actions.get(2);
                            bindActionButton(notificationActionBtn3, action3, item, light);
                        } else {
                            notificationActionBtn3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        /**
         * Marks only this item read, using the ids built in bind, restyles the row and then calls
         * sendOcsAction. acknowledge below differs only in the action type string it passes.
         */
        private void escalate(Typeface typeface,
                              NotificationViewModel item,
                              ArrayList<String> ids, OcsNotificationAction action, View view) {
            ViewEventTracker.onViewClick(view);
            layout.setBackgroundColor(MaterialColors.getColor(layout, R.attr.fs_color_background_default));
            text.setTypeface(typeface);
            item.setRead(true);
            readListener.onGroupRead(item.getModuleId(), ids);
            sendOcsAction(action, item, "escalate");
        }

        private void acknowledge(Typeface typeface,
                                 NotificationViewModel item,
                                 ArrayList<String> ids, OcsNotificationAction action, View view) {
            ViewEventTracker.onViewClick(view);
            layout.setBackgroundColor(MaterialColors.getColor(layout, R.attr.fs_color_background_default));
            text.setTypeface(typeface);
            item.setRead(true);
            readListener.onGroupRead(item.getModuleId(), ids);
            sendOcsAction(action, item, "acknowledge");
        }

        public void bindViews() {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before any action tap, since the handlers call it directly.
     */
    public void setReadListener(ReadListener readListener) {
        this.readListener = readListener;
    }

    /**
     * Must be set before the show-more link is tapped, since expandGroup and expandGroupNonAgent
     * call it directly.
     */
    public void setShowMoreListener(ShowMoreListener showMoreListener) {
        this.showMoreListener = showMoreListener;
    }

    /**
     * Replaces the inherited map from adapter position to section title. getItemId uses it to tell
     * header positions apart from item positions.
     */
    public void setGroupTitles(Map sectionHeaders) {
        this.sectionIndicesToTitleMap = sectionHeaders;
    }

    @Override
    public String getLoadedResultsText(int i) {
        // Returns the same text for every index.
        return "no more result";
    }

    /**
     * Swaps the item and redraws only that row. The position must already exist in items.
     */
    public void replaceItem(NotificationViewModel notification, int position) {
        items.set(position, notification);
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        // Header positions use the hashCode of their title. Item positions parse the notification
        // id with Long.parseLong, so ids must be decimal numbers, and a null item falls back to
        // its position.
        if (sectionIndicesToTitleMap != null && sectionIndicesToTitleMap.containsKey(position)) {
            return ((String) sectionIndicesToTitleMap.get(position)).hashCode();
        }
        NotificationViewModel item = (NotificationViewModel) getItem(position);
        if (item != null) {
            return Long.parseLong(item.getId());
        } else {
            return position;
        }
    }
}
