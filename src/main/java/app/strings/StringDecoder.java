package app.strings;

public class StringDecoder {
    public static final String[] charPool = {""};
    public static final String[] indexPool = {""};
    public static final String[] offsetPool = {""};

    public static String decodeString(int index) {
        int p0 = index / 4096;
        int p1 = index % 4096;
        int p2 = (index + 1) / 4096;
        int p3 = (index + 1) % 4096;
        String s0 = offsetPool[p0];
        String s1 = offsetPool[p2];
        int start = (s0.charAt(p1 * 2) | (s0.charAt(p1 * 2 + 1) << 16));
        int stop = (s1.charAt(p3 * 2) | (s1.charAt(p3 * 2 + 1) << 16));
        int length = stop - start;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int real_index = start + i;
            int p4 = real_index / 8192;
            int p5 = real_index % 8192;
            int char_index = indexPool[p4].charAt(p5);
            int p6 = char_index / 8192;
            int p7 = char_index % 8192;
            chars[i] = charPool[p6].charAt(p7);
        }
        return new String(chars);
    }

    /**
     * The string at index, read through decodeString while the tables hold that entry; an empty
     * string while they are empty.
     */
    public static String decode(int index) {
        return holds(index) ? decodeString(index) : "";
    }

    /** The same entry as decode(index). */
    public static String decodeMethod(int index) {
        return decode(index);
    }

    /** Whether offsetPool has the start and stop offsets of entry index. */
    private static boolean holds(int index) {
        int p2 = (index + 1) / 4096;
        int p3 = (index + 1) % 4096;
        int p0 = index / 4096;
        int p1 = index % 4096;
        return index >= 0 && p2 < offsetPool.length && offsetPool[p0].length() >= p1 * 2 + 2
                && offsetPool[p2].length() >= p3 * 2 + 2;
    }
}
