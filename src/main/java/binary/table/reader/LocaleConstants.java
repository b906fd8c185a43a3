package binary.table.reader;

import java.util.Locale;

/**
 * Constants for the {@link java.util.Locale} class.
 */
public class LocaleConstants {

    /**
     * A {@code Locale} with an empty language and an empty country.
     */
    public static final Locale EMPTY_LOCALE = new Locale("", "");

}
