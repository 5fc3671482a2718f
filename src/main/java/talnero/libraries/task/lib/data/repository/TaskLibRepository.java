/*
 * Declares the task search contract in Kotlin's suspend calling form, with a Continuation
 * parameter and an Object return. Its DefaultImpls helper forwards the data-fetch helper to
 * Repository's own default.
 */
package talnero.libraries.task.lib.data.repository;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.task.lib.data.model.AutoCompleteTask;
import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public interface TaskLibRepository extends Repository {

  /**
   * The result list is either returned directly or delivered later through $completion.
   */
  Object searchTasks(ModuleType moduleType, long searchId, String searchQuery, Continuation<? super List<AutoCompleteTask>> $completion);

  final class DefaultImpls {
    public static <T> Object fetchDataFromDataSource(TaskLibRepository repository, boolean condition,
        Function1 firstBlock, Function2 secondBlock, Function1 thirdBlock, Continuation $completion) {
      // Every argument is passed through unchanged, so the behaviour is exactly that of
      // Repository.DefaultImpls.
      return Repository.DefaultImpls.fetchDataFromDataSource(repository, condition, firstBlock, secondBlock, thirdBlock, $completion);
    }
  }

}
