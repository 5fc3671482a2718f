/*
 * Names the ticket library's repository type without adding methods to Repository. Its nested
 * helper passes forceRefresh and the local read, remote fetch and local save functions unchanged
 * to Repository's shared routine, along with the same continuation.
 */
package talnero.libraries.ticket.lib.data.repository;

import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TicketLibRepository extends Repository {
    // Delegates to the default implementation declared in Repository.
    public final class DefaultImpls {
        public static <T> Object fetchDataFromDataSource(TicketLibRepository ticketLibRepository, boolean forceRefresh, Function1 fromLocal, Function2 fromRemote, Function1 saveLocal, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(ticketLibRepository, forceRefresh, fromLocal, fromRemote, saveLocal, continuation);
        }
    }
}
