/*
 * Public class in the ui package that declares no fields or methods.
 */
package com.daldarix.app.ui;

public class dialog {
}
