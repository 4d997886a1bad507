// Stand-in for the app maker's server (not the real one), used by tests and the start command:
// stream URL encryption, the small HLS playlists and MPEG-TS segments it serves, and poster images.
package stub.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Media {
    static final int SEGMENT_SECONDS = 2;
    static final int VOD_SEGMENTS = 10;
    static final int LIVE_WINDOW = 3;
    private static final int TS_PACKET = 188;
    private static final int NULL_PACKETS = 20;

    private Media() {}

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the app's Hash.decryptURl undoes: AES/CBC/PKCS5, key = md5hex(identifier + secret)[0:16],
     * IV = md5hex(accessToken)[0:16] (both as UTF-8 bytes), Base64 without padding.
     */
    static String encrypt(String plain, String identifier, String secretKey, String accessToken) {
        try {
            byte[] key = md5(identifier + secretKey).substring(0, 16).getBytes(StandardCharsets.UTF_8);
            byte[] iv = md5(accessToken).substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.getEncoder().withoutPadding()
                    .encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A VOD playlist ends with #EXT-X-ENDLIST; a live one is a window sliding with the clock. */
    static String playlist(boolean live) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append('\n');
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
        int count = live ? LIVE_WINDOW : VOD_SEGMENTS;
        if (!live) m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long seq = first; seq < first + count; seq++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(seq).append(".ts\n");
        }
        if (!live) m3u8.append("#EXT-X-ENDLIST\n");
        return m3u8.toString();
    }

    /**
     * A transport stream of 188-byte packets: a PAT, a PMT (program 1 with one timed-metadata
     * stream), one PES packet holding an empty ID3 tag stamped with the segment's start time, and
     * null packets. No audio or video; the time stamp lets a player's clock run through the stream.
     */
    static byte[] segment(long seq) {
        int cc = (int) (seq & 0x0F);
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        byte[] pat = section(0x00, new int[] {0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
        byte[] pmt = section(0x02, new int[] {0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00,
                0x15, 0xE1, 0x00, 0xF0, 0x00});
        ts.writeBytes(packet(0x0000, cc, pat));
        ts.writeBytes(packet(0x1000, cc, pmt));
        ts.writeBytes(pes(0x0100, cc, (seq * SEGMENT_SECONDS * 90_000L) & ((1L << 33) - 1)));
        for (int i = 0; i < NULL_PACKETS; i++) ts.writeBytes(packet(0x1FFF, i, null));
        return ts.toByteArray();
    }

    private static byte[] section(int tableId, int[] body) {
        int length = body.length + 4;
        byte[] s = new byte[3 + length];
        s[0] = (byte) tableId;
        s[1] = (byte) (0xB0 | (length >> 8));
        s[2] = (byte) length;
        for (int i = 0; i < body.length; i++) s[3 + i] = (byte) body[i];
        int crc = crc32Mpeg(s, 3 + body.length);
        for (int i = 0; i < 4; i++) s[s.length - 4 + i] = (byte) (crc >>> (24 - 8 * i));
        return s;
    }

    private static byte[] packet(int pid, int cc, byte[] section) {
        byte[] p = new byte[TS_PACKET];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) ((section != null ? 0x40 : 0) | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = (byte) (0x10 | (cc & 0x0F));
        if (section != null) {
            p[4] = 0; // pointer field
            System.arraycopy(section, 0, p, 5, section.length);
        }
        return p;
    }

    /** A PES packet (stream private_stream_1, with its PTS) of an empty ID3v2.4 tag; stuffed by an adaptation field. */
    private static byte[] pes(int pid, int cc, long pts) {
        int[] payload = {0x00, 0x00, 0x01, 0xBD, 0x00, 18, 0x84, 0x80, 0x05,
                (int) (0x21 | ((pts >> 29) & 0x0E)), (int) ((pts >> 22) & 0xFF), (int) (((pts >> 14) & 0xFE) | 1),
                (int) ((pts >> 7) & 0xFF), (int) (((pts << 1) & 0xFE) | 1),
                'I', 'D', '3', 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] p = new byte[TS_PACKET];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = (byte) (0x30 | (cc & 0x0F));
        int adaptation = TS_PACKET - 5 - payload.length;
        p[4] = (byte) adaptation;
        p[5] = 0x00; // no adaptation flags; the rest of the field is stuffing
        for (int i = 0; i < payload.length; i++) p[5 + adaptation + i] = (byte) payload[i];
        return p;
    }

    private static int crc32Mpeg(byte[] data, int length) {
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** A plain 16:9 PNG whose colour follows the path, so different posters look different. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65535f, 0.5f, 0.7f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
