/*
 * Converts a page of notification responses, paired with an optional agents-groups relation, into
 * a NotificationPage. convert and toSingle wrap the mapping in a Single that runs mapPage and
 * buildResult only when subscribed. NotificationUtils turns each item into a view model, which
 * gets its on-call group name when the relation model knows the group, and is kept unless it is an
 * OCS notification while the remote OCS toggle is off.
 */
package notification.mapping;

import io.reactivex.Single;

import app.remoteconfig.RemoteConfigReader;

import app.notifications.NotificationUtils;

import app.notification.NotificationViewModel;

import app.notification.NotificationPage;
import app.presenter.Converter;

import app.text.StringUtils;

import android.content.Context;
import android.util.Pair;

import com.talnero.helpdesk.domain.notifications.model.NotificationItem;
import com.talnero.helpdesk.domain.notifications.model.NotificationListResponse;
import com.google.gson.Gson;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;

import java.util.ArrayList;

public class NotificationMapper implements Converter<Pair<NotificationListResponse, AgentsGroupsRelationModel>, NotificationPage> {
    private Context context;
    private Gson gson;

    private FormatDateUseCase formatDateUseCase;

    public NotificationMapper(Context context, Gson gson, FormatDateUseCase formatDateUseCase) {
        this.gson = gson;
        this.context = context;
        this.formatDateUseCase = formatDateUseCase;
    }

    private NotificationPage buildResult(Pair<NotificationListResponse, AgentsGroupsRelationModel> input) {

        NotificationListResponse notificationPage =  input.first;

        AgentsGroupsRelationModel relationModel = input.second;

        // Long.parseLong throws NumberFormatException if the unread count is null or not a number,
        // and the Single delivers that as an error.
        NotificationPage notificationList = new NotificationPage(new ArrayList<>(), Long.parseLong(notificationPage.getUnread()), notificationPage.getNextPage());

        // Read once per page, so every item in the page is filtered against the same toggle value.
        boolean isOcsToggleEnabled =  RemoteConfigReader.isOcsEnabled();

        for(NotificationItem notificationItem: notificationPage.getNotifications()) {

            NotificationViewModel notificationViewModel = NotificationUtils.toNotificationModel(context, notificationItem, gson, formatDateUseCase);

            // A null relation model, or an item with no on-call group id, leaves the group name
            // unset; an id missing from the groups map does too.
            if (relationModel != null && notificationViewModel != null && StringUtils.isNotEmpty(notificationViewModel.getOncallGroupId())) {
                if(relationModel.getGroupsMap().containsKey(notificationViewModel.getOncallGroupId())) {
                    notificationViewModel.setOcsGroupName(relationModel.getGroupsMap().get(notificationViewModel.getOncallGroupId()).getName());
                }
            }

            // Items for which NotificationUtils returns null are dropped.
            if(notificationViewModel != null) {
                if(notificationViewModel.isOcsNotification()) {
                    if (isOcsToggleEnabled){
                        notificationList.getNotifications().add(notificationViewModel);
                    }
                } else {
                    notificationList.getNotifications().add(notificationViewModel);
                }
            }
        }
        return notificationList;
    }

    @Override
    public Single<NotificationPage> convert(Pair<NotificationListResponse, AgentsGroupsRelationModel> input) {
        return toSingle(input);
    }

    private NotificationPage mapPage(Pair<NotificationListResponse, AgentsGroupsRelationModel> item) {
        return buildResult(item);
    }

    public Single<NotificationPage> toSingle(Pair<NotificationListResponse, AgentsGroupsRelationModel> item) {
        // fromCallable defers the mapping until subscription, and each new subscription maps the
        // input again.
        return Single.fromCallable(() -> {
            return mapPage(item);
        });
    }
}
