/*
 * Sets status bar colour, translucency and icon darkness across Android versions and two vendor
 * ROMs. setStatusBarColor uses the window API from API 21, and on API 19 and 20 it falls back to a
 * translucent bar plus BarUtils. setLightStatusBar picks a strategy: the View flag from API 23,
 * otherwise MIUI or Flyme reflection as detected by RomUtils, or false when none applies. The
 * vendor methods change window members by reflection and return false instead of throwing when
 * those members are absent.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏帮助类
 */
public class StatusBarUtils {

    /**
     * Style codes for setLightStatusBarByType. Any other value, such as the 3 passed on API 23,
     * falls through to the Marshmallow path.
     */
    @ViewType
    private static final int VIEW_MIUI = 0;
    private static final int VIEW_FLYME = 1;

    /**
     * 设置状态栏的颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 19 neither branch runs and nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(activity);
            BarUtils.setStatusBarVisibility(activity,true);
            BarUtils.setStatusBarColor(activity,color);
        }
    }

    /**
     * 透明状态栏
     */
    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        // From API 21, content is laid out under the status bar and the bar is painted
        // transparent. On API 19 and 20 the older translucent flag is used, and below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // This replaces the whole visibility value, so flags set earlier, such as the light
            // status bar flag, are cleared.
            decorView.setSystemUiVisibility(option);
            // The window must draw the system bar backgrounds for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // The flag is ORed into the existing flags instead of replacing them.
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(localLayoutParams);
        }
    }


    /**
     * 将状态栏字体颜色变成深色
     *
     * @param activity
     * @param dark     true为深色 false 为浅色 (默认为浅色)
     */
    public static boolean setLightStatusBar(Activity activity, boolean dark) {
//		是否是6.0以上，需要调节颜色才有效
        if(Build.VERSION.SDK_INT >= 19){
			// Starts as true, and only the no-match branch on API 19 to 22 sets it false. The
			// strategy methods' own return values are not stored in result.
			boolean result=true;
            if (Build.VERSION.SDK_INT >= 23) {//6.0
				// 3 matches neither VIEW_MIUI nor VIEW_FLYME, so setLightStatusBarByType takes its
				// default branch to setMarshmallowLightMode.
				setLightStatusBarByType(activity, 3, dark);
            } else {
                // On API 19 to 22 only MIUI and Flyme have a path here for darkening the icons.
                if (RomUtils.isMiui()) {//miui
					setLightStatusBarByType(activity, VIEW_MIUI, dark);
                } else if(RomUtils.isFlyme()){//flyme
					setLightStatusBarByType(activity, VIEW_FLYME, dark);
                }else{//其他设备
					result=false;
				}
			}
			return  result;
        }

		return false;
    }

	/**
	 * 设置浅色模式,style的优先级高于dark
	 *
	 * @param activity 要转变的activity
	 * @param dark     true为黑色 false 为白色
	 */
	public static boolean setLightStatusBarByType(Activity activity, @ViewType int style, boolean dark) {
		// MIUI and Flyme return directly. Any other int, for example 3, leaves the switch and uses
		// the API 23 flag, which returns false below M.
		switch (style) {
			case VIEW_MIUI:
				return setMiuiLightMode(activity, dark);
			case VIEW_FLYME:
				return setMeizuLightMode(activity, dark);
			default:
				break;
		}

		return setMarshmallowLightMode(activity, dark);
	}

	/**
	 * 设置M版本以上的主题模式
	 *
	 * @param activity 要转变的activity
	 * @param dark     true为黑色 false 为白色
	 */
	public static boolean setMarshmallowLightMode(Activity activity, boolean dark) {
		// android6.0以后可以对状态栏文字颜色和图标进行修改
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View view = activity.getWindow().getDecorView();
			if (view != null) {
				int vis = view.getSystemUiVisibility();
				// dark sets the light-status-bar bit, which asks for dark icons; false clears only
				// that bit and keeps the other flags.
				if (dark) {
					vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				// Writes only when the bit actually changes, and returns true either way.
				if (view.getSystemUiVisibility() != vis) {
					view.setSystemUiVisibility(vis);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置魅族手机dark flag
	 *
	 * @param activity 要转变的activity
	 * @param dark     是否将状态栏设置为深色色号
	 */
	public static boolean setMeizuLightMode(Activity activity, boolean dark) {
		try {
			Window window = activity.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// If the platform LayoutParams class lacks either name, getDeclaredField throws and
			// the method returns false.
			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			// The static flag is read with a null receiver, and that bit is then set or cleared in
			// the instance field. For example, value 0b0101 with bit 0b0010 becomes 0b0111 for
			// dark and stays 0b0101 for light.
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			if (dark) {
				value = value | bit;
			} else {
				value = value & ~bit;
			}
			meizuFlags.setInt(lp, value);
			// setAttributes is what applies the changed LayoutParams to the window.
			window.setAttributes(lp);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	public static boolean setMiuiLightMode(Activity activity, boolean dark) {
		try {
			Window window = activity.getWindow();
			Class<?> clazz = activity.getWindow().getClass();
			// Where this class cannot be found, forName throws and the catch returns false.
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			// The field is static, so the object passed to getInt is ignored.
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
			extraFlagField.setAccessible(true);
			if (dark) {
				extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
			} else {
				extraFlagField.invoke(window, 0, darkModeFlag);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * SOURCE retention drops the annotation at compile time, so it only marks the intended values
	 * for readers and tools.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ViewType {
	}
}
