// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment hosted by a SupportActivity. Child fragments are expected on the child back stack under
 * their class name.
 */
public class SupportFragment extends Fragment {

    /**
     * Pops the child back stack down to the fragment of this class (and that fragment too when
     * includeSelf). For a root child (one added without a back stack entry) every entry is popped.
     */
    public void popToChild(Class<?> fragmentClass, boolean includeSelf) {
        FragmentManager fm = getChildFragmentManager();
        String name = fragmentClass.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStackImmediate(name, includeSelf ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getClass() == fragmentClass) {
                fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
    }
}
