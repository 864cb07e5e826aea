/*
 * Encrypts and decrypts profile files kept in a ProfileList folder under the app's private files
 * directory, using a block cipher mode over a block engine keyed from the bytes of api.k(). The
 * static initializer registers a CryptoProvider when the class loads. getInstance lazily builds
 * one shared store. writeEncryptedFile streams a ByteArrayInputStream through a padding cipher
 * into a file, and readDecryptedFile turns such a file back into a String. decrypt works block by
 * block on an in-memory array with no padding cipher involved.
 */
package app.secure.storage;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.Arrays;

import net.alrolin.openvpn.uncvpn.api;

import engine.BlockEngine;
import exceptions.BufferLengthException;
import mode.BlockCipherMode;
import padding.PaddingCipher;
import params.CipherKey;
import provider.CryptoProvider;

public final class SecureProfileStore {
    public static SecureProfileStore instance;
    public final File directory;

    static {
        // Position 1 puts this provider ahead of every other registered provider, so later lookups
        // by algorithm name find it first.
        Security.insertProviderAt(new CryptoProvider(), 1);
    }

    public SecureProfileStore(Context context) {

        // Only the path is built here; the folder itself is not created.
        directory = new File(context.getFilesDir(), "ProfileList");
    }

    public static SecureProfileStore getInstance(Context context) {
        // Locking on the class makes the null check and creation one step, so concurrent first
        // callers share one instance; the context from the first call fixes the directory.
        synchronized (SecureProfileStore.class) {
            if (instance == null) {
                instance = new SecureProfileStore(context);
            }
        }

        return instance;
    }


