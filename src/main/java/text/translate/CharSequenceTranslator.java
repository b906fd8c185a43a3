/*
 * Translates input at index into out, returning characters consumed.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;

public abstract class CharSequenceTranslator {
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;
}
