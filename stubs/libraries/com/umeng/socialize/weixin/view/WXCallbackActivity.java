// Stand-in for the Umeng WeChat callback screen (com.umeng.socialize.weixin), which no registry
// serves. Umeng shares nothing here, so it has no WeChat answers of its own to handle.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
