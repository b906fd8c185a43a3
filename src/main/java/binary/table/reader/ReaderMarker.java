/*
 * Declares an empty public class with no fields or methods.
 */
package binary.table.reader;

public class ReaderMarker {
}
