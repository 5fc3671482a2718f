/*
 * A bottom sheet whose whole view is a ViewPager of announcement details. newInstance stores the
 * ids and the starting position in the arguments Bundle; onCreateView reads them back and builds
 * one AnnouncementDetailFragment per id, paged with the child fragment manager.
 */
package announcement.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnero.helpdesk.R

/**
 * Bottom sheet that pages through the given announcements, one AnnouncementDetailFragment per id,
 * opening on the chosen page.
 */
class AnnouncementPagerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root view must be a ViewPager for this cast to hold.
        val pager = inflater.inflate(R.layout.sheet_announcement_pager, container, false) as ViewPager
        // Missing ids give an empty list, and so a pager with no pages.
        val ids = requireArguments().getStringArrayList(ARG_IDS).orEmpty()
        // Only the visible page is resumed; the state adapter saves and restores the state of
        // pages it removes.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = ids.size

            // A new fragment for the id at that position, made when the pager first needs it.
            override fun getItem(position: Int): Fragment = AnnouncementDetailFragment.newInstance(ids[position])
        }
        // Set after the adapter is in place, so the pager can move to that page.
        pager.currentItem = requireArguments().getInt(ARG_POSITION)
        return pager
    }

    companion object {
        private const val ARG_IDS = "ARG_IDS"
        private const val ARG_POSITION = "ARG_POSITION"

        @JvmStatic
        fun newInstance(announcementIds: List<String>, position: Int): AnnouncementPagerBottomSheet =
            AnnouncementPagerBottomSheet().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putStringArrayList takes only that type.
                    putStringArrayList(ARG_IDS, ArrayList(announcementIds))
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
