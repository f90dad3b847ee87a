package me.jessyan.armscomponent.commonsdk.component.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <p>描述：IM聊天模块提供管理</p>
 */
public interface IMService extends IProvider {
}
