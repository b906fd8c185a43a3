/*
 * Replaces the longest key that matches at the index with its mapped value. The keys and values
 * come from the pairs given to the constructor.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

public class LookupTranslator extends CharSequenceTranslator {

    public final HashMap<String, CharSequence> lookup;
    public final int shortestKey;
    public final int longestKey;

    public LookupTranslator(final CharSequence[]... lookups) {
        lookup = new HashMap<>();
        // With no pairs, shortestKey stays Integer.MAX_VALUE and longestKey stays 0, so
        // translate's loop never runs and it returns 0.
        int _shortestKey = Integer.MAX_VALUE;
        int _longestKey = 0;
        for (final CharSequence[] seq : lookups) {
            // Only elements 0 and 1 of each pair are used, and a later pair with the same key
            // replaces an earlier one.
            this.lookup.put(seq[0].toString(), seq[1]);
            final int sz = seq[0].length();
            if (sz < _shortestKey) {
                _shortestKey = sz;
            }
            if (sz > _longestKey) {
                _longestKey = sz;
            }
        }
        shortestKey = _shortestKey;
        longestKey = _longestKey;
    }

    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        int max = longestKey;
        if (index + longestKey > input.length()) {
            max = input.length() - index;
        }

        // Tries the longest candidate first, clamped to the end of the input. With keys "&" and
        // "&amp", the input "&amp;" matches "&amp".
        for (int i = max; i >= shortestKey; i--) {
            final CharSequence subSeq = input.subSequence(index, index + i);
            final CharSequence result = lookup.get(subSeq.toString());

            if (result != null) {
                out.write(result.toString());
                // Returns the length of the matched key, which is how many characters were
                // consumed.
                return i;
            }
        }
        return 0;
    }
}
