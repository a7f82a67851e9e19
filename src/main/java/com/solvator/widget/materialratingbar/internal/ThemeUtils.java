package com.solvator.widget.materialratingbar.internal;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Internal utilities for theming
 */
public class ThemeUtils {

  private ThemeUtils() {
    // Prevents instantiation
  }

  /**
   * Resolves a color styled attribute from the theme.
   *
   * @param attr    The attribute to resolve.
   * @param context Context to get the theme
   * @return The resolved color, or 0 if it was not defined in the theme.
   */
  public static int resolveThemeColor(int attr, Context context) {
    // Get the color attribute from the current theme
    TypedArray array = context.obtainStyledAttributes(new int[]{attr});

    try {
      // Extract the color from the array at position 0
      return array.getColor(0, 0);
    } finally {
      array.recycle();
    }
  }

  /**
   * Resolves a float styled attribute from the theme; returns 0 when the theme does not define it.
   */
  public static float resolveThemeFloat(int attr, Context context) {
    TypedArray array = context.obtainStyledAttributes(new int[]{attr});

    try {
      // Extract the float from the array at position 0.
      return array.getFloat(0, 0);
    } finally {
      // Recycled in finally so the TypedArray is returned even when the read throws.
      array.recycle();
    }
  }
}
