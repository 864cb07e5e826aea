/*
 * Radio button that can tint its button from the current theme. The constructor wraps the context
 * with the Material radio button style, applies an explicit tint from styled attribute 0 and reads
 * attribute 1 as the theme-color flag. On attach, that flag builds a theme tint only if no tint is
 * set. getMaterialThemeColorsTintList computes that list once and caches it in tintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import colors.ThemeColors;

import com.valrinia.uncvpn.R;

import resources.StyledResources;

import styleable.Styleables;

import theme.ThemeWrapper;

import widget.ButtonTints;

/** A version of {@link AppCompatRadioButton} with theme color support. */
public final class ThemedRadioButton extends AppCompatRadioButton {

    /**
     * Rows match tintColors by index: enabled and checked, enabled and unchecked, disabled and
     * checked, disabled and unchecked. A negated attribute means the state must be absent.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList tintList;
    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(ThemeWrapper.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        // The attributes below are read from getContext() rather than the argument, so they
        // resolve against the wrapped theme.
        Context buttonContext = getContext();

        TypedArray attributes = StyledResources.obtainStyledAttributes(
                buttonContext, attrs, Styleables.RADIO_BUTTON,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (attributes.hasValue(0)) {
            ButtonTints.setButtonTintList(this, StyledResources.getColorStateList(buttonContext, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set from XML or code takes precedence; the theme list is applied only
        // when none is present.
        if (useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off clears the tint to null and does not restore an XML tint.
        ButtonTints.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and reused, so theme changes after the first call are not picked
        // up. Each color lays a foreground over the surface color at a given alpha: full activated
        // color when enabled and checked, on-surface at 0.54 when enabled and unchecked, and
        // on-surface at 0.38 when disabled.
        if (tintList == null) {
            int colorControlActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.getColor(this, R.attr.colorSurface);
            int[] tintColors = new int[CHECKED_STATES.length];
            tintColors[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1F);
            tintColors[1] = ThemeColors.layer(colorSurface, colorOnSurface, 0.54F);
            tintColors[2] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38F);
            tintColors[3] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38F);
            this.tintList = new ColorStateList(CHECKED_STATES, tintColors);
        }
        return tintList;
    }
}
