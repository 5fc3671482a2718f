/*
 * Declares the service-request data contract: suspending lookups for the requested items of a
 * request and for the catalog detail of one requested item. Each method takes a Kotlin
 * Continuation and returns Object, which is how a suspend function appears from Java. The nested
 * helper passes the shared local-or-remote fetch routine through to Repository.
 */
package talnero.libraries.ticket.lib.data.repository;

import java.util.List;
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem;
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem;

import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SRRepository extends Repository {
    Object getRequestedItems(long srId, Continuation<? super List<RequestedListItem>> continuation);

    /**
     * Both ticketId and requestedItemId are needed to find the item; language is passed through
     * for the detail lookup.
     */
    Object getRequestedItemDetail(long ticketId, long requestedItemId, String language, Continuation<? super RequestedCatalogItem> continuation);

    // Delegates to the default implementation declared in Repository.
    public final class DefaultImpls {
        public static <T> Object fetchDataFromDataSource(SRRepository sRRepository, boolean forceRefresh, Function1 fromLocal, Function2 fromRemote, Function1 saveLocal, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(sRRepository, forceRefresh, fromLocal, fromRemote, saveLocal, continuation);
        }
    }
}
