/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.daldarix.app.ui.view;

class ViewPlaceholder {
}
