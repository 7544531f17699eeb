/* Stand-in for the Tongdun fraud SDK (not served): its obfuscated string decoder (Base64, then XOR with the key; the 3rd argument is a decoy). */
package cn.tongdun.android.shell.i111il111i1iill1i1;

import android.util.Base64;

public class ili1li11i {
    public static String i111il111i1iill1i1(String encoded, String key, String unused) {
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key.charAt(i % key.length());
        }
        return new String(data);
    }
}
