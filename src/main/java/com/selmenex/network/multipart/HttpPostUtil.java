/*
 * A class marked NBSInstrumented whose only code is a static initializer that runs once when the
 * class loads. That initializer fills a local array with the same 64 characters
 * MultipartRequestParams draws its boundaries from.
 */
package com.selmenex.network.multipart;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HttpPostUtil {
    static {
        // character table that is built but never used
        char[] randomCodes = new char[]{
                '-', '_',
                '1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
                'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
                'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'

        };
    }
}
