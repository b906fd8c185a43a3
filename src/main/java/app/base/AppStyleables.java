package app.base;

public final class AppStyleables {
  /**
   * Attribute ids used when reading styled attributes. The order sets the index of each value in
   * the resulting array.
   */
  public static final int[] styleableAttrs = new int[]{16842753, 16842754, 16843087};

  public static final int[] themeAttrs = new int[]{2130968614};
}
