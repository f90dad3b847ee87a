/*
 * Registers RouterInterceptor, the app module's one interceptor, by putting its class under the
 * integer key 8 in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.meta.games.app.RouterInterceptor;

import java.util.Map;

/**
 * The app module's interceptors by priority, as arouter-compiler writes them.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(8, RouterInterceptor.class);
  }
}
