package com.daldarix.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that can be entered only when logged in. Navigator.gotoActivity reads it at
 * run time with isAnnotationPresent and opens the login screen first when nobody is logged in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeedLogin {
}
