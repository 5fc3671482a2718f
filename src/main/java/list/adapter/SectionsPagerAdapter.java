/*
 * Backs a ViewPager with a list of fragments passed in by the caller: page count and page content
 * come straight from that list, which the adapter holds by reference.
 */
package list.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public SectionsPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragments = list;
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        // Without this the pager keeps its old count and never shows the new page.
        notifyDataSetChanged();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        // The index must lie between 0 and getCount() - 1, or the list throws
        // IndexOutOfBoundsException.
        return this.fragments.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        // Only indices 0 to 2 have titles; any other index, such as 3, gets null.
        if (i == 0) {
            return "SECTION 1";
        }
        if (i != 1) {
            return i != 2 ? null : "SECTION 3";
        }
        return "SECTION 2";
    }
}
