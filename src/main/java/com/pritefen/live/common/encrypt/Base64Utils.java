/*
 * Encodes bytes as standard Base64 text with '=' padding and decodes it back. It uses a
 * 64-character alphabet and a 256-entry reverse lookup built once when the class loads. encode is
 * a three-state machine that carries leftover bits in current. decode is a four-state machine that
 * writes the bytes back into the byte array it made from the input. DESUtil uses both to turn
 * ciphertext into text and back.
 */
package com.pritefen.live.common.encrypt;

public class Base64Utils {
    private static char[] base64Table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Must be declared after base64Table, because static initializers run in order and
     * createTableMap reads the alphabet.
     */
    private static byte[] base64TableMap = createTableMap();

    private static byte[] createTableMap() {
        byte[] result = new byte[256];
        // A -1 entry marks a byte outside the alphabet, which decode then skips.
        for (int i = 0; i < result.length; i++)
            result[i] = -1;
        for (int i = 0; i < base64Table.length; i++)
            result[base64Table[i]] = (byte) i;
        return result;
    }

    public static String encode(byte[] binaryData) {
        StringBuilder result = new StringBuilder();
        int current = 0;
        int nextState = 0;
        // Each three input bytes give four characters: for "Man", 'M' is 0x4D, whose top six bits
        // are 19 ('T'), and the whole becomes "TWFu".
        for (int i = 0; i < binaryData.length; i++) {
            switch (nextState) {
                case 0:
                    current = (binaryData[i] & 0xfc) >> 2;
                    result.append(base64Table[current]);
                    current = (binaryData[i] & 0x03) << 4;
                    nextState = 1;
                    break;
                case 1:
                    current += (binaryData[i] & 0xf0) >> 4;
                    result.append(base64Table[current]);
                    current = (binaryData[i] & 0x0f) << 2;
                    nextState = 2;
                    break;
                case 2:
                    current += (binaryData[i] & 0xc0) >> 6;
                    result.append(base64Table[current]);
                    current = binaryData[i] & 0x3f;
                    result.append(base64Table[current]);
                    nextState = 0;
                    break;
            }
        }
        // One leftover byte gives two characters plus "==" (a lone 'M' becomes "TQ=="), and two
        // leftover bytes give three characters plus "=".
        if (nextState == 1) {
            result.append(base64Table[current]);
            result.append("==");
        } else if (nextState == 2) {
            result.append(base64Table[current]);
            result.append("=");
        }
        return result.toString();
    }

    public static byte[] decode(String base64Data) {
        // The bytes from getBytes serve as the output buffer, which is possible because the write
        // position never passes the read index (four characters give three bytes).
        byte[] array = base64Data.getBytes();
        int output_position = 0;
        int nextState = 0;
        for (int i = 0; i < array.length; i++) {
            byte current = array[i];
            byte output = base64TableMap[current & 0xff];
            // Decoding stops at the first '=', while bytes with no table entry, such as line
            // breaks, are skipped.
            if (current == '=')
                break;
            if (output == -1)
                continue;
            switch (nextState) {
                case 0:
                    array[output_position] = (byte) (output << 2);
                    nextState = 1;
                    break;
                case 1:
                    array[output_position] |= (output & 0x30) >> 4;
                    output_position++;
                    // The partial byte started at the next position counts only if later
                    // characters complete it.
                    array[output_position] = (byte) ((output & 0x0f) << 4);
                    nextState = 2;
                    break;
                case 2:
                    array[output_position] |= (output & 0x3c) >> 2;
                    output_position++;
                    array[output_position] = (byte) ((output & 0x03) << 6);
                    nextState = 3;
                    break;
                case 3:
                    array[output_position] |= output;
                    output_position++;
                    nextState = 0;
                    break;
            }
        }
        // Only completed bytes are copied, so the partial byte after trailing padding is dropped.
        byte[] result = new byte[output_position];
        System.arraycopy(array, 0, result, 0, output_position);
        return result;
    }
}
