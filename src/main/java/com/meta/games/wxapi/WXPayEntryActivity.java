/*
 * Acts as a second WeChat SDK callback screen with the same logic as the login and share entry: it
 * builds an API handle from the cached config's app id, hands it each incoming intent and, in
 * onResp, posts one event with a type code (1 login, 2 share, 3 pay), the SDK error code and, for
 * login, the auth code. The screen finishes after each response.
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

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConfigInfo appConfigInfo = ConfigCache.getInstance().getConfig();
        // If the config is absent or its app id is empty, api is never set and both intent
        // handlers do nothing.
        if (appConfigInfo != null && !TextUtils.isEmpty(appConfigInfo.getWxAppId())) {

            api = WXAPIFactory.createWXAPI(this, appConfigInfo.getWxAppId(), false);

            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (api != null) {
            // Storing the new intent means a later getIntent returns this one rather than the
            // launch intent.
            setIntent(intent);
            api.handleIntent(intent, this);
        }

        Log.i(TAG, "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "WXEntryActivity onReq:" + baseReq);
    }

    //requst回调
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i(TAG, "微信登录操作.....");

            // The cast relies on login responses being SendAuth.Resp, which carries the auth code.
            SendAuth.Resp authResp = ((SendAuth.Resp) baseResp);
            WeixinAuthEvent authEvent = new WeixinAuthEvent(1,
                    baseResp.errCode, authResp.code);
            EventBus.getDefault().post(authEvent);

        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i(TAG, "微信分享操作.....");
            WeixinAuthEvent authEvent = new WeixinAuthEvent(2,
                    baseResp.errCode, "");
            EventBus.getDefault().post(authEvent);

        }else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.i(TAG, "微信支付操作.....");
            // A pay event carries only type 3 and the SDK error code, so listeners must branch on
            // the error code.
            WeixinAuthEvent authEvent = new WeixinAuthEvent(3,
                    baseResp.errCode, "");
            EventBus.getDefault().post(authEvent);

        }

        // Finishing here, whatever the type, returns control straight to the screen that started
        // the request.
        finish();
    }

    @Override
    protected void onPause() {
        // Passing zero for both animations suppresses the exit transition.
        overridePendingTransition(0, 0);

        super.onPause();
    }
}
