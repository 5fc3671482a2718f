package talnero.features.supportportal.data.repository;

import talnero.libraries.core.data.repository.Repository;

import gl.d;

import pl.l_2;
import pl.p_2;

/**
 * All three methods only fetch data, and none of them declares checked exceptions.
 */
public interface SolutionSupportRepository extends Repository {
   Object getSupportSolutionCategories(d continuation);

   Object getSupportSolutionFolders(long categoryId, int page, d continuation);

   Object searchSupportSolution(String searchTerm, int page, d continuation);

   final class DefaultImpls {
      /**
       * Pure delegation: the arguments pass to Repository.DefaultImpls.fetchDataFromDataSource in
       * the same order.
       */
      public static <T> Object fetchDataFromDataSource(SolutionSupportRepository repository, boolean forceRefresh, l_2 fetchFromRemote, p_2 saveToCache, l_2 mapToDomain, d continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
