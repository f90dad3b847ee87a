/*
 * Receives WeChat SDK callbacks and turns them into events on the app's EventBus. onCreate builds
 * the API handle from the cached config's WeChat app id and passes it the launching intent, and
 * onNewIntent does the same for later intents. onResp maps the response type to a code (1 login, 2
 * share, 3 pay), adds the error code and, for login only, the auth code, posts the event and
 * closes the activity.
 */
package com.meta.games.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.WeixinAuthEvent;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfigInfo appConfigInfo = ConfigCache.getInstance().getConfig();
        // With no config or an empty app id, api stays null, so no intent is handled, onResp never
        // runs and nothing here calls finish.
        if (appConfigInfo != null && !TextUtils.isEmpty(appConfigInfo.getWxAppId())) {

            api = WXAPIFactory.createWXAPI(this, appConfigInfo.getWxAppId(), false);

            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (api != null) {
            // Replacing the stored intent keeps getIntent in step with the intent just handled.
            setIntent(intent);
            api.handleIntent(intent, this);
        }

        Log.d(TAG, "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "WXEntryActivity onReq:" + baseReq);
    }

    //requst回调
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i(TAG, "微信登录操作.....");

            // Login responses arrive as SendAuth.Resp, whose code becomes the event's third value.
            SendAuth.Resp authResp = ((SendAuth.Resp) baseResp);
            WeixinAuthEvent authEvent = new WeixinAuthEvent(1,
                    baseResp.errCode, authResp.code);
            EventBus.getDefault().post(authEvent);

        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i(TAG, "微信分享操作.....");
            // Share and pay responses have no code, so an empty string is passed.
            WeixinAuthEvent authEvent = new WeixinAuthEvent(2,
                    baseResp.errCode, "");
            EventBus.getDefault().post(authEvent);

        }else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.i(TAG, "微信支付操作.....");
            WeixinAuthEvent authEvent = new WeixinAuthEvent(3,
                    baseResp.errCode, "");
            EventBus.getDefault().post(authEvent);

        }

        // Runs for every response type, unmatched ones included, so the activity closes after any
        // reply.
        finish();
    }

    @Override
    protected void onPause() {
        // Zero animation ids make the activity leave with no visible transition.
        overridePendingTransition(0, 0);

        super.onPause();
    }

}
