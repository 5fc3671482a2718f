/*
 * Shows a coach-mark overlay for the asset list in one of two modes, chosen by a boolean extra on
 * the launching intent. The first mode shows a header with confirm and skip buttons. The second
 * mode shows a footer that walks through four steps, moving it and its hint views to screen
 * offsets passed in as extras. The companion object builds both launch intents, and every exit
 * goes through finishWithResult, which hands the caller a boolean extra under RESULT_OK.
 */
package com.talnero.helpdesk.ui.user.asset.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import app.ui.binding.ConstraintContainerBinding
import kotlin.math.roundToInt
import app.template.TemplateRenderer
import extensions.onViewClick
import extensions.setTextValue
import app.user.navigation.ViewUtils

class AssetListCoachMarkActivity : AppCompatActivity() {
    private lateinit var binding: ConstraintContainerBinding

    /**
     * Pixel offsets read from the intent extras. The two Y values become top margins against the
     * content container. The FAB values place the final bubble. Each defaults to 0 when the extra
     * is missing.
     */
    private var filterBottomY: Int = 0
    private var cellBottomY: Int = 0
    private var fabTopY: Int = 0
    private var fabStartX: Int = 0
    /**
     * Counts clicks on the footer's next button. It is incremented before it is checked, so the
     * first click lands on step 1, while "1/4" is shown before any click.
     */
    private var currentStep: Int = 0
    private var isScreen1: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // State comes only from the intent extras, so if the activity is recreated, the
        // walkthrough starts again at step 0 on the same screen.
        readStateFromBundle(intent.extras)
        showCurrentScreen()
    }

    private fun readStateFromBundle(bundle: Bundle?) {
        // A null bundle leaves all defaults in place, which means screen 1 with zero offsets.
        bundle?.let {
            isScreen1 = it.getBoolean(IS_SCREEN_1_KEY, true)
            filterBottomY = it.getInt(FILTER_BOTTOM_Y_KEY, 0)
            cellBottomY = it.getInt(CELL_BOTTOM_Y_KEY, 0)
            fabTopY = it.getInt(FAB_TOP_Y_KEY, 0)
            fabStartX = it.getInt(FAB_START_X_KEY, 0)
        }
    }

    /**
     * Exactly one of the header and the footer is visible at a time, and each mode wires up only
     * the buttons of its own container.
     */
    private fun showCurrentScreen() {
        if (isScreen1) {
            binding.footer.root.visibility = View.GONE
            binding.header.container.visibility = View.VISIBLE
            setupScreen1()
        } else {
            binding.header.container.visibility = View.GONE
            binding.footer.root.visibility = View.VISIBLE
            setupScreen2()
        }
    }

    private fun setupScreen1() {
        binding.header.apply {
            subtitleText.setTextValue(TemplateRenderer.render(getString(2131886265)))
            titleText.setTextValue(TemplateRenderer.render(getString(2131886485)))
            secondaryButton.setOnClickListener { onSkipClick(it) }
            actionButton.setOnClickListener { onConfirmClick(it) }
        }
    }

    /**
     * The footer is made visible here as well as in showCurrentScreen. The step counter is still 0
     * at this point.
     */
    private fun setupScreen2() {
        binding.footer.apply {
            root.visibility = View.VISIBLE
            titleText.setTextValue(TemplateRenderer.render(getString(2131886265)))
            nextButton.setTextValue(getString(2131886788))
            stepText.setTextValue("1/4")
            nextButton.setOnClickListener { onNextStepClick(it) }
            closeButton.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        view.onViewClick()
        // Confirm is the only path that returns true. Skip, close and finishing the last step all
        // return false.
        finishWithResult(true)
    }

    private fun onSkipClick(view: View) {
        view.onViewClick()
        finishWithResult(false)
    }

    // Moves the walkthrough one step on and repositions the hint; the fourth click closes it.
    private fun onNextStepClick(view: View) {
        view.onViewClick()
        // The third click reaches case 3, and the fourth click reaches case 4, which finishes the
        // activity.
        currentStep++
        when (currentStep) {
            1 -> {
                binding.footer.apply {
                    skipHint.visibility = View.GONE
                    titleText.setTextValue(TemplateRenderer.render(getString(2131886263)))
                    nextButton.setTextValue(getString(2131886788))
                    stepText.setTextValue("2/4")

                    hintView.visibility = View.VISIBLE

                    // Pins the footer's top to the content's top with filterBottomY as the margin.
                    // For example, 300 places the footer 300 px down.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.content)
                    constraintSet.connect(root.id, TOP, binding.content.id, TOP, filterBottomY)
                    constraintSet.applyTo(binding.content)

                    // Inside the footer, the hint is stacked at the top with the pointer under it.
                    // The pointer's bottom link is cleared so that only the top constraint
                    // positions it.
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(root)
                    constraintSet2.connect(hintView.id, TOP, root.id, TOP, 0)
                    constraintSet2.connect(pointer.id, TOP, hintView.id, BOTTOM, 0)
                    constraintSet2.clear(pointer.id, BOTTOM)
                    constraintSet2.applyTo(root)
                }
            }

            2 -> {
                binding.footer.apply {
                    skipHint.visibility = View.GONE
                    titleText.setTextValue(TemplateRenderer.render(getString(2131886261)))
                    nextButton.setTextValue(getString(2131886788))
                    stepText.setTextValue("3/4")

                    // Only the footer's top margin changes here, to cellBottomY. The hint
                    // visibility and pointer constraints set in step 1 stay as they are.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.content)
                    constraintSet.connect(root.id, TOP, binding.content.id, TOP, cellBottomY)
                    constraintSet.applyTo(binding.content)
                }
            }

            3 -> {
                binding.footer.apply {
                    skipHint.visibility = View.GONE
                    titleText.setTextValue(TemplateRenderer.render(getString(2131886264)))
                    nextButton.setTextValue(getString(2131886780))
                    stepText.setTextValue("4/4")
                    hintView.visibility = View.GONE
                    anchor.visibility = View.VISIBLE
                    bubble.visibility = View.VISIBLE


                    // Resets the footer to the content top, so the bubble's margins below are
                    // measured from there.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.content)
                    constraintSet.connect(root.id, TOP, binding.content.id, TOP, 0)
                    constraintSet.applyTo(binding.content)

                    // Offsets the bubble up and left from the FAB position by
                    // ViewUtils.dpToPx(80f), rounded. For example, if that returns 160 and fabTopY
                    // is 1500, the top margin is 1340. The pointer then hangs from the anchor's
                    // top instead of the hint.
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(root)
                    constraintSet2.connect(bubble.id, TOP, root.id, TOP, fabTopY - ViewUtils.dpToPx(80f, this@AssetListCoachMarkActivity).roundToInt())
                    constraintSet2.connect(bubble.id, START, root.id, START, fabStartX - ViewUtils.dpToPx(80f, this@AssetListCoachMarkActivity).roundToInt())
                    constraintSet2.connect(pointer.id, BOTTOM, anchor.id, TOP, 0)
                    constraintSet2.clear(pointer.id, TOP)
                    constraintSet2.applyTo(root)
                }
            }

            4 -> finishWithResult(false)
        }
    }

    private fun onCloseClick(view: View) {
        view.onViewClick()
        finishWithResult(false)
    }

    companion object {
        /**
         * Extra keys shared by readStateFromBundle and the two intent builders.
         */
        private val IS_SCREEN_1_KEY = "EXTRA_KEY_IS_SCREEN_1"
        private val FILTER_BOTTOM_Y_KEY = "EXTRA_KEY_FILTER_BOTTOM_Y"
        private val CELL_BOTTOM_Y_KEY = "EXTRA_KEY_CELL_BOTTOM_Y"
        private val FAB_TOP_Y_KEY = "EXTRA_KEY_FAB_TOP_Y"

        private val FAB_START_X_KEY = "EXTRA_KEY_FAB_START_X"

        @JvmStatic
        fun createScreen1Intent(context: Context): Intent {
            return Intent(context, AssetListCoachMarkActivity::class.java).apply {
                putExtra(IS_SCREEN_1_KEY, true)
            }
        }

        @JvmStatic
        fun createScreen2Intent(
            context: Context,
            filterBottomY: Int,
            cellBottomY: Int,
            fabTopY: Int,
            fabStartX: Int
        ): Intent {
            return Intent(context, AssetListCoachMarkActivity::class.java).apply {
                putExtra(IS_SCREEN_1_KEY, false)
                putExtra(FILTER_BOTTOM_Y_KEY, filterBottomY)
                putExtra(CELL_BOTTOM_Y_KEY, cellBottomY)
                putExtra(FAB_TOP_Y_KEY, fabTopY)
                putExtra(FAB_START_X_KEY, fabStartX)
            }
        }
    }

    /**
     * The result code is always RESULT_OK. The caller has to read the boolean under this literal
     * key to tell confirm apart from skip or close.
     */
    private fun finishWithResult(show: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_ASSET_LIST", show)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
