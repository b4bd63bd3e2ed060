// Stand-in for multiline-collapsingtoolbar (net.opacapp:multiline-collapsingtoolbar, not served by
// the registry here): material's CollapsingToolbarLayout, which since material 1.3 wraps the
// expanded title over getMaxLines() lines itself, under the name the app's layouts use.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
