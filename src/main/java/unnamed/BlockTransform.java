package unnamed;

/**
 * A transform of one block; the bitsliced transforms work on their CipherState instead.
 */
interface BlockTransform {
    /**
     * Reads in and writes the result into out; the caller supplies both arrays.
     */
    void processBlock(byte[] in, byte[] out);
}
