/*
 * Abstract module whose one method maps ApprovalRepositoryImpl to the ApprovalRepository interface
 * for dependency injection.
 */
package talnero.libraries.approval.lib.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.libraries.approval.lib.data.repository.ApprovalRepository;
import talnero.libraries.approval.lib.data.repository.impl.ApprovalRepositoryImpl;

@StabilityInferred(parameters = 1)
public abstract class ApprovalLibDataModule {
   public static final int $stable = 0;

   public abstract ApprovalRepository bindApprovalRepository(ApprovalRepositoryImpl approvalRepository);
}
