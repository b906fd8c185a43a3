/*
 * Decodes pieces of a binary resource table from a ByteBuffer: variable-length integers, typed
 * constant values and a string pool. The buffer position is the shared state, since each method
 * reads from where the caller left it and advances it. readStringTable reads an array of string
 * offsets and then jumps to each string's data. The flags decide whether a string is read as UTF-8
 * with varint lengths or through Buffers.readString with a short-based length. It finally moves
 * the buffer to the end of the table body.
 */
package binary.table.reader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import net.dongliu.apk.parser.parser.StringPoolEntry;
import net.dongliu.apk.parser.struct.ResourceValue;
import net.dongliu.apk.parser.struct.StringPool;
import net.dongliu.apk.parser.struct.StringPoolHeader;
import net.dongliu.apk.parser.utils.Buffers;

public class TableReader {

        public static Charset CHARSET_UTF8 = Charset.forName("UTF-8");


	/**
	 * Reads one or two bytes. When the first byte's high bit is set, its low seven bits become the
	 * upper byte of the value. For example, bytes 0x81 0x05 give (1 << 8) + 5 = 261, while a lone
	 * 0x45 gives 69.
	 */
	public static int readVarInt(ByteBuffer buffer) {
                short b = (short) (buffer.get() & 0xFF);

                if ((b & 0x80) != 0) {
                    int v = 0;
                    v += ((b & 0x7F) << 8);

                    b = (short) (buffer.get() & 0xFF);

                    v += b;

                    return v;
                } else {
                    return b;
                }
            }

	/**
	 * Reads a short, a byte and an unsigned type byte, then usually a four-byte payload. Type 0
	 * returns before reading any payload, so it advances the buffer only four bytes instead of
	 * eight.
	 */
	public static ResourceValue readConstant(ByteBuffer buffer, StringPool strings) {

                // the leading short and byte are not used here
                buffer.getShort();

                buffer.get();

                short constantType = (short) (buffer.get() & 0xFF);

                switch (constantType) {
                   case 0: return ResourceValue.nullValue();
                   case 1: return ResourceValue.reference(buffer.getInt());
                   case 3: {
                       int stringIndex = buffer.getInt();
                       // A negative string index yields null rather than a ResourceValue.
                       return (stringIndex >= 0) ? ResourceValue.string(stringIndex, strings) : null;
                   }
                   case 5: return ResourceValue.dimension(buffer.getInt());
                   case 6: return ResourceValue.fraction(buffer.getInt());
                   case 16: return ResourceValue.decimal(buffer.getInt());
                   case 17: return ResourceValue.hexadecimal(buffer.getInt());
                   case 18: return ResourceValue.bool(buffer.getInt());
                   // Types 28 and 30 pass 8 to rgb, and types 29 and 31 pass 6.
                   case 28:
                   case 30:return ResourceValue.rgb(buffer.getInt(), 8);
                   case 29:
                   case 31:return ResourceValue.rgb(buffer.getInt(), 6);
                   // Unrecognised types keep their type code next to the raw payload.
                   default: return ResourceValue.raw(buffer.getInt(), constantType);
                }

            }

	/**
	 * Expects the buffer to sit just after the string pool header, because that position is taken
	 * as the table start when resolving stringsStart and the final body position.
	 */
	public static StringPool readStringTable(ByteBuffer buffer, StringPoolHeader header) {
		long tableStartOffset = buffer.position();

		int numStrings = header.getStringCount();

		// each string needs a four-byte offset entry in the remaining data
		if (numStrings > buffer.remaining() / 4) {
			throw new BufferUnderflowException();
		}

		int[] offsets = new int[numStrings];

		if (numStrings > 0) {
			for (int i = 0; i < header.getStringCount(); i++) {
				// Masking keeps the full 32 bits, and each offset is later widened as unsigned.
				offsets[i] = (int) (buffer.getInt() & 0xFFFFFFFFL);
			}
		}


                // flag 0x100: strings are UTF-8 with variable-length sizes
                boolean readVar = (header.getFlags() & 0x100L) != 0L;

		// header.getStringsStart() is measured from the start of the header, which lies headerSize
		// bytes before the current position. For example, position 100, stringsStart 60 and
		// headerSize 28 give 132.
		long stringsStart = tableStartOffset + header.getStringsStart() - header.getHeaderSize();

		Buffers.position(buffer, stringsStart);

		StringPoolEntry[] offs = new StringPoolEntry[numStrings];

		for (int i = 0; i < numStrings; i++) {
			// Each offset is relative to stringsStart, so offset 10 with stringsStart 132 points
			// at 142.
			offs[i] = new StringPoolEntry(i, stringsStart + Integer.toUnsignedLong(offsets[i]));
		}


		// Starting at -1 means the first entry can never match a previous offset.
		long lastOffset = -1;
                String lastString = null;
		StringPool strings = new StringPool(header.getStringCount());

		for (int i = 0; i < numStrings; i++) {
			StringPoolEntry off = offs[i];

			// Consecutive entries that share an offset reuse the string just decoded instead of
			// reading it again.
			if (off.getOffset() == lastOffset) {
				strings.set(off.getIdx(), lastString);
			} else {
				Buffers.position(buffer, off.getOffset());

                                lastOffset = off.getOffset();

				if (readVar) {
					// the first length value is skipped, the second gives the byte count
					readVarInt(buffer);
                                        
					byte[] data = new byte[TableReader.readVarInt(buffer)];

                                        buffer.get(data);

                                        lastString = new String(data, CHARSET_UTF8);
                                        
					// Skips the one-byte terminator that follows the UTF-8 data.
					buffer.get();
				} else {
                                        int length = buffer.getShort() & 0xFFFF;

                                        // A set high bit means the length spans two shorts. For
                                        // example, 0x8001 followed by 0x0002 gives (1 << 16) | 2 =
                                        // 65538.
                                        if ((length & 0x8000) != 0) {
                                            length = ((length & 0x7fff) << 16) | (buffer.getShort() & 0xFFFF);
                                        }

                                        lastString = Buffers.readString(buffer, length);

					// Skips the two-byte terminator after the string.
					buffer.getShort();
				}
                                strings.set(off.getIdx(), lastString);
			}
		}

		// Leaves the buffer at the table start plus the body size, wherever string reading
		// happened to stop.
		Buffers.position(buffer, tableStartOffset + header.getBodySize());
                
		return strings;
	}
}
