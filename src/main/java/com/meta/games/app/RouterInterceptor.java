/*
 * Lets every route navigation go ahead unchanged, as an interceptor named RouterInterceptor with
 * priority 8.
 */
package com.meta.games.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Description: 路由拦截
 */
@Interceptor(name = "RouterInterceptor", priority = 8)
public class RouterInterceptor implements IInterceptor {

  private Context context;

  @Override
  public void process(Postcard postcard, InterceptorCallback callback) {
    // onContinue is called at once with the same postcard, so no route is blocked or rewritten
    // here.
    callback.onContinue(postcard);
  }

  @Override
  public void init(Context context) {
    this.context = context;
  }
}
