/*
 * Computes SHA-1 over big-endian 32-bit words. h packs four bytes into the next slot of words and
 * runs f once 16 slots are filled. f expands the block to 80 words and folds it into the five
 * state registers. g places the 64-bit bit length in slots 14 and 15, and c writes the 20-byte
 * result and resets through i.
 */
package app.crypto.sha;

import com.google.android.gms.internal.ads.us0;

import androidx.activity.f_2;

import util.Pack;

public final class Sha1Digest extends us0 
{
   /**
    * Five chaining registers: i loads the SHA-1 starting values, and each f call adds one block's
    * result to them.
    */
   public int stateA;
   public int stateB;
   public int stateC;
   public int stateD;
   public int stateE;
   /**
    * Number of words now held in words[0..15]; h stores at this index and f sets it back to 0.
    */
   public int bufferOffset;
   /**
    * Message schedule: slots 0-15 hold the current block, and f fills slots 16-79 from them.
    */
   public final int[] words = new int[80];
   
   public Sha1Digest() {
      super(1);
      // i runs in the constructor, so a new digest starts from the initial registers and an empty
      // buffer.
      this.i();
   }

   @Override
   public final String a() {
      return "SHA-1";
   }

   @Override
   public final int b() {
      return 20;
   }

   @Override
   public final int c(byte[] out) {
      // After e(), the five registers are written big-endian at offsets 0, 4, 8, 12 and 16, so out
      // needs 20 bytes from index 0.
      this.e();
      Pack.putIntBe(out, stateA, 0);
      Pack.putIntBe(out, stateB, 4);
      Pack.putIntBe(out, stateC, 8);
      Pack.putIntBe(out, stateD, 12);
      Pack.putIntBe(out, stateE, 16);
      // Resetting after output lets the same object start a new message.
      this.i();
      return 20;
   }

