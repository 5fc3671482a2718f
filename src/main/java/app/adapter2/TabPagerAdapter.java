/*
 * Pages a mutable list of fragments with matching titles. Index i of fragments and titles belongs
 * to the same page. Add, remove and clear change both lists and call notifyDataSetChanged, after
 * which getItemPosition maps each fragment to its new index. instantiateItem and destroyItem keep
 * fragmentCache in step with the live pages. saveState writes those pages to a Bundle, and
 * restoreState removes the ones saved there.
 */
package app.adapter2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by page position. A slot holds null while its page is not created.
     */
    private ArrayList fragmentCache = new ArrayList();
    private FragmentManager fragmentManager;
    private List fragments;
    private List titles;

    public TabPagerAdapter(FragmentManager fm, List fragments, List titles) {
        // With this behavior only the current page's fragment reaches the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }


    public void addFragment(final Fragment fragment, final String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
        notifyDataSetChanged();
    }

    public void clearFragments() {
        this.fragments.clear();
        this.titles.clear();
        notifyDataSetChanged();
    }

    /**
     * Each list drops the first element equal to its argument, independently of the other. The
     * pair passed must be the one added together, or titles shift against fragments.
     */
    public void removeFragment(final Fragment fragment, final String title) {
        this.fragments.remove(fragment);
        this.titles.remove(title);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE tells the pager the fragment is gone, so it is destroyed. A found fragment
        // gets its current index; for example, of three pages, the last moves to index 1 once page
        // 0 is removed.
        final int index = fragments.indexOf((Fragment) object);
        if (index >= 0) {
            return index;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pads with nulls so set() stays in range. For example, position 3 with size 1 adds three
        // nulls, then sets slot 3.
        while (fragmentCache.size() <= position) {
            fragmentCache.add(null);
        }
        fragmentCache.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.set(position, null);
    }

    @Override
    public Parcelable saveState() {
        // Returns null when no cached fragment is added. A cache of [A, null, B] with both added
        // saves the keys f0 and f2.
        Bundle state = null;
        for (int i = 0; i < fragmentCache.size(); i++) {
            final Fragment fragment = (Fragment) fragmentCache.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                final String key = "f" + i;
                fragmentManager.putFragment(state, key, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        // Saved fragments are removed instead of being restored
        if (state != null) {
            final Bundle bundle = (Bundle) state;
            fragmentCache.clear();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (final String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    final Fragment fragment = fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
