/*
 * Builds a request URL from a base address in a string resource, picked by URLType. The uid query
 * parameter comes first, then every added parameter in insertion order, since LinkedHashMap keeps
 * that order.
 */
package libcore.io;

import android.net.Uri;

import com.eltalin.xys.R;
import com.eltalin.xys.manage.config.UserConfigManage;
import com.eltalin.xys.module.CustomeApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求参数: 地址取自设置资源, 每个请求都带上当前用户的uid
 */
public class RequestParam {

    public enum URLType {
        gameUrl, bbsUrl
    }

    private final URLType urlType;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public RequestParam(URLType urlType) {
        this.urlType = urlType;
    }

    public RequestParam setParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String getUrl() {
        int base = urlType == URLType.gameUrl ? R.string.game_url : R.string.bbs_url;
        Uri.Builder builder = Uri.parse(CustomeApplication.getContext().getString(base)).buildUpon();
        // The saved user id is added only when the caller set no uid, so the URL carries one uid
        // either way.
        if (!params.containsKey("uid")) {
            builder.appendQueryParameter("uid", "" + UserConfigManage.getInstance().getUserId());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
