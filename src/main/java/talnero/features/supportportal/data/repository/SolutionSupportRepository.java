/*
 * Declares the solution contract: listing categories, paging through the folders of a category,
 * and paged search. Each method is a suspend function in Java form, so it returns Object and hands
 * its result back through the trailing Continuation.
 */
package talnero.features.supportportal.data.repository;

import talnero.libraries.common.business.data.model.solution.Solution2;
import talnero.libraries.common.business.data.model.solution.SolutionCategory;
import talnero.libraries.common.business.data.model.solution.SolutionFolder;
import talnero.libraries.core.data.repository.Repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SolutionSupportRepository extends Repository {
   Object getSupportSolutionCategories(Continuation<? super List<SolutionCategory>> continuation);

   Object getSupportSolutionFolders(long categoryId, int page, Continuation<? super List<SolutionFolder>> continuation);

   Object searchSupportSolution(String searchTerm, int page, Continuation<? super List<Solution2>> continuation);

   final class DefaultImpls {
      public static <T> Object fetchDataFromDataSource(SolutionSupportRepository repository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToCache, Function1 mapToDomain, Continuation continuation) {
         // Forwards unchanged to Repository.DefaultImpls, passing this repository as the receiver
         // along with the refresh flag and the remote, cache and mapping functions.
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
