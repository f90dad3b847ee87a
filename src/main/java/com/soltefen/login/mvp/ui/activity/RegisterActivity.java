package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.component.RegisterComponentImpl;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.presenter.RegisterPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.UUID;

import me.jessyan.armscomponent.commonres.helper.CountdownButton;
import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VipLevel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

/**
 * Register page.
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {

  /**
   * Set to this activity in initData; used by Glide, color lookup and the agreement link, so it is
   * null before initData runs.
   */
  private Context context;

  /**
   * Phone number text box
   * 手机号码文本框
   */
  @BindView(R2.id.et_phone_number) TextInputLayout etPhoneNumber;

  /**
   * Image verification code text box
   * 图片验证码文本框
   */
  @BindView(R2.id.et_img_verify_code) TextInputLayout etImgVerifyCode;

  /**
   * Image verification
   * 图片验证
   */
  @BindView(R2.id.iv_img_verify_code) ImageView ivImgVerifyCode;

  /**
   * Edit verification code text box
   * 编辑验证码文本框
   */
  @BindView(R2.id.et_verify_code) TextInputLayout etVerifyCode;

  /**
   * Get verification code text box
   * 获取验证码文本框
   */
  @BindView(R2.id.tv_get_verify_code) TextView tvGetVerifyCode;

  /**
   * Wraps tvGetVerifyCode; created in initData, and the countdown starts only after onCodeSent
   * reports the "register" code as sent.
   */
  private CountdownButton verifyCodeButton;

  /**
   * Login password text box
   * 登录密码文本框
   */
  @BindView(R2.id.et_login_password) TextInputLayout etLoginPassword;

  /**
   * Pay Password Text Box
   * 支付密码文本框
   */
  @BindView(R2.id.et_pay_password) TextInputLayout etPayPassword;

  /**
   * Top-level customer phone number text box
   * 上级客户电话号码文本框
   */
  @BindView(R2.id.et_superior_phone_number) TextInputLayout etSuperiorPhoneNumber;

  /**
   * Superior verification code text box
   * 上级验证码文本框
   */
  @BindView(R2.id.et_superior_verify_code) TextInputLayout etSuperiorVerifyCode;

  /**
   * Get superior verification code button
   * 获取上级验证码按钮
   */
  @BindView(R2.id.tv_get_superior_verify_code) TextView tvGetSuperiorVerifyCode;

  /**
   * Wraps tvGetSuperiorVerifyCode; its countdown is driven by "mobilelogin" results in onCodeSent
   * and onCodeFailed.
   */
  private CountdownButton superiorVerifyCodeButton;

  /**
   * Superior validation layout
   * 上级验证布局
   */
  @BindView(R2.id.rl_superior_verify_code) RelativeLayout rlSuperiorVerifyCode;

  /**
   * Agreement checkbox
   * 协议复选框
   */
  @BindView(R2.id.cb_agreement) CheckBox cbAgreement;

  /**
   * App level
   * APP会员等级
   */
  @BindView(R2.id.tfl_vip_level) TagFlowLayout tflVipLevel;

  /**
   * App member level layout
   * APP会员等级布局
   */
  @BindView(R2.id.rl_vip_level) RelativeLayout rlVipLevel;

  /**
   * Whether superior SMS verification is required. (1: SMS verification required, 0: No SMS verification required)
   * 是否需要上级短信验证. (1:需要短信验证, 0:不需要短信验证)
   */
  private int superiorVerifyRequired;

  /**
   * APP membership class list
   * APP会员类别表
   */
  private List<VipLevel> vipLevelList;
  /**
   * The level whose tag is chosen; register() rejects submission while the level list is non-empty
   * and this is null.
   */
  private VipLevel selectedVipLevel;

  /**
   * Image verification code id
   * 图片验证码标识
   */
  private String captchaId;

  /**
   * Created lazily on first toggleLoading call and reused afterwards.
   */
  private LoadingDialog loadingDialog;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    RegisterComponentImpl.builder().appComponent(appComponent).view(this).build().injectRegisterActivity(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_register;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    this.context = this;

    AppConfigInfo info = ConfigCache.getInstance().getConfig();
    if (info != null) {
      //Check whether superior SMS verification is enabled.
      //查看是否需要上级短信验证
      if (!TextUtils.isEmpty(info.getSuperiorSmsVerifyStatus()) && info.getSuperiorSmsVerifyStatus().equals("Y")) {
        // Stays 0 unless the config status is exactly "Y"; a missing config, an empty status or
        // any other value means no superior code is sent.
        superiorVerifyRequired = 1;
      }

      // May be null or empty, in which case register() skips the level check and sends level id 0.
      vipLevelList = info.getVipLevelList();
      if (vipLevelList != null && vipLevelList.size() > 0) {
        rlVipLevel.setVisibility(View.VISIBLE);
        tflVipLevel.setAdapter(new TagAdapter<VipLevel>(vipLevelList) {
          @Override
          public View getView(FlowLayout parent, int position, VipLevel level) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_amount_tag_theme, parent, false);
            tv.setText(level.getName());
            return tv;
          }
        });
        tflVipLevel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
          @Override
          public boolean onTagClick(View view, int position, FlowLayout parent) {
            VipLevel level = vipLevelList.get(position);
            selectedVipLevel = selectedVipLevel == level ? null : level;
            return true;
          }
        });
      }
    }

    verifyCodeButton = new CountdownButton(tvGetVerifyCode);
    verifyCodeButton.setOnCountdownClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // "register" must match the branch names in sendVerifyCode, onCodeSent and onCodeFailed,
        // or the request and its countdown go unhandled.
        sendVerifyCode("register");
      }
    });

    superiorVerifyCodeButton = new CountdownButton(tvGetSuperiorVerifyCode);
    superiorVerifyCodeButton.setOnCountdownClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The superior code is requested as type "mobilelogin"; that string routes the send,
        // countdown and failure handling to the superior button.
        sendVerifyCode("mobilelogin");
      }
    });

    //Generate a privacy protocol agreement.
    //生成一个隐私协议协议
    SpanUtils.with(cbAgreement)
        .append("已阅读并同意使用 ")
        .append("《隐私政策》").setForegroundColor(ContextCompat.getColor(context, R.color.public_text_blue))
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View widget) {
            // The game id from resources is appended so the page matches this app build.
            String url = "https://app.example/index/user/xieyi?gameid=" + getString(R.string.public_game_id);
            WebviewActivity.start(context, "隐私协议", url);
          }
        }).create();
  }

  @Override
  public void onResume() {
    // The captcha is refreshed on every resume, so a code typed before leaving the page no longer
    // matches the new captchaId.
    super.onResume();

    //Call the method to begin generating the image verification code.
    //调用方法，开始生成图片验证码
    refreshCaptcha();
  }

  /**
   * Generate image verification code.
   * 生成图片验证码
   */
  private void refreshCaptcha() {
    // A fresh random id per image; the server pairs the typed code with this id, so the id sent
    // with the SMS request must be the one whose image is shown.
    captchaId = UUID.randomUUID().toString();
    GlideUrl captchaUrl = new GlideUrl(GlobalConfiguration.serverUrl("https://app.example/captcha/" + captchaId),
        new LazyHeaders.Builder().addHeader("gameid", getString(R.string.public_game_id)).build());

    // Memory and disk caching are both off because every id yields a new image and a cached one
    // would not match the server's code.
    Glide.with(context)
        .load(captchaUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .error(R.mipmap.ic_refresh)
        .into(ivImgVerifyCode);
  }

  @OnClick({R2.id.iv_img_verify_code, R2.id.tv_get_verify_code, R2.id.tv_get_superior_verify_code, R2.id.btn_register})
  public void onViewClicked(View view) {
    int id = view.getId();

    // Tapping the image requests a new captcha with a new id.
    if (id == R.id.iv_img_verify_code) {
      refreshCaptcha();

    } else if (id == R.id.btn_register) {
      //Determines whether the user is reading the agreement.
      //判定用户是否阅读协议
      if (!cbAgreement.isChecked()) {
        // Registration is refused until the agreement box is ticked; nothing else is validated
        // first.
        showMessage("请先阅读并勾选《隐私协议》!");
        return;
      }

      register();
    }
  }

  /**
   * Sends the SMS verification code.
   * 发送短信验证码
   */
  private void sendVerifyCode(String smsType) {
    // Stays null only for unknown sms types, which still reach the presenter with a null phone.
    String phoneNumber = null;

    if (smsType.equals("register")) {
      //Mobile phone number
      //手机号码
      phoneNumber = etPhoneNumber.getEditText().getText().toString();

      //Verify mobile phone number...
      //验证手机号码...
      if (!RegexUtils.isMobileSimple(phoneNumber)) {
        etPhoneNumber.requestFocus();
        showMessage("手机号不能为空/不可用!");
        return;
      }

      //Image verification code
      //图片验证码
      String imgVerifyCode = etImgVerifyCode.getEditText().getText().toString();

      //Determines whether the image verification code is empty.
      //判断图片验证码是否为空
      if (TextUtils.isEmpty(imgVerifyCode)) {
        etImgVerifyCode.requestFocus();
        showMessage("图形验证码不能为空!");
        return;
      }

      // Only the "register" path sends the image code; the id is the one from the latest
      // refreshCaptcha call.
      mPresenter.sendSmsCode(phoneNumber, smsType, imgVerifyCode, captchaId);

    } else if (smsType.equals("mobilelogin")) {
      phoneNumber = etSuperiorPhoneNumber.getEditText().getText().toString();
      if (!RegexUtils.isMobileSimple(phoneNumber)) {
        etSuperiorPhoneNumber.requestFocus();
        showMessage("上级手机号不能为空/不可用!");
        return;
      }

      // The superior request skips the image code but still passes the current captchaId.
      mPresenter.sendSmsCode(phoneNumber, smsType, null, captchaId);

    } else {
      mPresenter.sendSmsCode(phoneNumber, smsType, null, captchaId);
    }
  }

  /**
   * Initiate registration request.
   * 发起注册请求
   */
  private void register() {
    //Mobile phone number
    //手机号码
    String phoneNumber = etPhoneNumber.getEditText().getText().toString();


    //Verify mobile phone number...
    //验证手机号码...
    if (!RegexUtils.isMobileSimple(phoneNumber)) {
      etPhoneNumber.requestFocus();
      showMessage("手机号不能为空/不可用!");
      return;
    }

    //Verify the user code.
    //验证用户验证码
    String verifyCode = etVerifyCode.getEditText().getText().toString();
    // Only emptiness is checked here; the server decides whether the code is valid.
    if (TextUtils.isEmpty(verifyCode)) {
      etVerifyCode.requestFocus();
      showMessage("验证码不能为空/不可用!");
      return;
    }

    //Image verification code
    //图片验证码
    String imgVerifyCode = etImgVerifyCode.getEditText().getText().toString();
    if (TextUtils.isEmpty(imgVerifyCode)) {
      etImgVerifyCode.requestFocus();
      showMessage("图形验证码不能为空!");
      return;
    }

    //Login password
    //登录密码
    String loginPassword = etLoginPassword.getEditText().getText().toString();
    // A password of 5 characters is rejected and one of 6 is accepted; there is no upper bound or
    // character rule.
    if (TextUtils.isEmpty(loginPassword) || loginPassword.length() < 6) {
      etLoginPassword.requestFocus();
      showMessage("登录密码不能小于六位数!");
      return;
    }

    //Pay Password (Pay Password can be left blank)
    //支付密码（支付密码可以为空）
    String payPassword = etPayPassword.getEditText().getText().toString();

    //The phone number of the parent customer.
    //上级客户的手机号码
    String superiorPhoneNumber = etSuperiorPhoneNumber.getEditText().getText().toString();

    //Superior validation code.
    //上级验证码
    String superiorVerifyCode = "";
    // The superior code is read only when the config requires it; otherwise an empty string is
    // sent even if the field has text.
    if (superiorVerifyRequired == 1) {
      superiorVerifyCode = etSuperiorVerifyCode.getEditText().getText().toString();
    }

    //App member level id
    //APP会员等级
    long vipLevelId = 0;

    //Check if the set collection is empty
    //检查集合是否为空
    if (vipLevelList != null && vipLevelList.size() > 0) {
      // A level must be picked whenever levels are configured.
      if (selectedVipLevel == null) {
        showMessage("请先选择会员类型!");
        return;
      }

      //Get app membership level
      //获取app会员级别
      vipLevelId = selectedVipLevel.getId();
    }

    //Hide the virtual keyboard.
    //隐藏虚拟键盘
    hideKeyboard();

    // The pay password and superior phone are sent unchecked and may be empty.
    mPresenter.register(phoneNumber, verifyCode, loginPassword, payPassword, superiorPhoneNumber, superiorVerifyCode, imgVerifyCode, vipLevelId);
  }

  /**
   * Hide the virtual keyboard.
   * 隐藏虚拟键盘
   */
  public void hideKeyboard() {
    //Hides the input method.
    //隐藏输入法
    if (KeyboardUtils.isSoftInputVisible(this)) {
      // Hidden only when visible, so calling this with no keyboard open has no effect.
      KeyboardUtils.hideSoftInput(this);
    }
  }

  /**
   * The verification code is sent successfully.
   * 验证码发送成功
   *
   * @param smsType Verification code type (registration, login)
   */
  @Override
  public void onCodeSent(String smsType) {
    if (smsType.equals("register")) {
      //Start the countdown.
      //开始倒计时
      if (verifyCodeButton != null) {
        // The countdown starts only after a confirmed send, so a failed request never locks the
        // button.
        verifyCodeButton.startCountdown();
      }

    } else if (smsType.equals("mobilelogin")) {
      if (superiorVerifyCodeButton != null) {
        superiorVerifyCodeButton.startCountdown();
      }
    }
  }

  @Override
  public void onCodeFailed(String smsType) {
    if (smsType.equals("register")) {
      //Reset the displayed timers,
      //重置显示的定时器，
      if (verifyCodeButton != null) {
        // The captcha is refreshed after a failed register send, so the next try needs the newly
        // shown image code.
        verifyCodeButton.stopCountdown();
      }

      //Regenerate the image validation code,
      //重新生成图片验证码，
      refreshCaptcha();

    } else if (smsType.equals("mobilelogin")) {
      if (superiorVerifyCodeButton != null) {
        superiorVerifyCodeButton.stopCountdown();
      }
    }
  }

  /**
   * The registration is successful.
   * 注册成功
   */
  @Override
  public void onRegisterSuccess() {
    //close the page
    //关闭页面
    killMyself();
  }

  /**
   * Dialog-related code begins below.
   * ===========================================================================================
   */

  /**
   * Displays the loading dialog box.
   * 显示加载对话框
   *
   * @param isShow Whether to display or hide the loading dialog box
   */
  private void toggleLoading(boolean isShow) {
    // Built once on first use; later show and hide calls reuse this dialog.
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
    //Display the loading dialog box.
    //显示加载对话框
    toggleLoading(true);
  }

  @Override
  public void hideLoading() {
    //Hides the loading dialog box.
    //隐藏加载对话框
    toggleLoading(false);
  }

  @Override
  public void showMessage(@NonNull String message) {
    if (!TextUtils.isEmpty(message)) {
      // Empty messages are dropped, so no blank toast is shown.
      ToastUtils.showShort(message);
    }
  }

  @Override
  public void killMyself() {
    // Registration success closes this page.
    finish();
  }
}
