/*
 * Holds NONE, equal to zero; class loading creates a SparseArray.
 */
package app.property;

import android.util.SparseArray;

public final class ConstantHolder {

    public static final int NONE = 0;

    static {
        new SparseArray<>();
    }

}
