package com.solvator.followme.httpprotocol.mt4;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * The MT4 quote pushed by the quote socket as a protobuf message: the symbol (s, the one text field),
 * the ask and bid (a and b, the first two double fields by field number) and the quote time (t, the
 * third double field or a varint field). Read from the protobuf wire format.
 */
public final class MT4QuotaOuterClass {

    private MT4QuotaOuterClass() {
    }

    public static final class MT4Quota {

        private String s = "";
        private double a;
        private double b;
        private double t;

        public String getS() {
            return s;
        }

        public double getA() {
            return a;
        }

        public double getB() {
            return b;
        }

        public double getT() {
            return t;
        }

        public static MT4Quota parseFrom(byte[] data) throws IOException {
            MT4Quota quota = new MT4Quota();
            TreeMap<Integer, Double> doubles = new TreeMap<>();
            int[] pos = {0};
            while (pos[0] < data.length) {
                long key = readVarint(data, pos);
                int field = (int) (key >>> 3);
                int wireType = (int) (key & 7);
                switch (wireType) {
                    case 0:
                        quota.t = readVarint(data, pos);
                        break;
                    case 1:
                        checkAvailable(data, pos[0], 8);
                        doubles.put(field, ByteBuffer.wrap(data, pos[0], 8).order(ByteOrder.LITTLE_ENDIAN).getDouble());
                        pos[0] += 8;
                        break;
                    case 2:
                        int length = (int) readVarint(data, pos);
                        checkAvailable(data, pos[0], length);
                        quota.s = new String(data, pos[0], length, StandardCharsets.UTF_8);
                        pos[0] += length;
                        break;
                    case 5:
                        checkAvailable(data, pos[0], 4);
                        doubles.put(field, (double) ByteBuffer.wrap(data, pos[0], 4).order(ByteOrder.LITTLE_ENDIAN).getFloat());
                        pos[0] += 4;
                        break;
                    default:
                        throw new IOException("Unsupported wire type " + wireType);
                }
            }
            Double[] values = doubles.values().toArray(new Double[0]);
            if (values.length > 0) {
                quota.a = values[0];
            }
            if (values.length > 1) {
                quota.b = values[1];
            }
            if (values.length > 2) {
                quota.t = values[2];
            }
            return quota;
        }

        private static long readVarint(byte[] data, int[] pos) throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                checkAvailable(data, pos[0], 1);
                byte b = data[pos[0]++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("Malformed varint");
        }

        private static void checkAvailable(byte[] data, int pos, int count) throws IOException {
            if (count < 0 || pos + count > data.length) {
                throw new IOException("Truncated message");
            }
        }
    }
}
