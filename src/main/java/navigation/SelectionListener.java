package navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Listens for the bottom navigation's item selection.
 */
public interface SelectionListener extends NavigationBarView.OnItemSelectedListener {
}
