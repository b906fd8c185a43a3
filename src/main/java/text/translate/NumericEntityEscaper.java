package text.translate;

import java.io.IOException;
import java.io.Writer;

public class NumericEntityEscaper extends CodePointTranslator {

    public final int below;
    public final int above;
    public final boolean between;

    public NumericEntityEscaper(final int start, final int end, final boolean between) {
        below = start;
        above = end;
        this.between = between;
    }

    @Override
    public boolean translate(final int codepoint, final Writer out) throws IOException {
        // The range is inclusive at both ends. With between, a codepoint outside it writes nothing;
        // without, a codepoint inside it writes nothing.
        if (between ? codepoint < below || codepoint > above : codepoint >= below && codepoint <= above) {
            return false;
        }

        out.write("&#");
        // Writes a decimal entity, so 233 becomes "&#233;".
        out.write(Integer.toString(codepoint, 10));
        out.write(';');

        return true;
    }
}
