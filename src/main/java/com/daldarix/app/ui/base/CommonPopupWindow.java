/*
 * PopupWindow subclass that adds three interaction presets, layout over the status bar, and window
 * layer control, several of them through reflection on PopupWindow's private members. Reflection
 * failures are caught and only printed, so the popup is left as it was. setType is the main entry:
 * it sets the focus and touch flags for the chosen preset, then calls update so a popup already
 * showing picks them up.
 */
package com.daldarix.app.ui.base;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通用PopupWindow
 */
public class CommonPopupWindow extends PopupWindow {
  /**
   * Cached reflective handle to PopupWindow.setWindowLayoutType, looked up on first use and shared
   * by all instances.
   */
  static Method sSetWindowLayoutTypeMethod;

  /**
   * Searches only the content view's tree, so a content view must be set first.
   */
  public View findViewById(int id) {
    return getContentView().findViewById(id);
  }

  public static final int TYPE_ONLY_DISPLAY_VIEW = 0;
  public static final int TYPE_VIEW = 1;
  ///> windowManage
  public static final int TYPE_POPUPWINDOW = 2;

  public void fitPopupWindowOverStatusBar() {
    if (Build.VERSION.SDK_INT >= 21) {
      try {
        // On API 21 and later, sets the private mLayoutInScreen flag to true so the popup can lay
        // out over the status bar. Below 21 the call does nothing.
        Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
        mLayoutInScreen.setAccessible(true);
        mLayoutInScreen.set(this, true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  @Override
  public void setOutsideTouchable(boolean touchable) {
    // On API 21 and later, the touchable value is passed to the private setTouchModal instead of
    // the public setter. Older versions use the normal setter. setType goes through this override.
    if (Build.VERSION.SDK_INT >= 21) {
      try {
        Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
        method.setAccessible(true);
        method.invoke(this, touchable);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      super.setOutsideTouchable(touchable);
    }
  }

  /**
   * 设置弹窗类型
   * @param type 0 只显示view; 1 View; 2 PopupWindow (win manage)
   */
  public void setType(int type) {
    // Example: TYPE_VIEW (1) makes the popup touchable but neither focusable nor
    // outside-touchable. An unknown value changes no flags, but update still runs.
    switch (type) {
      case TYPE_POPUPWINDOW:
        //设置PopupWindow的焦点
        this.setFocusable(true);
        //设置非PopupWindow区域可触摸
        this.setOutsideTouchable(true);
        //设置PopupWindow可触摸
        this.setTouchable(true);
        break;
      case TYPE_ONLY_DISPLAY_VIEW:
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setTouchable(false);
        break;
      case TYPE_VIEW:
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        break;
    }
    this.update();
  }

  public CommonPopupWindow() {
    super();
  }
  public CommonPopupWindow(View contentView) {
    super(contentView);
  }
  public CommonPopupWindow(int width, int height) {
    super(width, height);
  }
  public CommonPopupWindow(View contentView, int width, int height) {
    // Passes focusable as false explicitly, while the five-argument constructor lets the caller
    // choose.
    super(contentView, width, height, false);
    }
  public CommonPopupWindow(View contentView, int width, int height, boolean focusable) {
    super(contentView, width, height, focusable);
  }

  public void setZOrder(int zOrder) {
    setZOrder(this, zOrder);
  }

  public static void setZOrder(PopupWindow popupWindow, int zOrder) {
    try {
      // The method is looked up only once, and later calls reuse the cached Method.
      if (sSetWindowLayoutTypeMethod == null) {
        Class[] argTypes = new Class[]{int.class};
        sSetWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", argTypes);
      }
      sSetWindowLayoutTypeMethod.setAccessible(true);
      sSetWindowLayoutTypeMethod.invoke(popupWindow, zOrder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