    /**
     * The first block goes through blockBuffer, middle blocks go straight from input, and the last
     * full or partial block goes through blockBuffer again; any throwable is rethrown unchecked.
     * Example with a 16-byte block and 40 input bytes: the first block writes 16, the loop runs
     * once (24 > 16) and reaches 32, 8 bytes are buffered, and the tail step decrypts the buffer
     * in place and copies those 8, for a 40-byte result.
     */
    public static byte[] decrypt(byte[] input) {
        try {
            BlockCipherMode cipher = new BlockCipherMode(new BlockEngine());
            byte[] blockBuffer = new byte[cipher.blockLength];
            // The mode name is checked but nothing depends on the result.
            String algorithmName = cipher.getAlgorithmName();
            int modeStart = algorithmName.indexOf('/') + 1;
            if (modeStart > 0 && algorithmName.startsWith("PGP", modeStart)) {}
            CipherKey key = new CipherKey(api.k().getBytes());
            // The scratch block starts zeroed, and the finally block below zeroes it again so
            // decrypted bytes do not stay in it.
            Arrays.fill(blockBuffer, (byte) 0);
            cipher.reset();
            // The false flag selects decryption.
            cipher.init(false, key);

            int outputCapacity = input.length;
            byte[] output = new byte[outputCapacity];
            int remaining = input.length;
            if (remaining < 0) {
                throw new IllegalArgumentException("Can't have a negative input length!");
            }
            int blockSize = cipher.getBlockSize();
            int alignedLength = remaining - remaining % blockBuffer.length;
            if (alignedLength > 0 && alignedLength > outputCapacity) {
                throw new BufferLengthException("output buffer too short");
            }
            int firstChunk = blockBuffer.length;
            int written;
            int inputOffset;
            // Input of at most one block skips straight to the tail step; the loop also stops
            // while 1 to blockLength bytes remain, so the tail always has something to handle.
            if (remaining > firstChunk) {
                System.arraycopy(input, 0, blockBuffer, 0, firstChunk);
                written = cipher.processBlock(blockBuffer, 0, output, 0);
                remaining -= firstChunk;
                inputOffset = firstChunk;
                while (remaining > blockBuffer.length) {
                    written += cipher.processBlock(input, inputOffset, output, written);
                    remaining -= blockSize;
                    inputOffset += blockSize;
                }
            } else {
                inputOffset = 0;
                written = 0;
            }
            System.arraycopy(input, inputOffset, blockBuffer, 0, remaining);
            int buffered = remaining;
            // A tail of exactly one block is processed as a normal block and leaves nothing
            // buffered.
            if (buffered == blockBuffer.length) {
                written += cipher.processBlock(blockBuffer, 0, output, written);
                buffered = 0;
            }
            try {
                if (written + buffered > outputCapacity) {
                    throw new BufferLengthException("output buffer too short for doFinal()");
                }
                if (buffered != 0) {
                    // The short tail is decrypted in place, and only its first buffered bytes are
                    // kept.
                    cipher.processBlock(blockBuffer, 0, blockBuffer, 0);
                    System.arraycopy(blockBuffer, 0, output, written, buffered);
                }
            } finally {
                Arrays.fill(blockBuffer, (byte) 0);
                cipher.reset();
            }
            int resultLength = buffered + written;
            byte[] result = new byte[resultLength];
            System.arraycopy(output, 0, result, 0, Math.min(resultLength, outputCapacity));
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the decrypted contents of the named profile, or null when the file is missing or any
     * step throws. Each 10240-byte chunk is decrypted into a fresh buffer and appended as text in
     * the platform default charset. doFinal then writes the cipher's last block into inputBuffer,
     * which is reused as output.
     */
    public final String readDecryptedFile(String profileFileName) {
        File curFile = new File(directory, profileFileName);

        if (!curFile.exists()) return null;
        try (FileInputStream inputStream = new FileInputStream(curFile)) {
            byte[] keyBytes = api.k().getBytes();
            CipherKey key = new CipherKey(keyBytes);
            PaddingCipher cipher = new PaddingCipher(new BlockCipherMode(new BlockEngine()));
            cipher.init(false, key);

            byte[] inputBuffer = new byte[10240];
            int bytesRead;
            StringBuilder sb = new StringBuilder();
            while ((bytesRead = inputStream.read(inputBuffer)) != -1) {
                // Room for the buffered bytes plus this chunk, rounded up to whole blocks
                int outputSize = cipher.bufferOffset + bytesRead;
                // Example with a 16-byte block: 3 buffered bytes plus 10240 read gives 10243,
                // which leaves 3, so the size rounds up to 10256. When decrypting, an exact
                // multiple stays as it is.
                int leftOver = outputSize % cipher.buffer.length;
                if (leftOver == 0) {
                    if (cipher.forEncryption) {
                        outputSize += cipher.buffer.length;
                    }
                } else {
                    outputSize = outputSize - leftOver + cipher.buffer.length;
                }
                byte[] outputBuffer = new byte[outputSize];
                int outputLength;
                outputLength = cipher.processBytes(bytesRead, inputBuffer, outputBuffer);
                sb.append(new String(outputBuffer, 0, outputLength));
            }
            bytesRead = cipher.doFinal(0, inputBuffer);
            sb.append(new String(inputBuffer, 0, bytesRead));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the named profile with the encrypted bytes of the stream. Any existing file is
     * deleted first and only the outcome is logged; errors are printed and not reported to the
     * caller.
     */
    public final void writeEncryptedFile(ByteArrayInputStream byteArrayInputStream, String profileFileName) {
        File curFile = new File(directory, profileFileName);
        if (curFile.exists()) {
            boolean isDeleted = curFile.delete();
            Log.d("SecureManager", "remove exists file: " + isDeleted);
        }

        try (FileOutputStream outputStream = new FileOutputStream(curFile)) {
            byte[] keyBytes = api.k().getBytes();
            CipherKey key = new CipherKey(keyBytes);
            PaddingCipher cipher = new PaddingCipher(new BlockCipherMode(new BlockEngine()));
            cipher.init(true, key);

            byte[] inputBuffer = new byte[10240];
            int bytesRead;
            while ((bytesRead = byteArrayInputStream.read(inputBuffer)) != -1) {
                // Room for the buffered bytes plus this chunk, rounded up to whole blocks
                int outputSize = cipher.bufferOffset + bytesRead;
                int leftOver = outputSize % cipher.buffer.length;
                if (leftOver == 0) {
                    // When encrypting, an exact multiple still gets one more block of room: 0
                    // buffered plus 10240 read gives 10256 with a 16-byte block.
                    if (cipher.forEncryption) {
                        outputSize += cipher.buffer.length;
                    }
                } else {
                    outputSize = outputSize - leftOver + cipher.buffer.length;
                }
                byte[] outputBuffer = new byte[outputSize];
                int outputLength;
                outputLength = cipher.processBytes(bytesRead, inputBuffer, outputBuffer);
                outputStream.write(outputBuffer, 0, outputLength);
            }
            // Reading has finished, so inputBuffer is free to take the final padded block, which
            // is written after all earlier chunks.
            bytesRead = cipher.doFinal(0, inputBuffer);
            outputStream.write(inputBuffer, 0, bytesRead);
            // The caller's stream is closed only when no exception was thrown.
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
