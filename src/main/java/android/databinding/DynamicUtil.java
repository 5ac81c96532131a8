/*
 * Picks the API-level-appropriate resource call when bindings need a colour or drawable from a
 * view's context. On older platforms the deprecated Resources methods are used, which ignore the
 * context's theme.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Resource lookups that the bindings make from their views' contexts.
 */
public class DynamicUtil {

    @SuppressWarnings("deprecation")
    public static int getColorFromResource(View root, int resourceId) {
        // Context.getColor exists only from API 23 (M), so earlier versions fall through to the
        // Resources lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return root.getContext().getColor(resourceId);
        }
        return root.getResources().getColor(resourceId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawableFromResource(View root, int resourceId) {
        // Context.getDrawable exists only from API 21 (LOLLIPOP). Before that the drawable comes
        // from Resources without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return root.getContext().getDrawable(resourceId);
        }
        return root.getResources().getDrawable(resourceId);
    }
}
