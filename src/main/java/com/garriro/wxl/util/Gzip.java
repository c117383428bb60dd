/*
 * Turns text into gzip bytes carried inside a Java String, and back again. compressForGzip encodes
 * the text as UTF-8, gzips it and maps each output byte to one char through ISO-8859-1.
 * decompressForGzip undoes that byte-to-char mapping and passes the bytes to uncompressToString,
 * which inflates them and decodes them as UTF-8. isGzip reads the first two bytes of such a string
 * to spot the gzip header. Both directions must use ISO-8859-1 for the bytes to survive, and main
 * runs the whole round trip through Des3 and prints each stage.
 */
package com.garriro.wxl.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Title: Gzip
 * Description: 压缩方法类
 *
 */
public class Gzip {
 
    /**
     * 将字符串进行gzip压缩
     */
    public static String compressForGzip(String str) {
        // Null or empty input returns null instead of a gzip stream, so callers of either
        // direction must be ready for a null result.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            //gzip压缩
            gzip.write(str.getBytes("UTF-8"));
            // Closing finishes the deflater and writes the gzip trailer into out, so the bytes
            // must be read only after this call or the stream would be cut short.
            gzip.close();
        } catch (IOException e) {
            // After a write failure the method carries on and converts whatever bytes reached out.
            Log.e("gzip compress error.", e.getMessage());
        }
        String outStr = "";
        try {
            // ISO-8859-1 maps each byte 0 to 255 to the char with the same code, so 0x8B becomes
            // U+008B and getBytes with this charset gives back the exact bytes; a multi-byte
            // charset could not round-trip arbitrary binary data this way.
            outStr = new String(out.toByteArray(), "ISO-8859-1");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    /**
     * 将字符串进行gzip解压缩
     */
    public static String decompressForGzip(String str) {
        byte[] compressed = null;
        try {
            // str is used directly, so it must not be null; this reverses the byte-to-char mapping
            // from compressForGzip.
            compressed = str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // UTF-8 matches the charset compressForGzip used before compressing.
        return uncompressToString(compressed, "UTF-8");
    }

    /**
     * 将字节数组进行gzip解压缩为字符串
     */
    public static String uncompressToString(byte[] bytes, String encoding) {

        // An empty or null array gives null, so decompressForGzip of an empty string also returns
        // null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String decode = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        try {
            GZIPInputStream ungzip = new GZIPInputStream(in);
            // The buffer is as long as the compressed input; the loop copies chunks of at most
            // that size until read returns -1 at the end of the stream.
            byte[] buffer = new byte[bytes.length];
            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // An unknown encoding name throws UnsupportedEncodingException, which is an
            // IOException, so it lands in the catch and null is returned.
            decode = out.toString(encoding);
        } catch (IOException e) {
            // Input that is not valid gzip data also ends here, leaving decode null as the result.
            System.out.println("原串：" + e.getMessage());
        } finally {
            try {
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decode;
    }

    /**
     * 判断是否是Gzip数据
     */
    public static boolean isGzip(String str) {
        // Gzip data starts with the bytes 0x1F 0x8B. The second byte is masked to stop sign
        // extension, so 0x1F, 0x8B gives 0x1F8B. The chars are turned back into bytes with the
        // same single-byte charset as compressForGzip. The string must have at least two chars or
        // indexing throws.
        int b = str.getBytes(StandardCharsets.ISO_8859_1)[0] << 8 | str.getBytes(StandardCharsets.ISO_8859_1)[1] & 0xFF;
        if (b == 0x1F8B) { // gzip
            return true;
        } else {
            return false;
        }
    }

 
    /**
     * Runs a compress, encrypt, decrypt, decompress round trip on a repeated JSON sample and
     * prints each stage.
     */
    public static void main(String[] args) {
        try {
            String json = "{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}{\"token\":\"abcd123456\"}";
            System.out.println("原串：" + json);
            System.out.println("压缩：" + Gzip.compressForGzip(json));
            
            String key = "PLACEHOLDER_3DES_KEY_24B";
            
            // The value passed to Des3.encode is the ISO-8859-1 string of gzip bytes, not the
            // original JSON.
            String encodeTxt = Des3.encode(key,Gzip.compressForGzip(json));
            System.out.println("加密："+encodeTxt);
            
            // Encodes afresh and decodes the result, so decodeTxt is whatever Des3.decode returns
            // for that ciphertext.
            String decodeTxt = Des3.decode(key, Des3.encode(key,Gzip.compressForGzip(json)));
            System.out.println("解密："+decodeTxt);
     
            // The original JSON comes back only if decodeTxt holds the same chars as the
            // compressed string.
            String s = decompressForGzip(decodeTxt);
            System.out.println("解压缩：" + s);
        } catch (Exception e) {
            e.printStackTrace();
        }
         
    }
     
}
