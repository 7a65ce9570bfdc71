// Stand-in for androidx's ViewCompat under the name MaterialButtonHelper uses; the relative padding
// calls hand on to the served ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewAnimation> animatorMap = new WeakHashMap<>();

    public static final class Relative {
        public static int getPaddingStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static int getPaddingEnd(View view) {
            return ViewCompat.getPaddingEnd(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