   @Override
   public final void f() {
      // Expand the 16 message words to 80
      int t;
      // Each new word is the XOR of four earlier words, rotated left by 1; for example, t = 16
      // reads slots 13, 8, 2 and 0.
      for(t = 16; t < 80; ++t) {
         int x = this.words[t - 3] ^ this.words[t - 8] ^ this.words[t - 14] ^ this.words[t - 16];
         this.words[t] = x << 1 | x >>> 31;
      }

      int[] block = this.words;
      int a = this.stateA;
      int b = this.stateB;
      int c = this.stateC;
      int d = this.stateD;
      int e = this.stateE;
      // idx walks the schedule; each of the 16 passes below takes five words, so idx ends at 80.
      int idx = 0;

      // Rounds 0-19, five steps per pass
      for (int round = 0; round < 4; ++round) {
         // Steps are unrolled five at a time with renamed temporaries, so after each pass a-e hold
         // their proper roles again without swapping. b >>> 2 | b << 30 is a left rotate by 30,
         // and c & b | ~b & d is the choice function: it takes c where b is set and d where b is
         // clear.
         int t0 = f_2.k((a << 5 | a >>> 27) + (c & b | ~b & d), block[idx++], 1518500249, e);
         int b30 = b >>> 2 | b << 30;
         int t1 = f_2.k((t0 << 5 | t0 >>> 27) + (b30 & a | ~a & c), block[idx++], 1518500249, d);
         int a30 = a >>> 2 | a << 30;
         int t2 = f_2.k((t1 << 5 | t1 >>> 27) + (a30 & t0 | ~t0 & b30), block[idx++], 1518500249, c);
         e = t0 >>> 2 | t0 << 30;
         b = f_2.k((t2 << 5 | t2 >>> 27) + (e & t1 | ~t1 & a30), block[idx++], 1518500249, b30);
         d = t1 >>> 2 | t1 << 30;
         a = f_2.k((b << 5 | b >>> 27) + (d & t2 | ~t2 & e), block[idx++], 1518500249, a30);
         c = t2 >>> 2 | t2 << 30;
      }

      // Rounds 20-39
      for (int round = 0; round < 4; ++round) {
         // This stage uses the parity function, the XOR of the other three registers.
         int t0 = f_2.k((a << 5 | a >>> 27) + (b ^ c ^ d), block[idx++], 1859775393, e);
         int b30 = b >>> 2 | b << 30;
         int t1 = f_2.k((t0 << 5 | t0 >>> 27) + (a ^ b30 ^ c), block[idx++], 1859775393, d);
         int a30 = a >>> 2 | a << 30;
         int t2 = f_2.k((t1 << 5 | t1 >>> 27) + (t0 ^ a30 ^ b30), block[idx++], 1859775393, c);
         e = t0 >>> 2 | t0 << 30;
         b = f_2.k((t2 << 5 | t2 >>> 27) + (t1 ^ e ^ a30), block[idx++], 1859775393, b30);
         d = t1 >>> 2 | t1 << 30;
         a = f_2.k((b << 5 | b >>> 27) + (t2 ^ d ^ e), block[idx++], 1859775393, a30);
         c = t2 >>> 2 | t2 << 30;
      }

      // Rounds 40-59
      for (int round = 0; round < 4; ++round) {
         // b & c | b & d | c & d is the majority function: a bit is set when at least two of the
         // three inputs have it set.
         int t0 = f_2.k((b & c | b & d | c & d) + (a << 5 | a >>> 27), block[idx++], -1894007588, e);
         int b30 = b >>> 2 | b << 30;
         int t1 = f_2.k((a & b30 | a & c | b30 & c) + (t0 << 5 | t0 >>> 27), block[idx++], -1894007588, d);
         int a30 = a >>> 2 | a << 30;
         int t2 = f_2.k((t0 & a30 | t0 & b30 | a30 & b30) + (t1 << 5 | t1 >>> 27), block[idx++], -1894007588,
               c);
         e = t0 >>> 2 | t0 << 30;
         b = f_2.k((t1 & e | t1 & a30 | e & a30) + (t2 << 5 | t2 >>> 27), block[idx++], -1894007588, b30);
         d = t1 >>> 2 | t1 << 30;
         a = f_2.k((t2 & d | t2 & e | d & e) + (b << 5 | b >>> 27), block[idx++], -1894007588, a30);
         c = t2 >>> 2 | t2 << 30;
      }

      // Rounds 60-79
      for (int round = 0; round <= 3; ++round) {
         int t0 = f_2.k((a << 5 | a >>> 27) + (b ^ c ^ d), block[idx++], -899497514, e);
         int b30 = b >>> 2 | b << 30;
         int t1 = f_2.k((t0 << 5 | t0 >>> 27) + (a ^ b30 ^ c), block[idx++], -899497514, d);
         int a30 = a >>> 2 | a << 30;
         int t2 = f_2.k((t1 << 5 | t1 >>> 27) + (t0 ^ a30 ^ b30), block[idx++], -899497514, c);
         e = t0 >>> 2 | t0 << 30;
         b = f_2.k((t2 << 5 | t2 >>> 27) + (t1 ^ e ^ a30), block[idx++], -899497514, b30);
         d = t1 >>> 2 | t1 << 30;
         a = f_2.k((b << 5 | b >>> 27) + (t2 ^ d ^ e), block[idx++], -899497514, a30);
         c = t2 >>> 2 | t2 << 30;
      }

      // Adding the working values back into the registers chains this block into the next one.
      this.stateA += a;
      this.stateB += b;
      this.stateC += c;
      this.stateD += d;
      this.stateE += e;
      this.bufferOffset = 0;

      // Slots 0-15 are cleared so the next block, or the padding and length that g writes, starts
      // from zeros.
      for (int n = 0; n < 16; ++n) {
         block[n] = 0;
      }
   }

   @Override
   public final void g(long bitLength) {
      // With 15 words buffered there is no room for the two length words, so the partial block is
      // processed first and g writes into a fresh, zeroed block.
      if (this.bufferOffset > 14) {
         this.f();
      }

      int[] block = this.words;
      // The high 32 bits go to slot 14 and the low 32 bits to slot 15; for example, a 24-bit
      // message gives 0 and 24.
      block[14] = (int)(bitLength >>> 32);
      block[15] = (int)(bitLength & -1L);
   }

   @Override
   public final void h(int offset, byte[] bytes) {
      // bytes[offset] needs no mask because its sign bits shift out past bit 31; the other three
      // bytes are masked to 0-255, so bytes 0x12 0x34 0x56 0x78 give 0x12345678.
      int word = bytes[offset] << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8
            | bytes[offset + 3] & 255;
      int position = this.bufferOffset;
      this.words[position] = word;
      ++this.bufferOffset;
      // A full 16-word block is processed at once, which also resets bufferOffset to 0.
      if (this.bufferOffset == 16) {
         this.f();
      }
   }

   @Override
   public final void i() {
      super.i();
      // These are the SHA-1 initial hash values.
      this.stateA = 1732584193;
      this.stateB = -271733879;
      this.stateC = -1732584194;
      this.stateD = 271733878;
      this.stateE = -1009589776;
      this.bufferOffset = 0;
      int index = 0;

      // Clears all 80 slots; the loop returns when index reaches words.length.
      while(true) {
         int[] block = this.words;
         if (index == block.length) {
            return;
         }

         block[index] = 0;
         ++index;
      }
   }

}
