/*
 * Routes back presses and view refreshes from a fragment to its nested child fragments, letting
 * the topmost child of this kind handle them before this fragment does.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class NomNomBaseFragment extends Fragment {

    /**
     * Searches from the last child so the most recently added visible NomNomBaseFragment is
     * refreshed; when none is found, this fragment refreshes itself.
     */
    private void refreshVisibleChild() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments == null) {
            updateFragmentView();
            return;
        }

        for (int index = childFragments.size() - 1; index >= 0; index--) {
            Fragment fragment = childFragments.get(index);
            if (fragment != null && fragment instanceof NomNomBaseFragment && fragment.isMenuVisible()) {
                ((NomNomBaseFragment) fragment).updateFragmentView();
                return;
            }
        }

        updateFragmentView();
    }

    public abstract void updateFragmentView();

    /**
     * Returns false when the child back stack is empty; otherwise the last child of this kind is
     * asked first, and if it does not handle the press, the child stack is popped and the newly
     * visible child refreshed.
     */
    public boolean onBackPressed() {
        FragmentManager fragMgr = getChildFragmentManager();
        int fragCount = fragMgr.getBackStackEntryCount();
        if (fragCount == 0)
            return false;

        List<Fragment> childFragments = fragMgr.getFragments();
        for (int index = childFragments.size() - 1; index >= 0; index--) {
            Fragment fragment = childFragments.get(index);
            if (fragment != null && fragment instanceof NomNomBaseFragment) {
                if (!((NomNomBaseFragment) fragment).onBackPressed()) {
                    fragMgr.popBackStackImmediate();
                    refreshVisibleChild();
                }
                // True whenever such a child exists, whether it handled the press or the stack was
                // popped.
                return true;
            }
        }
        return false;
    }
}
