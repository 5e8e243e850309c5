package app.permission;

import androidx.fragment.app.Fragment;

/**
 * A page that needs a runtime permission; once it was refused for good, its button
 * (ClickHandler 9) opens the app's system settings.
 */
public class PermissionFragment extends Fragment {
}
