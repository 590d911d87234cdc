/*
 * Builds random identifier strings. gen returns hex text of at least 32 characters, and genAsInt
 * returns decimal digits shorter than 18 characters. Numeric IDs are checked against an in-memory
 * set of earlier results, which lasts only for the process. logGen40Random32CharHexStrings writes
 * 40 samples of 32 hex characters to Logcat.
 */
package io.ymm.utldev.schemes;

import android.util.Log;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;



public class AppSchemeGenUids {


  private static String TAG = "AppSchemeGenUids";

  /**
   * These mutable fields are the lengths the generators actually read; the final constants beside
   * them hold the same values.
   */
  private static int Uid_Len = 32;
  private static final int DEFAULT_UID_STRING_LENGTH = 32;

  private static int Uid_Len_As_Long = 18;
  private static final int UID_STRING_LENGTH_AS_LONG = 18;

  /**
   * Static and never cleared, so it grows by one entry per genAsInt call. gen does not use it.
   */
  private static Set<String> _uidUsedPool = new HashSet<String>();


  public static String gen() {
    return createRandomString(Uid_Len);
  }

  // Numeric uid; retries up to 20 times to avoid one handed out before.
  public static String genAsInt() {
    String randomString1 = createRandomStringFromInt(Uid_Len_As_Long);

    int attempts = 0;
    // After 20 collisions the last candidate is added and returned even if it is already in the
    // pool.
    while (attempts < 20 && _uidUsedPool.contains(randomString1)) {
      randomString1 = createRandomStringFromInt(Uid_Len_As_Long);
      attempts++;
    }

    _uidUsedPool.add(randomString1);
    return randomString1;
  }

  public static void logGen40Random32CharHexStrings() {
    for (int i = 0; i < 40; i++) {
      String randomString1 = createRandomString(Uid_Len);
      String randomString2 = createRandomString(Uid_Len);
      String randomString = randomString1 + randomString2;
      // Each half is at least 32 characters long, so taking the first 32 characters cannot run
      // past the end.
      String the32CharString = create32CharString(randomString);
      Log.d(TAG, "random 32char string > " + the32CharString);
    }
  }

  // Concatenates random hex ints until at least the given length is reached.
  public static String createRandomString(int length) {
    Random random = new Random();
    StringBuilder sb = new StringBuilder();
    // Integer.toHexString drops leading zeros, so each piece has 1 to 8 characters and the result
    // can overshoot. For example, 31 characters plus an 8-character piece gives 39.
    while (sb.length() < length) {
      sb.append(Integer.toHexString(random.nextInt()));
    }
    return sb.toString();
  }

  // Concatenates decimal random ints (skipping values up to 100) while staying below the given length.
  public static String createRandomStringFromInt(int length) {
    Random random = new Random();
    StringBuilder sb = new StringBuilder();
    int nextInt = Math.abs(random.nextInt());
    String nextSegment = Integer.toString(nextInt);
    int segments = 0;
    do {
      // The first value, and any later one, is appended only when it exceeds 100.
      if (nextInt > 100) {
        sb.append(nextSegment);
      }
      nextInt = Math.abs(random.nextInt());
      nextSegment = Integer.toString(nextInt);
      segments++;
    } while (segments < Uid_Len_As_Long / 2 && sb.length() + nextSegment.length() < length);
    return sb.toString();
  }

  public static String create32CharString(String s) {
    // Throws StringIndexOutOfBoundsException if s has fewer than 32 characters.
    return s.substring(0, 32);
  }

}
