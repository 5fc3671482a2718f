package talnero.features.supportportal.data.repository;

import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All three methods only fetch data, and none of them declares checked exceptions.
 */
public interface SolutionSupportRepository extends Repository {
   Object getSupportSolutionCategories(Continuation continuation);

   Object getSupportSolutionFolders(long categoryId, int page, Continuation continuation);

   Object searchSupportSolution(String searchTerm, int page, Continuation continuation);

   final class DefaultImpls {
      /**
       * Pure delegation: the arguments pass to Repository.DefaultImpls.fetchDataFromDataSource in
       * the same order.
       */
      public static <T> Object fetchDataFromDataSource(SolutionSupportRepository repository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToCache, Function1 mapToDomain, Continuation continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
