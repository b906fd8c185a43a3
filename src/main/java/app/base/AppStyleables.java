/*
 * Attribute id arrays for styled-attribute lookups: three framework attributes, one theme
 * attribute.
 */
package app.base;

public final class AppStyleables {
  public static final int[] styleableAttrs = new int[]{android.R.attr.label, android.R.attr.icon, android.R.attr.text};

  public static final int[] themeAttrs = new int[]{2130968614};
}
