// Stand-in for the channel helper (com.leon.channel, not served by the registry): reads the
// distribution channel written into the installed APK. This plain form reads it from the APK's zip
// comment (the end-of-central-directory record); an APK with no comment has no channel: null.
package com.leon.channel.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // The comment is at most 65535 bytes, so the record starts within the last 64 KiB + 22.
            long start = Math.max(0, length - EOCD_MIN_SIZE - 0xFFFF);
            for (long pos = length - EOCD_MIN_SIZE; pos >= start; pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                    continue;
                }
                file.seek(pos + 20);
                int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                if (pos + EOCD_MIN_SIZE + commentLength != length) {
                    continue;
                }
                if (commentLength == 0) {
                    return null;
                }
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                String channel = new String(comment, StandardCharsets.UTF_8).trim();
                return channel.isEmpty() ? null : channel;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
