package com.daldarix.app.android.support.swipeback;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Reflection helpers for the hidden translucency switch of Activity.
 */
public class Utils {
	private Utils() {
	}

	/**
	 * Makes the activity's window translucent, so the activity below shows while this one is
	 * swiped away. Where the hidden methods are missing nothing happens.
	 */
	public static void convertActivityToTranslucent(Activity activity) {
		try {
			Class<?> translucentConversionListenerClazz = null;
			for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
				if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
					translucentConversionListenerClazz = clazz;
				}
			}
			if (Build.VERSION.SDK_INT >= 21) {
				Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
				getActivityOptions.setAccessible(true);
				Object options = getActivityOptions.invoke(activity);
				Class<?> activityOptionsClazz = Class.forName("android.app.ActivityOptions");
				Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
						translucentConversionListenerClazz, activityOptionsClazz);
				convertToTranslucent.setAccessible(true);
				convertToTranslucent.invoke(activity, null, options);
			} else {
				Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
						translucentConversionListenerClazz);
				convertToTranslucent.setAccessible(true);
				convertToTranslucent.invoke(activity, new Object[]{null});
			}
		} catch (Throwable t) {
		}
	}
}
