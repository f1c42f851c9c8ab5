// Stand-in for the url_launcher plugin's WebViewActivity (the in-app browser page); only its Activity role is used.
package io.flutter.plugins.urllauncher;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
