/*
 * Stand-in for the AdvancedWebView library, which no package registry here serves: a plain
 * WebView with only the members CommonActivity calls that WebView lacks.
 */
package im.delight.android.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * onActivityResult here ignores every result, whereas the library's view passes file-chooser
 * results to its upload callback.
 */
public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the web view; called from the activity's onDestroy. */
    public void onDestroy() {
        destroy();
    }

    /** This stand-in starts no activity, so no result is its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /** Goes back in the history and returns false when it can, else returns true. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }
}
