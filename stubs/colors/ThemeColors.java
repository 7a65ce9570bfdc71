// Stand-in for Material Components' theme colour lookup under the name MaterialButtonHelper uses;
// resolves the attribute from the view's theme through the served MaterialColors.
package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {
    public static int resolve(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }
}
