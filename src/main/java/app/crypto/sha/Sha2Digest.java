/*
 * Produces SHA-384 or SHA-512 on top of Sha512Base. Variant 0 chooses SHA-384 and any other value
 * chooses SHA-512. The variant sets the starting registers in initState, and it sets how many
 * 64-bit registers digest writes out.
 */
package app.crypto.sha;

import util.Pack;

public final class Sha2Digest extends Sha512Base 
{
   public final int variant;
   
   /**
    * After finish(), the registers go out big-endian in 8-byte steps through
    * Pack.putLongBe(offset, value, array), then initState resets. SHA-384 stops after six
    * registers (48 bytes); SHA-512 writes all eight (64 bytes).
    */
   @Override
   public final int digest(byte[] data) {
      switch (this.variant) {
      case 0:
         this.finish();
         Pack.putLongBe(0, stateA, data);
         Pack.putLongBe(8, stateB, data);
         Pack.putLongBe(16, stateC, data);
         Pack.putLongBe(24, stateD, data);
         Pack.putLongBe(32, stateE, data);
         Pack.putLongBe(40, stateF, data);
         this.initState();
         return 48;
      default:
         this.finish();
         Pack.putLongBe(0, stateA, data);
         Pack.putLongBe(8, stateB, data);
         Pack.putLongBe(16, stateC, data);
         Pack.putLongBe(24, stateD, data);
         Pack.putLongBe(32, stateE, data);
         Pack.putLongBe(40, stateF, data);
         Pack.putLongBe(48, stateG, data);
         Pack.putLongBe(56, stateH, data);
         this.initState();
         return 64;
      }
   }

   @Override
   public final void initState() {
      // Each branch loads its starting values after super.initState(), so those values are what
      // the next message begins from.
      switch (this.variant) {
      case 0:
         super.initState();
         stateA = -3766243637369397544L;
         stateB = 7105036623409894663L;
         stateC = -7973340178411365097L;
         stateD = 1526699215303891257L;
         stateE = 7436329637833083697L;
         stateF = -8163818279084223215L;
         stateG = -2662702644619276377L;
         stateH = 5167115440072839076L;
         break;
      default:
         super.initState();
         stateA = 7640891576956012808L;
         stateB = -4942790177534073029L;
         stateC = 4354685564936845355L;
         stateD = -6534734903238641935L;
         stateE = 5840696475078001361L;
         stateF = -7276294671716946913L;
         stateG = 2270897969802886507L;
         stateH = 6620516959819538809L;
      }

   }

   public Sha2Digest(int value) {
      super();
      // variant is assigned before initState, so the switch selects the matching initial values.
      this.variant = value;
      this.initState();
   }

   @Override
   public final String getAlgorithm() {
      switch (this.variant) {
      case 0:
         return "SHA-384";
      default:
         return "SHA-512";
      }
   }

   @Override
   public final int getDigestLength() {
      switch (this.variant) {
      case 0:
         return 48;
      default:
         return 64;
      }
   }
   
}
