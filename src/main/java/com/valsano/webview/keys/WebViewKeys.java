/*
 * Holds the string key font_size for a font-size setting.
 */
package com.valsano.webview.keys;

import com.valsano.base.model.BaseBean;

public class WebViewKeys
extends BaseBean {
    public static final String FONT_SIZE = "font_size";

    public WebViewKeys() {
    }
}
