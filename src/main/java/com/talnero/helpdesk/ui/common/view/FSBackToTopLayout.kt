/*
 * Wraps a RecyclerView, which must be its first child, and adds an inflated back-to-top view above
 * it. After inflation, bindViews takes the list, inflates the button and loads both animations.
 * setupListeners then hooks up scrolling, the tap and the animation ends, so bindViews has to run
 * first. On each scroll the layout reads the last visible item: position 60 or more slides the
 * button in, anything lower slides it out, and a tap jumps to the top. isBackToTopShown guards
 * both transitions, so repeated scroll events don't restart an animation.
 */
package com.talnero.helpdesk.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnero.helpdesk.R
import ui.tracking.ViewEventTracker

@StabilityInferred(parameters = 0)
class FSBackToTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): FrameLayout(context, attrs) {

    private lateinit var recyclerView: RecyclerView
    internal lateinit var backToTopView: View

    /**
     * This flag holds the intended state rather than the visibility. The view stays VISIBLE while
     * it slides up, until the listener sets it to GONE.
     */
    private var isBackToTopShown: Boolean = false

    internal lateinit var slideUpAnimation: Animation
    private lateinit var slideDownAnimation: Animation

    /**
     * Shared by both animations; it acts only when slideUpAnimation ends.
     */
    private val animationListener = BackToTopAnimationListener(this)

    private fun setupListeners() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateVisibility()
            }

        })

        backToTopView.setOnClickListener { view ->
            ViewEventTracker.onViewClick(view)
            // Jumps straight to the first item without smooth scrolling.
            recyclerView.scrollToPosition(0)
        }

        slideUpAnimation.setAnimationListener(animationListener)
        slideDownAnimation.setAnimationListener(animationListener)
    }

    private fun hideBackToTop() {
        if (isBackToTopShown) {
            // The flag is cleared before the animation starts, so a second call during the
            // slide-out does nothing.
            isBackToTopShown = false
            backToTopView.startAnimation(slideUpAnimation)
        }
    }

    private fun bindViews(context: Context) {
        val childView = getChildAt(0)

        // An empty layout also ends up here, because getChildAt(0) then returns null and null is
        // not a RecyclerView.
        if (childView !is RecyclerView) {
            throw ClassCastException("First child of FSBackToTopLayout should be Recycler View")
        } else {
            recyclerView = childView
        }

        // The view is inflated with attachToRoot false and then added, so it is the last child and
        // draws over the list.
        backToTopView = LayoutInflater.from(context).inflate(R.layout.back_to_top, this, false)
        addView(backToTopView)

        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)

        // It starts hidden, so a list that has not been scrolled past position 60 shows no button.
        backToTopView.visibility = View.GONE
        isBackToTopShown = false
    }

    private fun showBackToTop() {
        if (!isBackToTopShown) {
            isBackToTopShown = true
            backToTopView.visibility = VISIBLE
            backToTopView.startAnimation(slideDownAnimation)
        }
    }

    private fun updateVisibility() {
        val layoutManager = recyclerView.layoutManager

        // While no layout manager is set, scroll events leave the button as it is.
        layoutManager?.let {
            var lastVisibleItemPosition: Int

            if (layoutManager is LinearLayoutManager) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is GridLayoutManager) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            } else {
                throw ClassCastException("Layout manager not supported, Enhance BackToTop to support it.")
            }

            // For example, a last visible position of 59 hides the button (or keeps it hidden),
            // and 60 shows it.
            if (lastVisibleItemPosition >= 60) {
                showBackToTop()
            } else {
                hideBackToTop()
            }
        }
    }

    /**
     * Hides the button at once without animating; the next scroll works out the visibility again
     * from the list position.
     */
    fun reset() {
        isBackToTopShown = false
        backToTopView.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // setupListeners reads the lateinit views and animations that bindViews assigns, so this
        // order matters.
        bindViews(context)
        setupListeners()
    }

    companion object
}
