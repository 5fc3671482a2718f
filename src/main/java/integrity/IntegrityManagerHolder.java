/*
 * Holds the single manager instance that every integrity component shares.
 */
package integrity;

import com.google.android.play.core.integrity.s_2;

abstract class IntegrityManagerHolder {
  private static final s_2 manager = new s_2();

  static s_2 getManager() {
    return manager;
  }
}
