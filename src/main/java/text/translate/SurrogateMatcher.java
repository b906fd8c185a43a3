/*
 * Reports surrogate code points 0xD800 to 0xDFFF as consumed without writing anything.
 */
package text.translate;

import java.io.Writer;

public class SurrogateMatcher extends CodePointTranslator {

    @Override
    public boolean translate(final int codepoint, final Writer out) {
        return codepoint >= 55296 && codepoint <= 57343;
    }

}
