/*
 * Declares the injection hooks that the approval library's screens reach through. The detail
 * screen's component comes from a factory that takes ApprovalTokenArgs, so each component is tied
 * to the approval it shows. The list screen's component comes from a builder that takes no
 * arguments. Each component has one inject method for its single screen.
 */
package approval.di

import approval3.ApprovalTokenArgs
import approvals.list.ApprovalListFragment
import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailActivity

/**
 * Implemented by the application: hands the approval library's screens (approval list, approval
 * detail) their injectors.
 */
interface ApprovalLibComponentFactoryProviderProvider {
    fun getApprovalLibComponentFactoryProvider(): ComponentFactoryProvider

    fun getScreenComponents(): ScreenComponents

    interface ComponentFactoryProvider {
        fun getApprovalDetailComponentFactory(): ApprovalDetailComponent.Factory
    }

    interface ApprovalDetailComponent {
        fun inject(activity: ApprovalDetailActivity)

        interface Factory {
            fun create(args: ApprovalTokenArgs): ApprovalDetailComponent
        }
    }

    interface ScreenComponents {
        fun approvalLandingScreenComponent(): ApprovalLandingScreenComponent.Builder
    }

    interface ApprovalLandingScreenComponent {
        fun inject(fragment: ApprovalListFragment)

        interface Builder {
            fun build(): ApprovalLandingScreenComponent
        }
    }
}
