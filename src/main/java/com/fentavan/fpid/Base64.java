package com.fentavan.fpid;

/**
 * Encodes bytes as standard Base64 text, padding the last group with '='. DECODE_TABLE holds the
 * reverse mapping.
 */
public class Base64 {
    private static char[] ENCODE_TABLE = new char[] {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
            'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
            'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            '+',
            '/',
            '='
    };

    private static byte[] DECODE_TABLE = new byte[256];

    public static char[] encode(byte[] buf) {
        // Output is rounded up to whole 4-char groups: 5 input bytes give ((5 + 2) / 3) * 4 = 8
        // chars.
        char[] base64 = new char[((buf.length + 2) / 3) * 4];
        int inp = 0;
        for (int out = 0; inp < buf.length; out += 4) {
            int byte0, byte1, byte2, n, value;

            byte0 = buf[inp++] & 0xff;

            if (inp < buf.length) {
                byte1 = buf[inp++] & 0xff;
                // n is the number of real bytes in this group plus 2. So 3 means one byte and two
                // '=', 4 means two bytes and one '=', and 5 means a full group.
                n = 4;
            } else {
                byte1 = 0;
                n = 3;
            }

            if (inp < buf.length) {
                byte2 = buf[inp++] & 0xff;
                n++;
            } else
                byte2 = 0;

            // The three bytes form one 24-bit value, read out as four 6-bit indices from the low
            // end.
            value = byte0;
            value <<= 8;
            value |= byte1;
            value <<= 8;
            value |= byte2;

            // Index 64 is the '=' entry at the end of ENCODE_TABLE.
            base64[out + 3] = ENCODE_TABLE[(n > 4) ? (value & 0x3f) : 64/*'='*/];
            value >>= 6;
            base64[out + 2] = ENCODE_TABLE[(n > 3) ? (value & 0x3f) : 64/*'='*/];
            value >>= 6;
            base64[out + 1] = ENCODE_TABLE[(value & 0x3f)];
            value >>= 6;
            base64[out + 0] = ENCODE_TABLE[(value & 0x3f)];
        }

        return base64;
    }

    static {
        // Any char outside the alphabet, '=' included, maps to -1.
        for (int i = 0; i < 256; i++)
            DECODE_TABLE[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++)
            DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (int i = '0'; i <= '9'; i++)
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }
}
