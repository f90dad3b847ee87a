/*
 * Login screen that asks the WeChat app for an authorization code and also reacts to PayResult
 * events. Either code goes, with the install parameters, to LoginPresenter.loginThirdParty.
 * initData styles the status bar, builds the clickable privacy-policy text on the agreement
 * checkbox and starts an install-trace lookup whose result is kept in installParams. A tap on the
 * login button checks the agreement box and sends the authorization request, and the answer
 * arrives later through one of the two subscriber methods. The presenter then calls onLoginSuccess
 * or onBindRequired, which both report an event, navigate to the main route and finish this
 * activity.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.component.LoginComponentImpl;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.presenter.LoginPresenter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.entity.WeixinAuthEvent;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;
import me.jessyan.armscomponent.commonsdk.utils.pay.PayResult;

import org.simple.eventbus.Subscriber;

/**
 * Registers the screen with ARouter under this path, so other modules can open it by the string
 * alone.
 */
@Route(path = "/login/WxLoginActivity")
public class WxLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Last version passed to showVersionUpdateDialog and re-checked in onResume; it stays null
     * until that method is called.
     */
    private VersionInfo appVersion;
    private PublicVersionUpdateDialog versionUpdateDialog;

    /**
     * Install parameters from the ShareTrace callback; null when the lookup is skipped, fails or
     * has not answered yet, and passed as-is to every loginThirdParty call.
     */
    private String installParams;

    @BindView(R2.id.tv_data)
    TextView tvData;


    /**
     * Filled by the component built in setupActivityComponent; onResume uses it, so injection must
     * happen before the first resume.
     */
    @Inject
    AppManager appManager;

    @BindView(R2.id.cb_agreement)
    CheckBox cbAgreement;

    @BindView(R2.id.btn_login)
    Button btnLogin;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component with this activity as its view, then injects this activity's
        // @Inject fields.
        LoginComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectWxLoginActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_wx;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept so the anonymous listeners below can reach the activity, since inside them "this"
        // means the inner object.
        context=this;
        //状态栏透明,文字黑色
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this, true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleExtras(extras);
        }




        // Turns the checkbox label into the agreement text plus a blue clickable policy link;
        // tapping it opens WebviewActivity with the public_game_id string resource appended as the
        // gameid query value.
        SpanUtils.with(cbAgreement)
                .append("已阅读并同意使用 ")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(context, R.color.public_text_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebviewActivity.start(context, "隐私政策", "https://app.example/index/user/xieyi?gameid=" + WxLoginActivity.this.getString(R.string.public_game_id));
                    }
                })
                .create();

        // Reported only when ConfigCache holds a non-empty app id, the same guard used for the
        // login and register reports below.
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            AppLog.onEventV3("enter_home");
        }

        // A key equal to "1" skips the lookup and leaves installParams null. Otherwise tvData
        // first shows the key and the callback appends the params or the error code; for example,
        // error code 3 gives "key:<appKey>~ code=3".
        final String appKey = getString(R.string.public_sharetrace_appkey);
        tvData.setText("key:" + appKey);
        if (!appKey.equals("1")) {
            ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
                @Override
                public void onInstall(AppData appData) {
                    //Get app install data successfully!
                    installParams = appData.getParamsData();
                    tvData.setText("key:" + appKey + "~" + appData.getParamsData());
                    Log.i(TAG, "appData=" + appData.toString());
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Failed to get app install data!
                    Log.e(TAG, "Get install trace info error. code=" + errorCode + ",msg=" + msg);
                    tvData.setText("key:" + appKey + "~ code=" + errorCode);
                }
            });
        }
    }

    /**
     * Wired by WxLoginActivity_ViewBinding through a debouncing listener, so rapid repeat taps are
     * dropped.
     */
    @OnClick({R2.id.btn_login})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_login) {
            checkAgreementAndLogin();
        }
    }

    /**
     * With the agreement unchecked, it shows a toast and stops. With no cached config or an empty
     * WeChat app id, it returns without any message.
     */
    private void checkAgreementAndLogin() {
        if (!cbAgreement.isChecked()) {
            showMessage("请先阅读并勾选《隐私协议》!");
            return;
        }
        // The WeChat app answers through com.meta.games.wxapi.WXEntryActivity as a WeixinAuthEvent.
        AppConfigInfo config = ConfigCache.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getWxAppId())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A new API object is made per tap with signature checking off. sendReq only hands the
            // request to the WeChat app, so login continues in the WeixinAuthEvent subscriber.
            WXAPIFactory.createWXAPI(context, config.getWxAppId(), false).sendReq(req);
        }
    }


    /**
     * Only status "9000" goes on to the presenter, with the auth code and channel "app_alipay";
     * "6001" and "6002" show fixed messages, and any other status is shown as its raw value.
     */
    @Subscriber
    private void onEventMainThread(PayResult payResult) {
        switch (payResult.getResultStatus()) {
            case "9000":
                mPresenter.loginThirdParty(installParams, "app_alipay", payResult.getAuthCode());
                break;
            case "6001":
                showMessage("用户已取消!");
                break;
            case "6002":
                showMessage("网络错误，请重试!");
                break;
            default:
                showMessage("错误代码:" + payResult.getResultStatus());
        }
    }

    /**
     * Events whose type is not 1 are ignored. For type 1, only errCode 0 logs in, passing the
     * returned code with channel "app_weixin"; -2 and -4 show fixed messages, and other codes show
     * the number.
     */
    @Subscriber
    private void onEventMainThread(WeixinAuthEvent weixinAuthEvent) {
        Log.d(TAG, "收到eventbus请求 weiXin:" + weixinAuthEvent.toString());
        if (weixinAuthEvent.getType() == 1) {
            switch (weixinAuthEvent.getErrCode()) {
                case 0:
                    showMessage("授权成功~~");
                    mPresenter.loginThirdParty(installParams, "app_weixin", weixinAuthEvent.getCode());
                    break;
                case -2:
                    showMessage("用户取消~~");
                    break;
                case -4:
                    showMessage("用户拒绝授权~~");
                    break;
                default:
                    showMessage("错误代码:" + weixinAuthEvent.getErrCode());
            }
        }
    }


    /**
     * When the activity is reused for a new intent, its extras go through the same handleExtras
     * path as in initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            handleExtras(extras);
        }
    }


    private void handleExtras(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, asking AppManager to kill all activities it tracks except this
        // class.
        appManager.killAll(WxLoginActivity.class);

        //检查是否需要更新
        int oldVersionCode = AppUtils.getAppVersionCode();
        // Example: installed code 5, appVersion code 7 and update status 1 show the dialog on
        // every resume; any other status, or a code of 5 or lower, shows nothing.
        if (appVersion != null && oldVersionCode < appVersion.getVersionCode() && appVersion.getUpdateStatus() == 1) {
            showVersionUpdateDialog(appVersion);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: the first press at 10000 ms gives a gap above 2000, so the hint shows and 10000
        // is stored; a press at 11500 (gap 1500) exits, but one at 12001 (gap 2001) shows the hint
        // again.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            com.jess.arms.utils.ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + com.jess.arms.utils.ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentTimeMillis;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reuses one dialog instance, updating its version info, and calls show only when it is not
     * already visible, so the same fragment is not added twice under this tag.
     */
    public void showVersionUpdateDialog(VersionInfo versionInfo) {
        appVersion = versionInfo;
        if (versionUpdateDialog == null) {
            versionUpdateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            versionUpdateDialog.setVersionInfo(versionInfo);
        }
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible()) {
            versionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void onLoginSuccess() {
        Log.d(TAG, "loginSuccessful");
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            GameReportHelper.onEventLogin("alipay", true);
        }
        DeviceTokenManager.sendEvent("login");

        RouterUtils.navigate(context, "/app/Main1Activity");
        killMyself();
    }

    @Override
    public void onBindRequired() {
        Log.d(TAG, "registerSuccessful");
        if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
            GameReportHelper.onEventRegister("alipay", true);
        }
        DeviceTokenManager.sendEvent("register");

        RouterUtils.navigate(context, "/app/Main1Activity");
        killMyself();
    }

    /**
     * The dialog is created once, on the first call, and reused; a hide before any show still
     * creates it, then dismisses it.
     */
    private void toggleLoadingDialog(boolean isShow) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        toggleLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        this.finish();
    }

}
