/*
 * Hosts the shift details screen. onCreate sets the Compose content, injects the view model
 * factory and starts collecting the view model's navigation events, mapping each one to an action.
 * Results from the two launched screens and back presses go back to the view model as
 * ShiftDetailEvent values. A NavigateBack event closes the activity with RESULT_OK and the
 * ShiftDetailResult it carries.
 */
package talnero.features.oncall.ui.shiftdetails.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.assignee.EvleRioContract
import app.base4.BaseActivity
import shift.delegate.EvleRioArgs
import talnero.features.oncall.data.model.getString
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider
import app.intents.IntentHelper
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import primaryaction.PrimaryActionContract
import shiftdetails.ShiftDetailResult
import shiftdetails.ShiftDetailsArgs
import oncall.roster.ShiftDetailEvent
import oncall.roster.ShiftDetailNavigation
import oncall.shiftdetails.ShiftDetailsViewModel
import oncall.shiftdetails.view.ShiftDetailsScreen

class ShiftDetailActivity : BaseActivity() {

	companion object {
		private const val KEY_ARGS = "KEY_ARGS"

		fun newIntent(context: Context, shiftDetailArgs: ShiftDetailsArgs): Intent =
			Intent(context, ShiftDetailActivity::class.java).apply {
				putExtra(KEY_ARGS, shiftDetailArgs)
			}
	}

	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Lazily created on first read. It must not be read before injectDependencies runs, or the
	 * lateinit factory throws UninitializedPropertyAccessException.
	 */
	private val viewModel: ShiftDetailsViewModel by viewModels { viewModelFactory }

	/**
	 * Both launchers are registered as property initializers, so registration happens during
	 * construction, before the activity is started, as the result API requires.
	 */
	private val evleRioLauncher =
		registerForActivityResult(EvleRioContract(), ::onEvleRioResult)

	private val coachMarkLauncher =
		registerForActivityResult(PrimaryActionContract(), ::onCoachMarkResult)

	/**
	 * Lazy, so the intent is read only when injectDependencies first needs it, after the activity
	 * already has its intent.
	 */
	private val shiftArgs by lazy { ShiftDetailsArgs.shiftDetailsArgs(intent) }

	private fun injectDependencies() {
		(applicationContext as OnCallFeatureComponentFactoryProviderProvider)
			.onCallFeatureComponentFactoryProvider()
			.shiftDetailComponentFactory()
			.create(shiftArgs)
			.inject(this)
	}

	private fun observeEvents() {
		lifecycleScope.launch {
			// Collection is cancelled when the activity drops below STARTED and restarts on each
			// return, so navigation actions only run while the screen is visible.
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.navigationEvents.collect {
						handleEvent(it)
					}
				}
			}
		}
	}

	private fun onCoachMarkResult(primaryClicked: Boolean) {
		if (primaryClicked) viewModel.onEvent(ShiftDetailEvent.AddMember)
	}

	private fun onEvleRioResult(success: Boolean) {
		if (success) viewModel.onEvent(ShiftDetailEvent.EvleRioSuccessfulEvent)
	}

	/**
	 * EvleRioArgs takes the shift start and end times before the shift event times, which is not
	 * the order of this method's parameters.
	 */
	private fun openEvleRio(
		workspaceId: Long?,
		scheduleId: Long,
		shiftId: Long,
		shiftName: String,
		agentId: Long,
		groupId: Long,
		shiftEventStartTime: ZonedDateTime,
		shiftEventEndTime: ZonedDateTime?,
		shiftStartTime: ZonedDateTime,
		shiftEndTime: ZonedDateTime?,
		rosterType: String,
		rosterId: Long,
		shiftEventId: Long
	) = evleRioLauncher.launch(
		EvleRioArgs(
			workspaceId,
			scheduleId,
			shiftId,
			shiftName,
			agentId,
			groupId,
			shiftStartTime,
			shiftEndTime,
			shiftEventStartTime,
			shiftEventEndTime,
			rosterType,
			rosterId,
			shiftEventId
		)
	)

	/**
	 * The result extra uses the literal key "KEY_RESULT", not a shared constant, so the receiving
	 * side must read that exact key.
	 */
	private fun finishWithResult(result: ShiftDetailResult) {
		val data = Intent().apply {
			putExtra("KEY_RESULT", result)
		}
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	private fun showCoachMark() {
		coachMarkLauncher.launch(Unit)
	}

	private fun handleEvent(uiEvent: ShiftDetailNavigation) {
		when (uiEvent) {
			is ShiftDetailNavigation.NavigateBack -> finishWithResult(uiEvent.shiftDetailResult)
			is ShiftDetailNavigation.DialNumber -> IntentHelper.dial(uiEvent.phone, this, packageManager)
			is ShiftDetailNavigation.SendEmail -> IntentHelper.sendEmail(
				toAddresses = arrayOf(uiEvent.email), context = this, packageManager = packageManager
			)
			is ShiftDetailNavigation.GoToEvleRioScreen -> openEvleRio(
				uiEvent.workspaceId,
				uiEvent.scheduleId,
				uiEvent.shiftId,
				uiEvent.shiftName,
				uiEvent.selectedAgentId,
				uiEvent.groupId,
				uiEvent.shiftEventStartTime,
				uiEvent.shiftEventEndTime,
				uiEvent.shiftStartTime,
				uiEvent.shiftEndTime,
				uiEvent.rosterType.getString(),
				uiEvent.rosterId,
				uiEvent.shiftEventId
			)
			// A NavigateToShiftList event opens the coach mark. If its primary action is clicked,
			// onCoachMarkResult sends AddMember.
			ShiftDetailNavigation.NavigateToShiftList -> showCoachMark()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent(content = { ShiftDetailsScreen() })
		// Runs before observeEvents and the back callback, because both of those read viewModel,
		// which needs the injected factory.
		injectDependencies()
		observeEvents()
		registerBackCallback()
	}

	private fun registerBackCallback() {
		// This enabled callback replaces the default back behaviour, so back does not finish the
		// activity. It only sends RemoveMember to the view model.
		onBackPressedDispatcher.addCallback(this) {
			viewModel.onEvent(ShiftDetailEvent.RemoveMember)
		}
	}
}
