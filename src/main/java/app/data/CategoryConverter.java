/*
 * Maps a nullable stored integer to the Framework constant at that ordinal.
 */
package app.data;

import app.model.Framework;

public final class CategoryConverter {
  public final Framework toCategory(Integer value) {
      return value == null ? null : Framework.values()[value];
  }

}
