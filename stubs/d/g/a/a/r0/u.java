// Stand-in for ExoPlayer's Util: four-character codes and PCM encodings.
package d.g.a.a.r0;

public class u {

    // getIntegerCodeForString
    public static int i(String code) {
        int result = 0;
        for (int n = 0; n < 4; n++) {
            result = (result << 8) | code.charAt(n);
        }
        return result;
    }

    // getPcmEncoding: 8 bit, 16 bit, 24 bit, 32 bit, else invalid (0)
    public static int k(int bitDepth) {
        switch (bitDepth) {
            case 8:
                return 3;
            case 16:
                return 2;
            case 24:
                return 0x80000000;
            case 32:
                return 0x40000000;
            default:
                return 0;
        }
    }
}
