/* Plain stand-in for ByteDance's AppLog analytics SDK: deep-link attribution callbacks. */
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception e);

    void onAttributionData(Map<String, String> data, Exception e);
}
