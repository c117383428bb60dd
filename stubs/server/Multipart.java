package server;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Reads the files of a multipart/form-data body: each part's file name and bytes, in order (names may repeat).
 */
class Multipart {

    static List<Map.Entry<String, byte[]>> parse(byte[] body, String contentType) {
        List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, boundary, headEnd + 4);
            if (next < 0) {
                break;
            }
            int nameAt = head.indexOf("filename=\"");
            if (nameAt >= 0) {
                String name = head.substring(nameAt + 10, head.indexOf('"', nameAt + 10));
                files.add(new AbstractMap.SimpleEntry<>(name, Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            }
            pos = next;
        }
        return files;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
