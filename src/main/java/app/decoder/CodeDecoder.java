/*
 * Decodes a MaxiCode symbol from a sampled bit matrix. It reads the codewords, corrects them in
 * place with Reed-Solomon over the MaxiCode 64-element field, then passes the data portion to
 * DecodedBitStreamParser. The first 20 codewords are corrected as one block before the mode nibble
 * is read. The remaining codewords are corrected as two interleaved halves whose sizes depend on
 * that mode.
 */
package app.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import java.util.Map;

public final class CodeDecoder {
    private static final int MODE_ALL = 0;
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;
    private final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public DecoderResult decode(BitMatrix bitMatrix) throws ChecksumException, FormatException {
        return this.decodeWithHints(bitMatrix, null);
    }

    public DecoderResult decodeWithHints(BitMatrix bitMatrix, Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
        byte[] codewords = new BitMatrixParser(bitMatrix).readCodewords();
        // The primary block, 10 data plus 10 correction codewords, is fixed before the mode is
        // read, so the mode comes from corrected bits.
        this.correctInterleaved(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0xF;
        // Modes 2, 3 and 4 share the layout below, mode 5 uses a layout with more correction
        // codewords, and any other mode is rejected.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            this.correctInterleaved(codewords, 20, 68, 56, 1);
            this.correctInterleaved(codewords, 20, 68, 56, 2);
            byte[] datawords = new byte[78];
            System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10 );
            System.arraycopy(codewords, 0, datawords, 0, 10);
            return DecodedBitStreamParser.decode(datawords, mode);
        }
        this.correctInterleaved(codewords, 20, 84, 40, 1);
        this.correctInterleaved(codewords, 20, 84, 40, 2);
        byte[] datawords = new byte[94];
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        System.arraycopy(codewords, 0, datawords, 0, 10);
        return DecodedBitStreamParser.decode(datawords, mode);
    }

    // Corrects errors in place; mode 0 uses every codeword, modes 1 and 2 only the even or odd ones.
    private void correctInterleaved(byte[] codewords, int start, int dataCount, int ecCount, int mode) throws ChecksumException {
        int total = dataCount + ecCount;
        int divisor = mode == 0 ? 1 : 2;
        // Example: 68 data plus 56 correction codewords in mode 1 give 62 values, 28 of them
        // correction.
        int[] values = new int[total / divisor];
        for (int i = 0; i < total; ++i) {
            // Mode 1 keeps even offsets and mode 2 keeps odd ones, so offset 3 in mode 2 lands in
            // values[1].
            if (mode != 0 && i % 2 != mode - 1) continue;
            values[i / divisor] = codewords[i + start] & 0xFF;
        }
        try {
            this.rsDecoder.decode(values, ecCount / divisor);
        }
        catch (ReedSolomonException reedSolomonException) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCount; ++i) {
            if (mode != 0 && i % 2 != mode - 1) continue;
            codewords[i + start] = (byte)values[i / divisor];
        }
    }
}
