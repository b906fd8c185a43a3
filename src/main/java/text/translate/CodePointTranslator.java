/*
 * Reads the code point at index and passes it to the per-code-point translate. It reports 1
 * consumed when that call handles it and 0 otherwise.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;

public abstract class CodePointTranslator extends CharSequenceTranslator {

    @Override
    public final int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        final int codepoint = Character.codePointAt(input, index);
        final boolean consumed = translate(codepoint, out);
        return consumed ? 1 : 0;
    }

    public abstract boolean translate(int codepoint, Writer out) throws IOException;
}
