/*
 * Holds the gzip output pack() builds; toBytes hands back that same array.
 */
package app.sdk;

/** A gzip-packed log payload. */
public final class CompressedData {
    private final byte[] bytes;

    public CompressedData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
