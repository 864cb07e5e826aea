package net.alrolin.openvpn;

import android.view.View;
import android.widget.ImageView;

/**
 * Marks a credential field's icon and group as selected while the field has the focus.
 */
public final class FocusHighlighter implements View.OnFocusChangeListener {
    public final ImageView icon;
    public final View group;

    public FocusHighlighter(ImageView icon, View group) {
        this.icon = icon;
        this.group = group;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        icon.setSelected(hasFocus);
        group.setSelected(hasFocus);
    }
}
